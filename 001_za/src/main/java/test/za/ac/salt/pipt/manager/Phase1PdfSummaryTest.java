/*
 * Exercises the phase 1 PDF summary in two ways: one test builds full reports from bundled
 * proposal XML, and the rest call private static helpers of the summary classes through reflection
 * and compare the results with fixed strings or totals. Report building loads the XML with dom4j
 * and converts it. It then points the attachment paths at temporary copies of bundled files,
 * unmarshals the result into a Proposal, and passes that proposal and the justification bytes to
 * the summary generator. Each helper test pairs a table of inputs with a private method that looks
 * up the target by name and parameter types, so a rename or signature change there fails with
 * NoSuchMethodException.
 */
package test.za.ac.salt.pipt.manager;

import com.itextpdf.text.PageSize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import test.za.ac.salt.astro.util.ValueParser;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.StreamToFileConverter;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlConverterFactory;
import za.ac.jaldelio.pipt.manager.AutomaticPhase1PdfSummaryParts;
import za.ac.jaldelio.pipt.manager.Phase1PdfSummary;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;

public class Phase1PdfSummaryTest {
	
	/**
	 * Builds a summary PDF from Phase1Proposal<index>.xml and writes it to a temporary file.
	 * Nothing about the content is asserted.
	 */
	public void createReport(int index) throws Exception {
		// Resources resolve relative to this class's package, so the XML files must sit in a
		// data/report folder under it; only indexes 1 and 2 are used.
		InputStream in = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/Phase1Proposal"+index+".xml");
		
		// Read XML
		SAXReader saxReader = new SAXReader();
		Document document = saxReader.read(in);
		
		// Convert
		Conversion conversion = new Conversion(ProposalXmlConverterFactory.newInstance());
		// The return value is not kept, so the later steps work on whatever state the convert call
		// leaves in this same document object.
		conversion.convert(document);
		
		// Get sci just part 2 file
		InputStream sciJustIn = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/ScientificJustification.pdf");
		// The bundled justification PDF is copied to a temporary file so that an absolute file
		// path can be written into the XML.
		File sciJustFile = StreamToFileConverter.streamToFile(sciJustIn, "pdf");
		
		// Replace part 2c
		for (Object o : document.getRootElement().elements()) {
			if (((Element) o).getName().equals("ScientificJustification")) {
				for (Object e : ((Element) o).elements()) {
					if (((Element) e).getName().equals("Path")) {
						((Element) e).setText(sciJustFile.getAbsolutePath());
					}
				}
			}	
		}
		
		// Every child of each Targets element is collected in document order; the loop below
		// assumes the first two are targets that contain a CoordinatesTable.
		List<Element> targets = new ArrayList<Element>();
		for (Object o : document.getRootElement().elements()) {
			if (((Element) o).getName().equals("Targets")) {
				for (Object e : ((Element) o).elements()) {
					targets.add((Element) e);
				}
			}
		}
		
		// Write coordinate tables to files and add paths to the targets
		for (int i = 1; i <= 2; i++) {
			Element target = targets.get(i-1);
			InputStream coordinatesTableStream = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/MovingTarget"+i+".txt");
			File file = StreamToFileConverter.streamToFile(coordinatesTableStream, "txt");
			
			for (Object o : target.elements()) {
				if (((Element) o).getName().equals("CoordinatesTable")) {
					for (Object e : ((Element) o).elements()) {
						if (((Element) e).getName().equals("Path")) {
							((Element) e).setText(file.getAbsolutePath());
						}
					}
				}
			}	
		}
		
		// Convert to input stream and unmarshal
		byte[] xml = document.asXML().getBytes("UTF-8");
		in = new ByteArrayInputStream(xml);
		
		// The edited document is serialized as UTF-8 bytes and parsed again, so the proposal
		// object sees the rewritten paths.
		Proposal proposal = XmlElement.unmarshal(in, false, 1, Proposal.class);
		
		// Load part 2 file data
		File part2File = proposal.getScientificJustification().getAttachment().getAttachmentFile();
		// The attachment file is the temporary justification copy whose path was set above, and
		// its whole content is read into memory.
		FileInputStream fis = new FileInputStream(part2File);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		// read returns the number of bytes placed in the buffer, or -1 at end of file; only that
		// count is written, so a final partial block of 300 bytes adds 300 bytes, not 1024.
		while (true) {
			int readBytes = fis.read(buffer);
			if (readBytes == -1) {
				break;
			}
			baos.write(buffer, 0, readBytes);
		}
		fis.close();
		baos.close();
		
		// Generate report
		Phase1PdfSummary report = new Phase1PdfSummary(proposal, baos.toByteArray(), null, PageSize.A4);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The summary is built in memory first and goes to disk only after generation has
		// finished.
		report.generateSummary(out);
		
		// Write to file
		FileOutputStream fos = new FileOutputStream(File.createTempFile("TESTREPORT"+index, ".pdf"));
		// createTempFile puts a unique part between the TESTREPORT<index> prefix and .pdf, so
		// repeated runs do not overwrite each other; nothing about the PDF is asserted, and the
		// test passes as long as no exception is thrown.
		fos.write(out.toByteArray());
		fos.close();
	}

