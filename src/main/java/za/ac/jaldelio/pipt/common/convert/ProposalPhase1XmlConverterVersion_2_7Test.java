/*
 * Runs the 2.7 converter over four stored proposals and checks each one before and after the
 * conversion by substring searches on the serialized root. Besides the two namespace bumps, the
 * test expects TargetObservingTime elements to become ObservingTime, and Moon elements to give way
 * to MaximumLunarPhase with a number that differs for each fixture. Each fixture is parsed afresh,
 * so the runs do not share state.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_7Test {
	
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.7";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.8";
	
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.2";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";
	
	@Test
	public void testConversion() throws Exception {
		// The loop stops at the first fixture that fails, so later indexes are not checked in that
		// run.
		for (int i=1; i<=4; i++) {
			testConversion(i);
		}
	}
	
	public void testConversion(int index) throws Exception {
		Document document = document(index);		
		Element proposal = document.getRootElement();
		
		String xml = proposal.asXML();

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
		
		// The leading colon keeps this search from matching inside TargetObservingTime, and it
		// also means only prefixed element names are found.
		Assert.assertTrue(xml.contains(":TargetObservingTime>"));
		Assert.assertFalse(xml.contains(":ObservingTime>"));

		// Indexes 3 and 4 share the value 100. Any other index leaves phase null, and the checks
		// below would then search for the text >null<.
		String phase = null;
		switch (index) {
		case 1:
			phase = "15";
			break;
		case 2:
			phase = "85";
			break;
		case 3:
		case 4:
			phase = "100";
			break;
		}
		
		Assert.assertTrue(xml.contains("Moon>"));
		Assert.assertFalse(xml.contains("MaximumLunarPhase>"));
		// The phase number must not appear as element text before conversion. For index 2, for
		// example, >85< must be absent here and present after the converter has added
		// MaximumLunarPhase.
		Assert.assertFalse(xml.contains(">" + phase + "<"));
		
		ProposalPhase1XmlConverterVersion_2_7 converter = new ProposalPhase1XmlConverterVersion_2_7(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(":TargetObservingTime>"));
		Assert.assertTrue(xml.contains(":ObservingTime>"));
		
		Assert.assertFalse(xml.contains("Moon>"));
		Assert.assertTrue(xml.contains("MaximumLunarPhase>"));
		Assert.assertTrue(xml.contains(">" + phase + "<"));
	}

	/**
	 * Each call reads its own fixture file, so the files are named with a suffix from 1 to 4.
	 */
	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_7Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
