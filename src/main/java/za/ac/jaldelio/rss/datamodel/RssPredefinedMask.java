package za.ac.jaldelio.rss.datamodel;

/**
 * A predefined (longslit) RSS slit mask selection.
 */
public interface RssPredefinedMask {
}