	@Test
	public void testReportCreation() throws Exception {
		// Both bundled proposals are rendered, and a failure in either one aborts the test.
		createReport(1);
		createReport(2);
	}
	
	@Test
	public void testRARoundedToMinutes() throws Exception {
		// The expected strings round to the nearest minute, with 30 seconds rounding up. The carry
		// goes into the hours (09 59 59 becomes 10h 00m) and wraps at 24 hours (23 59 30 becomes
		// 00h 00m).
		testRARoundingToMinutes("17 13 22", "17h 13m");
		testRARoundingToMinutes("21 34 52", "21h 35m");
		testRARoundingToMinutes("07 09 13", "07h 09m");
		testRARoundingToMinutes("09 59 59", "10h 00m");
		testRARoundingToMinutes("23 59 29", "23h 59m");
		testRARoundingToMinutes("23 59 30", "00h 00m");
	}
	
	@Test
	public void testRARoundedToSeconds() throws Exception {
		// Fractional seconds round half up, so 07 09 59.5 becomes 07h 10m 00s, and 23 59 59.7
		// wraps past 24 hours to 00h 00m 00s.
		testRARoundingToSeconds("17 13 22", "17h 13m 22s");
		testRARoundingToSeconds("17 13 08.1", "17h 13m 08s");
		testRARoundingToSeconds("21 34 52.8", "21h 34m 53s");
		testRARoundingToSeconds("07 09 59.5", "07h 10m 00s");
		testRARoundingToSeconds("09 59 59.9", "10h 00m 00s");
		testRARoundingToSeconds("23 59 59.1", "23h 59m 59s");
		testRARoundingToSeconds("23 59 59.7", "00h 00m 00s");
	}
	
	private void testRARoundingToMinutes(String rightAscension, String expectedString) throws Exception {
		double ra = ValueParser.parseRightAscension(rightAscension);
		// getDeclaredMethod finds the private method by its exact double parameter, and
		// setAccessible lifts the access check. invoke with a null target works only because the
		// method is static.
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("raRoundedToMinutes", double.class);
		method.setAccessible(true);
		Assert.assertEquals(expectedString, method.invoke(null, ra));
	}
	
	private void testRARoundingToSeconds(String rightAscension, String expectedString) throws Exception {
		double ra = ValueParser.parseRightAscension(rightAscension);
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("raRoundedToSeconds", double.class);
		method.setAccessible(true);
		Assert.assertEquals(expectedString, method.invoke(null, ra));
	}
	
