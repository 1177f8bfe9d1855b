/*
 * Tests the Phase 1 PDF summary generator and the helpers it uses for formatting and totals.
 * createReport loads a bundled proposal XML and converts it with dom4j. It points attachment paths
 * at temporary copies of bundled files, unmarshals the result into a Proposal and writes the
 * generated PDF to a temporary file. testReportCreation passes as long as nothing throws. Most
 * other tests reach helpers by reflection and invoke them with a null receiver, so those helpers
 * must be static. testDarkTimeFraction instead adds targets and observations to a fixture proposal
 * and calls the public darkTimeFraction.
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
import java.util.Arrays;
import java.util.HashMap;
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
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TimeRequest;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;

public class Phase1PdfSummaryTest {

    /**
     * The index picks the fixture data/report/Phase1Proposal<index>.xml. Nothing is asserted: the
     * method succeeds if every step runs without an exception. The PDF it writes is left in the
     * temporary directory.
     */
    public void createReport(int index) throws Exception {
        // read xml
        InputStream in = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/Phase1Proposal" + index + ".xml");
        SAXReader saxReader = new SAXReader();
        Document document = saxReader.read(in);

        // convert to new Version
        Conversion conversion = new Conversion(ProposalXmlConverterFactory.newInstance());
        // The document is used afterwards, not a return value, so convert is relied on to change
        // the tree in place. The path edits below therefore act on the converted element names.
        conversion.convert(document);

        // scientific justification
        InputStream sciJustIn = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/ScientificJustification.pdf");
        // The bundled PDF is copied to a temporary .pdf file so the proposal can refer to it by
        // absolute path.
        File sciJustFile = StreamToFileConverter.streamToFile(sciJustIn, "pdf");

        // Only direct children of the root are searched. Every Path child of each
        // ScientificJustification element gets the temporary file's path.
        for (Object o : document.getRootElement().elements()) {

            if (((Element) o).getName().equals("ScientificJustification")) {
                for (Object e : ((Element) o).elements()) {
                    if (((Element) e).getName().equals("Path")) {
                        ((Element) e).setText(sciJustFile.getAbsolutePath());
                    }
                }
            }
        }

        // moving target coordinates
        List<Element> targets = new ArrayList<>();
        // Collects the children of every Targets element, in document order, so targets.get(0) is
        // the first target in the file.
        for (Object o : document.getRootElement().elements()) {
            if (((Element) o).getName().equals("Targets")) {
                for (Object e : ((Element) o).elements()) {
                    targets.add((Element) e);
                }
            }
        }

        // Only the first two targets get coordinate tables: MovingTarget1.txt goes to the first
        // and MovingTarget2.txt to the second. With fewer than two targets, targets.get throws
        // IndexOutOfBoundsException. A target without a CoordinatesTable child is left unchanged.
        for (int i = 1; i <= 2; i++) {
            Element target = targets.get(i - 1);
            InputStream coordinatesTableStream = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/MovingTarget" + i + ".txt");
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


        // The edited tree is serialised to UTF-8 bytes and unmarshalled into the typed Proposal,
        // so the rewritten paths reach the data model.
        byte[] xml = document.asXML().getBytes("UTF-8");
        in = new ByteArrayInputStream(xml);
        Proposal proposal = XmlElement.unmarshal(in, false, 1, Proposal.class);

        // get pdf of attachment
        File part2File = proposal.getScientificJustification().getAttachment().getAttachmentFile();
        // The attachment file is read fully into memory, because the summary constructor takes the
        // justification as a byte array.
        FileInputStream fis = new FileInputStream(part2File);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        while (true) {
            int readBytes = fis.read(buffer);
            // read returns -1 at end of stream. It may fill less than the whole 1024-byte buffer,
            // so only readBytes bytes are copied each pass.
            if (readBytes == -1) {
                break;
            }
            baos.write(buffer, 0, readBytes);
        }
        fis.close();
        baos.close();

        // The arguments are the proposal, the justification bytes, null for the third argument,
        // and A4 as the page size.
        Phase1PdfSummary report = new Phase1PdfSummary(proposal, baos.toByteArray(), null, PageSize.A4);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The summary is built in memory first and then copied to a file. File.createTempFile
        // inserts a generated part between the prefix TESTREPORT<index> and the suffix .pdf, so
        // runs do not overwrite each other.
        report.generateSummary(out);
        FileOutputStream fos = new FileOutputStream(File.createTempFile("TESTREPORT" + index, ".pdf"));
        fos.write(out.toByteArray());
        fos.close();
    }

    @Test
    public void testReportCreation() throws Exception {

        createReport(1);
        createReport(2);
    }

    @Test
    public void testRARoundedToMinutes() throws Exception {
        // The cases expect seconds of 30 or more to round the minute up, carrying into the hour:
        // 09 59 59 gives 10h 00m. At the end of the day it wraps, so 23 59 30 gives 00h 00m while
        // 23 59 29 stays 23h 59m.
        testRARoundingToMinutes("17 13 22", "17h 13m");
        testRARoundingToMinutes("21 34 52", "21h 35m");
        testRARoundingToMinutes("07 09 13", "07h 09m");
        testRARoundingToMinutes("09 59 59", "10h 00m");
        testRARoundingToMinutes("23 59 29", "23h 59m");
        testRARoundingToMinutes("23 59 30", "00h 00m");
    }

    @Test
    public void testRARoundedToSeconds() throws Exception {
        // Seconds are expected to round half up to whole seconds, with carry: 07 09 59.5 gives 07h
        // 10m 00s. Past the last second it wraps, so 23 59 59.7 gives 00h 00m 00s.
        testRARoundingToSeconds("17 13 22", "17h 13m 22s");
        testRARoundingToSeconds("17 13 08.1", "17h 13m 08s");
        testRARoundingToSeconds("21 34 52.8", "21h 34m 53s");
        testRARoundingToSeconds("07 09 59.5", "07h 10m 00s");
        testRARoundingToSeconds("09 59 59.9", "10h 00m 00s");
        testRARoundingToSeconds("23 59 59.1", "23h 59m 59s");
        testRARoundingToSeconds("23 59 59.7", "00h 00m 00s");
    }

    /**
     * The string is first parsed to a double by ValueParser. The helper is looked up by name with
     * a single double parameter. invoke returns an Object, so the helper's result must be a String
     * equal to the expected text.
     */
    private void testRARoundingToMinutes(String rightAscension, String expectedString) throws Exception {
        double ra = ValueParser.parseRightAscension(rightAscension);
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
        // A sign is always expected. An unsigned input gets a plus, and a value that rounds to
        // zero shows +, so -00 00 04 gives +00° 00'. Rounding works on the magnitude with carry:
        // -87 59 59 gives -88° 00'.
        testDecRoundingToArcminutes("-40 17 23", "-40° 17'");
        testDecRoundingToArcminutes("16 44 29", "+16° 44'");
        testDecRoundingToArcminutes("+16 44 29", "+16° 44'");
        testDecRoundingToArcminutes("+16 44 30", "+16° 45'");
        testDecRoundingToArcminutes("-87 59 59", "-88° 00'");
        testDecRoundingToArcminutes("-09 09 09", "-09° 09'");
        testDecRoundingToArcminutes("+27 37 33", "+27° 38'");
        testDecRoundingToArcminutes("-00 00 04", "+00° 00'");
    }

    @Test
    public void testDecRoundedToArcseconds() throws Exception {
        // The minus sign is kept only if the rounded value is non-zero. -00 00 00.8 rounds to 1"
        // and gives -00° 00' 01". -00 00 00.1 rounds to zero and gives +00° 00' 00".
        testDecRoundingToArcseconds("-40 17 23", "-40° 17' 23\"");
        testDecRoundingToArcseconds("16 44 09.2", "+16° 44' 09\"");
        testDecRoundingToArcseconds("+16 44 29.5", "+16° 44' 30\"");
        testDecRoundingToArcseconds("+16 44 59.8", "+16° 45' 00\"");
        testDecRoundingToArcseconds("-87 59 59.7", "-88° 00' 00\"");
        testDecRoundingToArcseconds("-09 09 09", "-09° 09' 09\"");
        testDecRoundingToArcseconds("+27 37 59.5", "+27° 38' 00\"");
        testDecRoundingToArcseconds("-00 00 00.8", "-00° 00' 01\"");
        testDecRoundingToArcseconds("-00 00 00.1", "+00° 00' 00\"");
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
        // The expected totals match the sum of the n largest times, in any order. For {400, 450,
        // 300, 900} with n = 2 that is 900 + 450. If n is at least the number of times, all are
        // summed, so n = 8 gives 2050. In the last case three of the eleven values are 1000, so
        // the total is 3000.
        testTotalRequestedTime(new long[]{1, 2, 3}, 3, 6);
        testTotalRequestedTime(new long[]{900, 450, 300, 400}, 2, 900 + 450);
        testTotalRequestedTime(new long[]{400, 450, 300, 900}, 2, 900 + 450);
        testTotalRequestedTime(new long[]{400, 450, 300, 900}, 4, 400 + 450 + 300 + 900);
        testTotalRequestedTime(new long[]{400, 450, 300, 900}, 8, 400 + 450 + 300 + 900);
        testTotalRequestedTime(new long[]{600, 1000, 1000, 1000, 900, 1000, 1000, 1000, 1000, 900, 1000}, 3, 3000);
    }

    /**
     * Each observation has only its observing time set. The result is compared with a boxed Long,
     * so the helper must return a long or Long value.
     */
    private void testTotalRequestedTime(long[] times, int n, long expectedTotalTime) throws Exception {
        List<Observation> observations = new ArrayList<>();
        for (long time : times) {
            Observation observation = XmlElement.newInstance(Observation.class);
            observation.getObservingTime(true).setValue(time);
            observations.add(observation);
        }
        Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("totalRequestedTime", List.class, int.class);
        method.setAccessible(true);
        Assert.assertEquals(Long.valueOf(expectedTotalTime), method.invoke(null, observations, n));
    }

    @Test
    public void testInitials() throws Exception {
        // The expected initials keep each name part's first letter plus a period. Hyphens are kept
        // (Tim-Oliver gives T.-O.), a quoted nickname stays whole, and parts that are already
        // initials are unchanged.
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
        // With one value, 0, 50 and 100 give Dark, Gray and Bright. With several values the result
        // spans the lowest to the highest category: 35 and 65 are both Gray, so only "Gray" is
        // shown. Order does not matter: 98 and 2 give Dark to Bright.
        testMoonRangeString(observations(0d), "Dark");
        testMoonRangeString(observations(50d), "Gray");
        testMoonRangeString(observations(100d), "Bright");
        testMoonRangeString(observations(35d, 65d), "Gray");
        testMoonRangeString(observations(98d, 2d), "Dark to Bright");
        testMoonRangeString(observations(10d, 89d), "Dark to Bright");
        testMoonRangeString(observations(60d, 6d, 97d, 51d), "Dark to Bright");
        testMoonRangeString(observations(0d, 5d, 99d, 91d), "Dark to Bright");
    }

    private void testMoonRangeString(List<Observation> observations, String expectedString) throws Exception {
        Method method = AutomaticPhase1PdfSummaryParts.class.getDeclaredMethod("moonConditionsRangeString", List.class);
        method.setAccessible(true);
        String moonRangeString = (String) method.invoke(null, observations);
        Assert.assertEquals(expectedString, moonRangeString);
    }

    /**
     * This overload sets only the maximum lunar phase. The Ranking overload below is chosen
     * instead when Ranking arguments are passed.
     */
    private List<Observation> observations(Double... maximumLunarPhases) {
        List<Observation> observations = new ArrayList<>();
        for (Double maximumLunarPhase : maximumLunarPhases) {
            Observation observation = XmlElement.newInstance(Observation.class);
            observation.getMaximumLunarPhase(true).setValue(maximumLunarPhase);
            observations.add(observation);
        }
        return observations;
    }

    @Test
    public void testDarkTimeFraction() throws Exception {
        // Each row is {mandatory, visits, observing time, maximum lunar phase}, and the first
        // argument is the expected fraction. In the second case the expected value is written as
        // 500/800: the time of the row with phase 10, divided by the requested 800. The comparison
        // allows a tolerance of 1e-4.
        testDarkTimeFraction(0.5, 1000, Arrays.asList(
                new Object[]{true, 1, 500, 10},
                new Object[]{true, 1, 500, 20}
        ));
        testDarkTimeFraction(500d / 800, 800, Arrays.asList(
                new Object[]{true, 1, 500, 10},
                new Object[]{false, 1, 300, 20},
                new Object[]{false, 2, 400, 20}
        ));
        testDarkTimeFraction(0.5172043010752688, 3000, Arrays.asList(
                new Object[]{true, 1, 500, 10},
                new Object[]{true, 2, 400, 19},
                new Object[]{true, 3, 200, 0},
                new Object[]{true, 1, 400, 100},
                new Object[]{false, 1, 300, 20},
                new Object[]{false, 2, 400, 20},
                new Object[]{false, 4, 300, 7},
                new Object[]{false, 2, 400, 9}
        ));

    }

    private void testDarkTimeFraction(double expected, double requestedTime,
                                      List<Object[]> targetDetails) throws Exception {
        // Uses the Phase1Proposal3 fixture with the same parse and convert steps as createReport,
        // but no attachment paths are rewritten.
        InputStream in = Phase1PdfSummaryTest.class.getResourceAsStream("data/report/Phase1Proposal3.xml");
        SAXReader saxReader = new SAXReader();
        Document document = saxReader.read(in);

        // convert to new Version
        Conversion conversion = new Conversion(ProposalXmlConverterFactory.newInstance());
        conversion.convert(document);

        byte[] xml = document.asXML().getBytes("UTF-8");
        in = new ByteArrayInputStream(xml);
        Proposal proposal = XmlElement.unmarshal(in, false, 1, Proposal.class);

        // The new time request is added to any the fixture already holds, and its total is set to
        // the requestedTime argument.
        TimeRequest timeRequest = XmlElement.newInstance(TimeRequest.class);
        proposal.getTimeRequest().add(timeRequest);
        timeRequest.getTotalRequestedTime(true).setValue(requestedTime);

        // create targets and observations
        for (Object[] o : targetDetails) {
            Target target = XmlElement.newInstance(Target.class);
            // Each target is added before its observation links to it by the target's id. The row
            // values are boxed Objects, mostly Integers, so they pass through String.valueOf and
            // are parsed into the long and double types the setters take.
            proposal.getTargets(true).getTarget().add(target);
            target.setMandatory((Boolean) o[0]);

            Observation observation = XmlElement.newInstance(Observation.class);
            proposal.getObservations(true).getObservation().add(observation);
            observation.getTarget(true).setRef(target.getId());
            observation.setVisits(Long.parseLong(String.valueOf(o[1])));
            observation.getObservingTime(true).setValue(Long.parseLong(String.valueOf(o[2])));
            observation.getMaximumLunarPhase(true).setValue(Double.parseDouble(String.valueOf(o[3])));
        }

        // An empty HashMap is passed as the second constructor argument. darkTimeFraction is
        // called directly, with no reflection.
        AutomaticPhase1PdfSummaryParts ap1psp = new AutomaticPhase1PdfSummaryParts(proposal, new HashMap<>(), PageSize.A4);
        Assert.assertEquals(expected, ap1psp.darkTimeFraction(), 1e-4);
    }

    @Test
    public void testRankingRangeString() throws Exception {
        // A single ranking is expected to show its own name. Several rankings give a range from
        // lowest to highest, whatever their order, and repeats collapse: HIGH, MEDIUM, MEDIUM
        // gives "Medium to High".
        testRankingRangeString(observations(Ranking.LOW), "Low");
        testRankingRangeString(observations(Ranking.MEDIUM), "Medium");
        testRankingRangeString(observations(Ranking.HIGH), "High");
        testRankingRangeString(observations(Ranking.HIGH, Ranking.MEDIUM, Ranking.LOW,
                Ranking.MEDIUM, Ranking.HIGH), "Low to High");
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
     * This overload sets only the ranking on each new observation, leaving every other field
     * unset.
     */
    private List<Observation> observations(Ranking... rankings) {
        List<Observation> observations = new ArrayList<>();
        for (Ranking ranking : rankings) {
            Observation observation = XmlElement.newInstance(Observation.class);
            observation.setRanking(ranking);
            observations.add(observation);
        }
        return observations;
    }


}
