/*
 * Loads a phase-2 proposal from an XML resource, asks a finding chart service over HTTP for a pdf
 * chart of its first observation, and checks only the content type of the reply. Two cases run in
 * turn: proposal 1 with no interval and proposal 2 with a two-day interval.
 */
package test.za.ac.salt.pipt.manager;

import java.io.InputStream;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

import test.generic.ProposalLoader;
import test.za.ac.salt.astro.util.ValueParser;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.ImageServer;
import za.ac.jaldelio.pipt.manager.OnlineFindingChartGeneration;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

public class OnlineFindingChartGeneratorTest {

	@Test
	public void testGenerateFindingChart() throws Exception {
		// Without a covered interval the service should return a single PDF. With a two-day
		// interval it should return a zip archive.
		testGenerateFindingChart(1, null, "application/pdf");
		
		Date startDate = ValueParser.parseDate("2014-06-01 12:00:00");
		Date endDate = ValueParser.parseDate("2014-06-03 12:00:00");
		testGenerateFindingChart(2, new Interval<Date>(startDate, endDate), "application/zip");
	}

	public void testGenerateFindingChart(int index, Interval<Date> coveredInterval, String expectedContentType) throws Exception {
		Proposal proposal = loadProposal(index);
		Observation observation = proposal.getObservations().getObservation().get(0);
		
		// This needs a finding chart service listening on localhost port 8000.
		OnlineFindingChartGeneration fcg = new OnlineFindingChartGeneration("http://localhost:8000");
		OnlineFindingChartGeneration.FindingChartGenerationResult result = fcg.generateFindingChart(observation, 
				ImageServer.POSS2_UKSTU_RED, "pdf", coveredInterval);
		
		// The chart content itself is not inspected.
		Assert.assertEquals(expectedContentType, result.getContentType());
	}
	
	private static Proposal loadProposal(int index) throws Exception {
		// The path is relative to this class's package, so the files live under
		// test/za/ac/salt/pipt/manager/data/fc.
		InputStream in = OnlineFindingChartGeneratorTest.class.getResourceAsStream("data/fc/Proposal"+index+".xml");
		Proposal proposal = (Proposal) ProposalLoader.loadProposal(in);
		return proposal;
	}

}
