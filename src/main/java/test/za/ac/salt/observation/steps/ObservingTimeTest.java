/*
 * Checks the rules for observing time and overheads. Each test builds the smallest instrument or
 * observation that a rule needs with XmlElement.newInstance and sets only the fields that the rule
 * reads. It then compares a step's duration, the order of the procedure steps or the acquisition
 * overhead with a hand-computed value, within 1e-9. The tests share no state, so they can run in
 * any order.
 */
package test.za.ac.salt.observation.steps;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.rss.DitheringMove;
import za.ac.jaldelio.observation.steps.rss.Ring;
import za.ac.jaldelio.observation.steps.salticam.FilterChanges;
import za.ac.jaldelio.observation.steps.salticam.Readouts;
import za.ac.jaldelio.observation.steps.salticam.Science;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.proposal.datamodel.RssExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * Rules of the observing time and overhead calculation.
 */
public class ObservingTimeTest {

    @Test
    public void rssDitheringMoveDependsOnMode() {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssMode mode = rss.getRssConfig(true).getMode(true);
        mode.setImaging(XmlElement.newInstance(RssImaging.class));
        // With only imaging set in the RSS mode, a dithering move is expected to take 30 seconds.
        Assert.assertEquals(30.0, new DitheringMove(rss).duration(), 1e-9);

        // Imaging is cleared before spectroscopy is set, so that the mode holds spectroscopy alone
        // when the second duration is worked out.
        mode.setImaging(null);
        mode.setSpectroscopy(XmlElement.newInstance(RssSpectroscopy.class));
        // Spectroscopy doubles the dithering move to 60 seconds.
        Assert.assertEquals(60.0, new DitheringMove(rss).duration(), 1e-9);
    }

    @Test
    public void salticamExposuresAndFilterChanges() {
        Salticam salticam = XmlElement.newInstance(Salticam.class);
        SalticamProcedure procedure = salticam.getSalticamProcedure(true);
        // The array is emptied first so that only the three filters added below count towards
        // exposure time and filter changes.
        procedure.getSalticamFilterArray().clear();
        // The order of the filters matters: U, U, V has only one change inside a cycle, because
        // two consecutive U exposures need no filter change.
        addFilter(procedure, SalticamFilterName.JOHNSON_U, 10);
        addFilter(procedure, SalticamFilterName.JOHNSON_U, 20);
        addFilter(procedure, SalticamFilterName.JOHNSON_V, 30);
        // Two iterations repeat the whole filter sequence, which doubles the exposure time.
        salticam.getSalticamDetector(true).setIterations(2L);

        // Worked: (10 + 20 + 30) s × 2 iterations = 120 s.
        Assert.assertEquals(120.0, new Science(salticam).duration(), 1e-9);
        // U to V within the cycle, and back to U if another cycle follows
        double change = FilterChanges.averageFilterChangeOverhead();
        // Passing false allows only the single U to V change. Passing true adds the V to U change
        // that a following cycle needs, which gives twice the average overhead.
        Assert.assertEquals(change, new FilterChanges(salticam, false).duration(), 1e-9);
        Assert.assertEquals(2 * change, new FilterChanges(salticam, true).duration(), 1e-9);
    }

    @Test
    public void nirScienceCountsEveryRamp() {
        NirDitherStep ditherStep = XmlElement.newInstance(NirDitherStep.class);
        NirDetector detector = ditherStep.getDetector(true);
        // Worked: 2 iterations × 3 ramps × 10 s exposure = 60 s, so every ramp of every iteration
        // counts as a full exposure.
        detector.setIterations(2L);
        detector.setRamps(3L);
        detector.getExposureTime(true).setValue(10.0);
        Assert.assertEquals(60.0, new za.ac.jaldelio.observation.steps.nir.Science(XmlElement.newInstance(Nir.class), ditherStep).duration(), 1e-9);
    }

    @Test
    public void salticamReadoutTakesTime() {
        // A Salticam with nothing set is expected to need 11 s of readout.
        Assert.assertEquals(11.0, new Readouts(XmlElement.newInstance(Salticam.class)).duration(), 1e-9);
    }

    @Test
    public void rssRingIsTakenBeforeTheFirstScience() {
        Rss rss = XmlElement.newInstance(Rss.class);
        rss.setRingBetweenScans(true);
        // Two cycles with a ring between scans make the procedure contain ring steps.
        rss.setCycles(2L);
        List<Class<?>> steps = RssExposuresAndOverheads.instrumentProcedureSteps(rss).stream()
                .map(Object::getClass).collect(Collectors.toList());
        // Only the step classes are compared, by the index of their first occurrence in the
        // procedure list.
        Assert.assertTrue(steps.indexOf(Ring.class) < steps.indexOf(za.ac.jaldelio.observation.steps.rss.Science.class));
    }

    @Test
    public void acquisitionOverheadDependsOnInstrument() {
        Observation observation = XmlElement.newInstance(Observation.class);
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.SCIENCE);
        // Relies on a new Observation holding a telescope config at index 0, otherwise get(0)
        // throws.
        observation.getTelescopeConfig().get(0).getPayloadConfig().add(payloadConfig);
        // A science payload without any instrument falls back to the default acquisition overhead.
        Assert.assertEquals(SaltData.DEFAULT_ACQUISITION_OVERHEAD, observation.acquisitionOverhead(), 1e-9);

        // Adding an HRS to the same payload config switches to the HRS overhead, which is computed
        // here with a null argument.
        payloadConfig.instruments().add(XmlElement.newInstance(Hrs.class));
        Assert.assertEquals(SaltData.hrsAcquisitionOverhead(null), observation.acquisitionOverhead(), 1e-9);
    }

    /**
     * Appends one filter with its exposure time at the end of the procedure's filter list, so
     * calls must be made in observing order.
     */
    private static void addFilter(SalticamProcedure procedure, SalticamFilterName filter, double exposureTime) {
        SalticamFilterArray filterArray = XmlElement.newInstance(SalticamFilterArray.class);
        filterArray.setFilter(filter);
        filterArray.getExposureTime(true).setValue(exposureTime);
        procedure.getSalticamFilterArray().add(filterArray);
    }
}
