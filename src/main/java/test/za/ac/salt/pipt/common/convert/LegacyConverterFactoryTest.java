package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;

/**
 * Finds the converters for a legacy (namespace versioned) proposal and converts it along the legacy versions.
 */
public class LegacyConverterFactoryTest {

    static final String LEGACY_PROPOSAL = "<Proposal xmlns=\"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.6\""
            + " xmlns:ps=\"http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.6\""
            + " xmlns:rss=\"http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.8\">"
            + "<Code>2011-1-TEST-001</Code><ps:Title>Legacy proposal</ps:Title><rss:Rss><rss:Name>RSS</rss:Name></rss:Rss>"
            + "</Proposal>";

    @Test
    public void testLegacyConverterChain() throws Exception {
        Document document = DocumentHelper.parseText(LEGACY_PROPOSAL);
        Element proposal = document.getRootElement();
        LegacyConverterFactory factory = ProposalXmlLegacyConverterFactory.newInstance();
        Assert.assertEquals("2.6", factory.getSchemaVersion(proposal).get());
        factory.getConverter(proposal).convert(proposal);
        Assert.assertEquals("http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", proposal.getNamespaceURI());
        Assert.assertEquals("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", proposal.element("Rss").getNamespaceURI());
        Assert.assertEquals("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", proposal.element("Title").getNamespaceURI());
        // There is no converter for version 2.7, which is left to the version 5 converter.
        Assert.assertFalse(factory.getSchemaVersion(proposal).isPresent());
        // Elements of the current schema have no namespace and are no legacy elements.
        Assert.assertFalse(factory.getSchemaVersion(DocumentHelper.createElement("Proposal")).isPresent());
    }
}
