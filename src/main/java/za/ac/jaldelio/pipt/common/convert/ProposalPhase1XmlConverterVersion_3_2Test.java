/*
 * Converts a stored proposal with the 3.2 converter and checks that both namespace URIs move to
 * their next versions. For fixture 1 it also checks the targets. Before conversion there are two
 * Target elements without a TargetCode child. Afterwards each one must have a distinct TargetCode
 * at a set position among its children.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_3_2Test {

    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.3";

    private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6";
    private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.7";

    @Test
    public void testConversion() throws Exception {
        testConversion(1);
    }

    /**
     * The target checks apply only to index 1, because they depend on the contents of that
     * fixture.
     */
    public void testConversion(int index) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();

        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        if (index == 1) {
            // name() compares the qualified name, so this finds only an unprefixed Targets
            // element, the first one in document order.
            final List<Element> targets = ((Element)document.selectSingleNode("//*[name()='Targets']")).elements("Target");
            Assert.assertEquals(targets.size(), 2);
            for (Element target: targets) {
                Assert.assertTrue(target.element("TargetCode") == null);
            }
        }

        ProposalPhase1XmlConverterVersion_3_2 converter = new ProposalPhase1XmlConverterVersion_3_2(proposal);
        converter.convert(proposal);

        xml = proposal.asXML();

        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

        Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        if (index == 1) {
            // The Targets list is looked up again after conversion, so the check reads the tree as
            // the converter left it.
            final List<Element> targets = ((Element)document.selectSingleNode("//*[name()='Targets']")).elements("Target");
            Assert.assertEquals(targets.size(), 2);
            final Set<String> targetCodes = new HashSet<String>();
            for (Element target: targets) {
                // elementTextTrim gives null when there is no TargetCode child, so the next
                // assertion fails for any target the converter skipped.
                final String targetCode = target.elementTextTrim("TargetCode");
                Assert.assertTrue(targetCode != null);
                targetCodes.add(targetCode);
            }
            // Equal sizes mean that no two targets share a code, since the set drops duplicates.
            Assert.assertEquals(targetCodes.size(), targets.size());
            // TODO really should validate the XML against the schema
            final Element target_1 = targets.get(0);
            final Element target_2 = targets.get(1);
            // The first target must have TargetCode as its first child element. The second must
            // have it at index 1, after one other child element in that fixture.
            Assert.assertEquals(target_1.elements().indexOf(target_1.element("TargetCode")), 0L);
            Assert.assertEquals(target_2.elements().indexOf(target_2.element("TargetCode")), 1L);
        }
    }

    /**
     * The fixture is loaded from a data folder relative to the package of ConversionSupportTest.
     */
    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_3_2Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