	@Test
	public void testDecRoundedToArcminutes() throws Exception {
		// Declination always shows a sign: positive values get a plus even when the input has
		// none. A negative value that rounds to zero, such as -00 00 04, shows as +00° 00', and
		// -87 59 59 carries to -88° 00'.
		testDecRoundingToArcminutes("-40 17 23", "-40\u00b0 17'");
		testDecRoundingToArcminutes("16 44 29", "+16\u00b0 44'");
		testDecRoundingToArcminutes("+16 44 29", "+16\u00b0 44'");
		testDecRoundingToArcminutes("+16 44 30", "+16\u00b0 45'");
		testDecRoundingToArcminutes("-87 59 59", "-88\u00b0 00'");
		testDecRoundingToArcminutes("-09 09 09", "-09\u00b0 09'");
		testDecRoundingToArcminutes("+27 37 33", "+27\u00b0 38'");
		testDecRoundingToArcminutes("-00 00 04", "+00\u00b0 00'");
	}
	
	@Test
	public void testDecRoundedToArcseconds() throws Exception {
		testDecRoundingToArcseconds("-40 17 23", "-40\u00b0 17' 23\"");
		testDecRoundingToArcseconds("16 44 09.2", "+16\u00b0 44' 09\"");
		testDecRoundingToArcseconds("+16 44 29.5", "+16\u00b0 44' 30\"");
		testDecRoundingToArcseconds("+16 44 59.8", "+16\u00b0 45' 00\"");
		testDecRoundingToArcseconds("-87 59 59.7", "-88\u00b0 00' 00\"");
		testDecRoundingToArcseconds("-09 09 09", "-09\u00b0 09' 09\"");
		testDecRoundingToArcseconds("+27 37 59.5", "+27\u00b0 38' 00\"");
		// -00 00 00.8 rounds away from zero to -00° 00' 01" and keeps its minus sign, while -00 00
		// 00.1 rounds to zero and turns positive.
		testDecRoundingToArcseconds("-00 00 00.8", "-00\u00b0 00' 01\"");
		testDecRoundingToArcseconds("-00 00 00.1", "+00\u00b0 00' 00\"");
	}
	
	private void testDecRoundingToArcminutes(String declination, String expectedString) throws Exception {
		double dec = ValueParser.parseDeclination(declination);
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("decRoundedToArcminutes", double.class);
		method.setAccessible(true);
		Assert.assertEquals(expectedString, method.invoke(null, dec));
	}
	
	private void testDecRoundingToArcseconds(String declination, String expectedString) throws Exception {
		double dec = ValueParser.parseDeclination(declination);
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("decRoundedToArcseconds", double.class);
		method.setAccessible(true);
		Assert.assertEquals(expectedString, method.invoke(null, dec));
	}
	
	@Test
	public void testTotalRequestedTime() throws Exception {
		// Each expected total is the sum of the n largest times. With n = 2, 900 + 450 gives 1350
		// in either order. All four (2050) are summed once n reaches or passes the list size, and
		// the last list sums three of its 1000s.
		testTotalRequestedTime(new long[] { 1, 2, 3 }, 3, 6);
		testTotalRequestedTime(new long[] { 900, 450, 300, 400 }, 2, 1350);
		testTotalRequestedTime(new long[] { 400, 450, 300, 900 }, 2, 1350);
		testTotalRequestedTime(new long[] { 400, 450, 300, 900 }, 4, 2050);
		testTotalRequestedTime(new long[] { 400, 450, 300, 900 }, 8, 2050);
		testTotalRequestedTime(new long[] { 600, 1000, 1000, 1000, 900, 1000, 1000, 1000, 1000, 900, 1000 }, 3, 3000);
	}
	
	private void testTotalRequestedTime(long[] times, int n, long expectedTotalTime) throws Exception {
		List<Observation> observations = new ArrayList<Observation>();
		for (long time : times) {
			Observation observation = XmlElement.newInstance(Observation.class);
			observation.getTargetObservingTime(true).setValue(time);
			observations.add(observation);
		}

		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("totalRequestedTime", List.class, int.class);
		method.setAccessible(true);
		// invoke boxes the long result, so the expectation is compared as a Long.
		Assert.assertEquals(Long.valueOf(expectedTotalTime), method.invoke(null, observations, n));
	}
	
