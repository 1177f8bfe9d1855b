/*
 * Checks the full conversion of a namespace-versioned 2.6 proposal to the current schema.
 * Conversion with the legacy converter factory reads the shared legacy proposal from a byte stream
 * and writes the result to another stream, which is then parsed and inspected.
 */
package test.za.ac.salt.pipt.common.convert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;

/**
 * Converts a proposal of the legacy schema 2.6 (namespace versioned) to the current schema.
 */
public class LegacyProposalConversionTest {

    @Test
    public void testConversionToCurrentSchema() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Unlike the converter chain test, this runs every converter through to the current
        // schema.
        new Conversion(ProposalXmlLegacyConverterFactory.newInstance())
                .convert(new ByteArrayInputStream(LegacyConverterFactoryTest.LEGACY_PROPOSAL.getBytes(StandardCharsets.UTF_8)), out);
        Element proposal = DocumentHelper.parseText(out.toString("UTF-8")).getRootElement();
        Assert.assertEquals("Proposal", proposal.getName());
        // Current-schema elements carry no namespace, so an empty URI shows that the legacy
        // namespaces are gone.
        Assert.assertEquals("", proposal.getNamespaceURI());
        Assert.assertEquals("6.2", proposal.attributeValue("SchemaVersion"));
        // Checks the whole output text, so no legacy namespace declaration may remain on any
        // element.
        Assert.assertFalse(out.toString("UTF-8").contains("http://www.jaldelio.ac.za/PIPT"));
        // The proposal code must be carried through unchanged.
        Assert.assertEquals("2011-1-TEST-001", proposal.elementText("Code"));
    }
}
