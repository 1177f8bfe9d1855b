/*
 * Runs the command-line finding chart generator on the first observation of a bundled phase 2
 * proposal and writes charts for a two-day interval into a local folder. The interpreter and the
 * generator archive are given as absolute local paths. Nothing is asserted, so the test passes if
 * generateFindingCharts throws no exception; those paths must exist on the machine that runs it.
 */
package test.za.ac.salt.pipt.manager;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import org.junit.Test;

import test.generic.ProposalLoader;
import test.za.ac.salt.astro.util.ValueParser;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.CommandLineFindingChartGenerator;
import za.ac.jaldelio.pipt.manager.FindingChartGenerator;
import za.ac.jaldelio.pipt.manager.ImageServer;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

public class CommandLineFindingChartGeneratorTest {

	@Test
	public void testGenerateFindingCharts() throws Exception {
		Proposal proposal = loadProposal(2);
		Observation observation = proposal.getObservations().getObservation().get(0);

		FindingChartGenerator clfcg = new CommandLineFindingChartGenerator(
				new File("/Users/jdoe/Documents/Software/anaconda/bin/python"),
				new File("/Users/jdoe/Desktop/fc-generator.zip"));
		Date startTime = ValueParser.parseDate("2014-05-22 12:00:00");
		Date endTime = ValueParser.parseDate("2014-05-24 12:00:00");

		clfcg.generateFindingCharts(observation, ImageServer.POSS2_UKSTU_RED,
				"pdf", new Interval<Date>(startTime, endTime),
				new File("/Users/jdoe/Desktop/FCTEST"), false);
	}

	private static Proposal loadProposal(int index) throws Exception {
		// The resource is looked up relative to this class's package under data/fc, and the loaded
		// object is cast to the phase 2 Proposal type.
		InputStream in = CommandLineFindingChartGeneratorTest.class.getResourceAsStream("data/fc/Proposal"+index+".xml");
		Proposal proposal = (Proposal) ProposalLoader.loadProposal(in);
		return proposal;
	}
}