	@Test
	public void testInitials() throws Exception {
		// Each name part is expected to become its first letter and a period. Hyphenated parts
		// keep the hyphen (T.-O.), a quoted nickname is kept whole, and parts already given as
		// initials stay as they are.
		testInitials("Henry", "H.");
		testInitials("Tim-Oliver", "T.-O.");
		testInitials("Hubert \"Speedy\" Peter", "H. \"Speedy\" P.");
		testInitials("Erich V. T.", "E. V. T.");
	}
	
	private void testInitials(String name, String expectedInitials) throws Exception {
		Method method = Phase1PdfSummary.class.getDeclaredMethod("initials", String.class);
		method.setAccessible(true);
		String initials = (String) method.invoke(null, name);
		Assert.assertEquals(expectedInitials, initials);
	}
	
	@Test
	public void testMoonRangeString() throws Exception {
		// Moon conditions are expected to rank Dark, Gray, Bright. A single distinct value prints
		// alone, and mixed values print as lowest to highest regardless of list order or repeats.
		testMoonRangeString(observations(Moon.DARK), "Dark");
		testMoonRangeString(observations(Moon.GRAY), "Gray");
		testMoonRangeString(observations(Moon.BRIGHT), "Bright");
		testMoonRangeString(observations(Moon.GRAY, Moon.GRAY), "Gray");
		testMoonRangeString(observations(Moon.BRIGHT, Moon.GRAY), "Gray to Bright");
		testMoonRangeString(observations(Moon.DARK, Moon.BRIGHT), "Dark to Bright");
		testMoonRangeString(observations(Moon.GRAY, Moon.BRIGHT, Moon.DARK, Moon.GRAY), "Dark to Bright");
		testMoonRangeString(observations(Moon.DARK, Moon.DARK, Moon.BRIGHT, Moon.BRIGHT), "Dark to Bright");
	}
	
	private void testMoonRangeString(List<Observation> observations, String expectedString) throws Exception {
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("moonConditionsRangeString", List.class);
		method.setAccessible(true);
		String moonRangeString = (String) method.invoke(null, observations);
		Assert.assertEquals(expectedString, moonRangeString);
	}
	
	/**
	 * Each observation is a fresh instance with only its moon condition set, kept in the order
	 * given.
	 */
	private List<Observation> observations(Moon... moonConditions) {
		List<Observation> observations = new ArrayList<Observation>();
		for (Moon moon : moonConditions) {
			Observation observation = XmlElement.newInstance(Observation.class);
			observation.setMoon(moon);
			observations.add(observation);
		}
		return observations;
	}
	
	@Test
	public void testRankingRangeString() throws Exception {
		// Rankings order Low, Medium, High, so a mixed list prints the lowest and highest present;
		// for example, High, Medium, Medium gives Medium to High.
		testRankingRangeString(observations(Ranking.LOW), "Low");
		testRankingRangeString(observations(Ranking.MEDIUM), "Medium");
		testRankingRangeString(observations(Ranking.HIGH), "High");
		testRankingRangeString(observations(Ranking.HIGH, Ranking.MEDIUM, Ranking.LOW, Ranking.MEDIUM, Ranking.HIGH), "Low to High");
		testRankingRangeString(observations(Ranking.LOW, Ranking.MEDIUM), "Low to Medium");
		testRankingRangeString(observations(Ranking.HIGH, Ranking.MEDIUM, Ranking.MEDIUM), "Medium to High");
		testRankingRangeString(observations(Ranking.LOW, Ranking.LOW, Ranking.HIGH), "Low to High");
	}
	
	private void testRankingRangeString(List<Observation> observations, String expectedString) throws Exception {
		Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("rankingRangeString", List.class);
		method.setAccessible(true);
		String moonRangeString = (String) method.invoke(null, observations);
		Assert.assertEquals(expectedString, moonRangeString);
	}
	
	/**
	 * Same as the moon overload, but only the ranking is set on each fresh observation.
	 */
	private List<Observation> observations(Ranking... rankings) {
		List<Observation> observations = new ArrayList<Observation>();
		for (Ranking ranking : rankings) {
			Observation observation = XmlElement.newInstance(Observation.class);
			observation.setRanking(ranking);
			observations.add(observation);
		}
		return observations;
	}
}
