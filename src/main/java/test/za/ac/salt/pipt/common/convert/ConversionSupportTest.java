package test.za.ac.salt.pipt.common.convert;

/**
 * The converter tests of this package read their XML files through this class, relative to its
 * package (data/&lt;test name&gt;&lt;index&gt;.xml). It holds no tests of its own.
 */
public abstract class ConversionSupportTest {
}
