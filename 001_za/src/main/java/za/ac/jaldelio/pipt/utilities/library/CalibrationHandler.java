/*
 * Rebuilds an observation's tree of telescope configs, payload configs and instruments so that
 * each instrument's calibration exposures sit in their own payload configs before, between or
 * after its science. addCalibrations flattens the tree into Setup triples, empties the original
 * reference lists, then calls parseSetup for each triple in order. parseSetup and its helpers
 * append new telescope configs to telescopeConfigs and record children through addPayloadConfig
 * and addInstrument in the payloadConfigs and instruments maps. The addedNewTC field carries from
 * one parseSetup call to the next whether the previous setup appended telescope configs of its
 * own. Finally, adjacent compatible payload configs are merged and the maps are written back into
 * the observation as references.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationRequirement;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/*
This class takes in an Observation, which typically looks like this:

Observation:
    - TelescopeConfig 1
        - PayloadConfig 1
            - Instrument 1
            - Instrument 2
            - Instrument 3
        - PayloadConfig 2
            - Instrument 4
            - Instrument 5
        - PayloadConfig 3
            - Instrument 6
            - Instrument 7
    - TelescopeConfig 2
        - PayloadConfig 1
            - Instrument 8

Every TelescopeConfig can contain any number of PayloadConfigs, and every PayloadConfig can contain
any number of Instruments. The instrument setups may have calibrations associated with them, which
are done before the science, after the science, both before and after the science, or every n cycles
(CalibrationRequirement.EVERY_N_CYCLES).

The telescope configs, payload configs and instruments of the observation are rebuilt with the
required calibrations inserted.
*/
public class CalibrationHandler
{

    /**
     * The observation being rebuilt; its telescope config reference list is emptied and then
     * refilled by addCalibrations.
     */
    private Observation           observation;
    /**
     * One entry per instrument reference in the observation, in document order; parseSetup reads
     * entries by index so that it can look at the previous one.
     */
    private List<Setup>           setups              = new ArrayList<Setup>();
    /**
     * New telescope configs in output order; the last element is the one parseSetup may keep
     * filling for the next setup.
     */
    private List<TelescopeConfig> telescopeConfigs    = new ArrayList<TelescopeConfig>();
    /**
     * Payload configs collected per new telescope config, in insertion order; a telescope config
     * that is not a key here has received nothing and is dropped.
     */
    private Map<TelescopeConfig, List<PayloadConfig>> payloadConfigs =
                                                                   new HashMap<TelescopeConfig, List<PayloadConfig>>();
    /**
     * Instruments collected per new payload config, in insertion order; the payload configs
     * themselves carry no instrument references until the final rebuild.
     */
    private Map<PayloadConfig, List<Instrument>>      instruments         =
                                                                   new HashMap<PayloadConfig, List<Instrument>>();
    /**
     * Set when a setup's handling appended telescope configs of its own, and reset at the start of
     * each parseSetup; the next setup reads it to decide whether it may reuse the last telescope
     * config.
     */
    private boolean               addedNewTC;

    public CalibrationHandler(Observation observation)
    {
        this.observation = observation;
    }

    /**
     * The collection fields are not reset by this method, so its result depends on starting from a
     * newly constructed handler.
     */
    public void addCalibrations() throws Exception
    {
        for (ElementReference telescopeConfigRef : observation.getTelescopeConfig())
        {
            ReferenceHandler referenceHandler = observation.referenceHandler();
            TelescopeConfig telescopeConfig = referenceHandler.get(TelescopeConfig.class, telescopeConfigRef);

            for (ElementReference payloadConfigRef : telescopeConfig.getPayloadConfig())
            {
                PayloadConfig payloadConfig = referenceHandler.get(PayloadConfig.class, payloadConfigRef);

                for (ElementReference instrumentRef : payloadConfig.getInstrument())
                {
                    // The instrument is resolved without a target class, so Setup stores it as
                    // Object and parseSetup dispatches on its runtime type.
                    setups.add(new Setup(telescopeConfig, payloadConfig, referenceHandler.get(instrumentRef)));
                }
            }
        }

        // Now remove all payload configs and telescope configs from observation.
        // They will be added again as references once the calibrations are set up.
        for (Setup setup : setups)
            setup.payloadConfig.getInstrument().clear();
        // Clearing must follow the collection loop above, because that loop reads these same
        // lists; a config shared by several setups is simply cleared again.
        for (Setup setup : setups)
            setup.telescopeConfig.getPayloadConfig().clear();
        observation.getTelescopeConfig().clear();

        // Now add the calibrations to each setup.
        for (int i = 0; i < setups.size(); i++)
            parseSetup(i);

        // First delete all telescope configs that are now empty.
        List<TelescopeConfig> allTelescopeConfigs = new ArrayList<TelescopeConfig>(telescopeConfigs);
        // A copy is iterated because telescopeConfigs is modified inside the loop. A config with
        // no key has received no payload configs, for example the one parseSetup opens for a
        // dithering setup with no before-science calibrations, whose content goes into the configs
        // that addDitheringSetup appends.
        for (TelescopeConfig telescopeConfig : allTelescopeConfigs)
        {
            if (!payloadConfigs.containsKey(telescopeConfig))
            {
                telescopeConfigs.remove(telescopeConfig);
            }
        }

        // Now combine the pointings if possible.
        for (TelescopeConfig telescopeConfig : telescopeConfigs)
        {
            // Only consecutive payload configs within one telescope config are compared; configs
            // in different telescope configs are never merged.
            List<PayloadConfig> pcs = payloadConfigs.get(telescopeConfig);
            for (int i = 1; i < pcs.size(); i++)
            {
                PayloadConfig previousPC = pcs.get(i - 1);
                PayloadConfig currentPC = pcs.get(i);

                // The pellicle test comes before any comparison, so a pellicle config in any
                // telescope config with two or more payload configs stops the whole run.
                if (previousPC.isPellicleConfig() || currentPC.isPellicleConfig())
                    throw new UnsupportedOperationException("Pellicle setups aren't implemented yet.");

                List<Instrument> previousInstruments = instruments.get(previousPC);
                // The last instrument of each list decides the instrument type; an empty list
                // yields null, which counts as compatible with any type.
                @SuppressWarnings("rawtypes")
                Class previousInstrumentType = previousInstruments.size() > 0 ?
                                                                             previousInstruments.get(
                                                                                     previousInstruments.size() - 1)
                                                                            .getClass()
                                                                             : null;
                List<Instrument> currentInstruments = instruments.get(currentPC);
                @SuppressWarnings("rawtypes")
                Class currentInstrumentType = currentInstruments.size() > 0 ?
                                                                           currentInstruments.get(
                                                                                   currentInstruments.size() - 1)
                                                                                             .getClass()
                                                                           : null;
                boolean sameInstrumentType = previousInstrumentType == null || currentInstrumentType == null
                        || previousInstrumentType.equals(currentInstrumentType);

                // For nighttime calibration payload configs the lamp is taken from the first
                // instrument; calibrationLamp throws if that instrument's calibrations disagree on
                // the lamp.
                Object previousLamp = previousPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION
                                                                                                     ?
                                                                                                     calibrationLamp(
                                                                                                             previousInstruments.get(0))
                                                                                                     : null;
                Object currentLamp = currentPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION
                                                                                                    ?
                                                                                                    calibrationLamp(
                                                                                                            currentInstruments.get(0))
                                                                                                    : null;
                // Both lamps null, as for two science configs, counts as the same lamp; one null
                // and one not never does.
                boolean sameLamp = (previousLamp == null && currentLamp == null)
                        || (previousLamp != null && previousLamp.equals(currentLamp));

                // Merging moves the current config's instruments onto the previous one. For
                // example, consecutive one-cycle science configs written by addNonDitheringSetup
                // with no calibration between them end up as one payload config holding several
                // one-cycle copies.
                if (previousPC.getGuideMethod() == currentPC.getGuideMethod()
                        && previousPC.getType() == currentPC.getType()
                        && previousPC.isPellicleConfig().equals(currentPC.isPellicleConfig())
                        && previousPC.isWaitOnOtherInstrument().equals(currentPC.isWaitOnOtherInstrument())
                        && sameInstrumentType
                        && sameLamp)
                {
                    instruments.get(previousPC).addAll(instruments.get(currentPC));
                    payloadConfigs.get(telescopeConfig).remove(currentPC);
                    // After removal the next config shifts into index i, so stepping back compares
                    // the grown previous config with it. With A, B and C all compatible, B merges
                    // at i = 1, then i returns to 1 and C is compared with A.
                    i--;
                }
            }
        }

        // Build the new observation using the instruments, payload configs and telescope configs.
        for (PayloadConfig payloadConfig : instruments.keySet())
        {
            for (Instrument instrument : instruments.get(payloadConfig))
                payloadConfig.getInstrument().addAsReference(instrument);
        }
        // Likewise, each new telescope config gets its payload configs in list order, after the
        // merges above.
        for (TelescopeConfig telescopeConfig : payloadConfigs.keySet())
        {
            for (PayloadConfig payloadConfig : payloadConfigs.get(telescopeConfig))
                telescopeConfig.getPayloadConfig().addAsReference(payloadConfig);
        }
        // The top level follows telescopeConfigs, which holds the output order of the telescope
        // configs.
        for (TelescopeConfig telescopeConfig : telescopeConfigs)
            observation.getTelescopeConfig().addAsReference(telescopeConfig);
    }

    /**
     * Routes one setup to the matching builder after choosing the telescope config it writes into.
     * Calls must run in setup order, because each call reads the previous setup and the addedNewTC
     * value that setup left behind.
     */
    private void parseSetup(int setupIndex) throws Exception
    {
        Setup setup = setups.get(setupIndex);
        TelescopeConfig prevOrigTC = setupIndex > 0 ? setups.get(setupIndex - 1).telescopeConfig : null;
        TelescopeConfig currentOrigTC = setup.telescopeConfig;

        // Determine the current telescope config to which the payload configs are added.
        TelescopeConfig lastInsertedTC = telescopeConfigs.size() > 0 ?
                                                                     telescopeConfigs.get(telescopeConfigs.size() - 1)
                                                                     : null;
        TelescopeConfig currentTC;
        // The last telescope config is reused only when the previous setup came from an equal
        // original telescope config and either the last config runs once or the previous setup did
        // not append it itself. Otherwise a copy of the original is started with its payload
        // config list and reference handler cleared. Example: two instruments listed under the
        // same original telescope config keep sharing one new telescope config.
        if (lastInsertedTC != null && (lastInsertedTC.getIterations() == 1 || !addedNewTC)
                && prevOrigTC != null && prevOrigTC.equals(currentOrigTC))
        {
            currentTC = telescopeConfigs.get(telescopeConfigs.size() - 1);
        }
        else
        {
            currentTC = (TelescopeConfig) setup.telescopeConfig.copy(false);
            currentTC.getPayloadConfig().clear();
            currentTC.referenceHandler().clear();
            telescopeConfigs.add(currentTC);
        }
        // Reset before the builders run, so that it reflects only this setup when the next
        // parseSetup reads it.
        addedNewTC = false;

        // Set up the payload config that is used for the science instrument.
        // Note that for calibration instruments, new payload configs are generated instead.
        PayloadConfig sciencePC = (PayloadConfig) setup.payloadConfig.copy(false);

        if (setup.instrument instanceof Salticam)
        {
            Salticam salticam = (Salticam) setup.instrument;
            addInstrumentSetups(currentTC, currentOrigTC, sciencePC, salticam);
        }
        else if (setup.instrument instanceof Rss)
        {
            Rss rss = (Rss) setup.instrument;
            // For MOS setups, an acquisition payload config with the mask calibration and the peakup
            // is added before the science.
            if (rss.isMosSetup())
            {
                // The acquisition config copies the science payload config's settings but is typed
                // as instrument acquisition, and holds the mask calibration and then the peakup,
                // in that order.
                PayloadConfig mosSetup = (PayloadConfig) setup.payloadConfig.copy(false);
                mosSetup.setType(PayloadConfigType.INSTRUMENT_ACQUISITION);

                addInstrument(mosSetup, mosCalibrationSetup(rss));
                addInstrument(mosSetup, mosPeakupSetup(rss));
                // It is added before addInstrumentSetups runs, so it precedes all calibrations and
                // science of this setup.
                addPayloadConfig(currentTC, mosSetup);
            }

            // Add the regular RSS setup with dithering etc.
            addInstrumentSetups(currentTC, currentOrigTC, sciencePC, rss);
        }
        else if (setup.instrument instanceof CalibrationSetup)
        {
            // A standalone calibration setup produces only a nighttime calibration payload config,
            // with no science.
            addCalibrationSetup(currentTC, (CalibrationSetup) setup.instrument);
        }
        else
        {
            sciencePC.getInstrument().addAsReference(((XmlElement) setup.instrument).copy(false));

            Instrument instrument = (Instrument) setup.instrument;
            long cycles = instrument.getCycles() != null ? instrument.getCycles() : 1;
            double overheadPerCycle = instrument.getObsTime()
                                                .getOverheadTime()
                                                .getValue() / cycles;
            // Instruments of other types get no calibrations inserted, only one science payload
            // config.
            addScience(currentTC, sciencePC, instrument);
        }

    }

    /**
     * Derives the overhead per cycle and hands off according to whether the instrument dithers.
     * Example: an overhead of 120 over 4 cycles gives 30; with no cycle count, 1 is used and the
     * full overhead is kept.
     */
    private void addInstrumentSetups(TelescopeConfig currentTC, TelescopeConfig currentOrigTC,
            PayloadConfig sciencePC, Instrument instrument) throws IOException
    {
        long cycles = instrument.getCycles() != null ? instrument.getCycles() : 1;
        double overheadPerCycle = instrument.getObsTime().getOverheadTime().getValue() / cycles;

        if (instrument.getDithering() == null)
        {
            addNonDitheringSetup(currentTC, currentOrigTC, sciencePC, instrument, overheadPerCycle);
        }
        else
        {
            addDitheringSetup(currentTC, currentOrigTC, sciencePC, instrument, overheadPerCycle);
        }
    }

    /**
     * Chooses one of three layouts from the calibrations' requirements and cycle spacings: plain
     * before, science and after; a regular split when every calibration is every-N-cycles with one
     * shared N; or a cycle-by-cycle layout otherwise.
     */
    private void addNonDitheringSetup(TelescopeConfig currentTC, TelescopeConfig currentOrigTC,
            PayloadConfig sciencePC, Instrument instrument, double overheadPerCycle) throws IOException
    {
        // The sets drop duplicates, so several calibrations with the same requirement and spacing
        // count as one. With no calibrations both sets are empty, so the first branch runs and
        // only the science is added.
        Set<CalibrationRequirement> allRequirements = new HashSet<CalibrationRequirement>();
        Set<Integer> allCyclesBetweenCalibrations = new HashSet<Integer>();
        for (Calibration c : instrument.calibrations())
        {
            allRequirements.add(c.calibrationRequirement());
            allCyclesBetweenCalibrations.add(c.cyclesBetweenExposures());
        }

        if (!allRequirements.contains(CalibrationRequirement.EVERY_N_CYCLES))
        {
            // There are no cycle-based requirements, so the calibrations are simply added before
            // and after the science.
            for (Calibration c : instrument.calibrations())
                if (c.calibrationRequirement().isDoneBeforeScience())
                    addCalibration(currentTC, c);

            // A calibration whose requirement reports both before and after appears on both sides
            // of this single science config.
            addScience(currentTC, sciencePC, instrument);

            for (Calibration c : instrument.calibrations())
                if (c.calibrationRequirement().isDoneAfterScience())
                    addCalibration(currentTC, c);
        }
        else if (allRequirements.size() == 1 && allCyclesBetweenCalibrations.size() == 1)
        {
            // We have only cycle-based calibration requirements here. The simplest way in this
            // case is to split the whole setup into constant calibrations and science exposures.
            long N = allCyclesBetweenCalibrations.iterator().next();
            // N is the single shared spacing and must be nonzero for the division below. Example:
            // 10 cycles with N = 3 give repeats 3 and remaining 1, laid out as calibrations and 3
            // science cycles three times, then calibrations, 1 science cycle, and calibrations
            // again.
            long cycles = instrument.getCycles() != null ? instrument.getCycles() : 1;
            long repeats = cycles / N;
            long remaining = cycles % N;

            // With a once-run telescope config and at least one full block, the block becomes its
            // own telescope config with repeats iterations; otherwise the blocks are written out
            // in the current config. With fewer cycles than N, repeats is 0 and only the trailing
            // part runs: 2 cycles with N = 3 give calibrations, 2 science cycles, calibrations.
            if (currentTC.getIterations() == 1 && repeats > 0)
            {
                // Note that the telescope configuration could already have been generated in the
                // previous step. It is removed if it doesn't contain any payload configs.
                if (!payloadConfigs.containsKey(currentTC) || payloadConfigs.get(currentTC).size() == 0)
                {
                    // The config opened or reused by parseSetup is dropped while still empty,
                    // because everything for this setup goes into the configs appended below; one
                    // that already holds earlier setups' content stays.
                    payloadConfigs.remove(currentTC);
                    telescopeConfigs.remove(currentTC);
                }

                // Create a new telescope config with one iteration per repeat.
                addedNewTC = true;
                currentTC = (TelescopeConfig) currentOrigTC.copy(false);
                currentTC.getPayloadConfig().clear();
                currentTC.referenceHandler().clear();
                telescopeConfigs.add(currentTC);
                // Running this config repeats times replays one block of calibrations plus N
                // science cycles.
                currentTC.setIterations(repeats);

                for (Calibration c : instrument.calibrations())
                    addCalibration(currentTC, c);

                // A copy holds the N cycles, so the input instrument's cycle count stays available
                // for the remainder below.
                Instrument instrumentOtherCycles = (Instrument) ((XmlElement) instrument).copy(false);
                instrumentOtherCycles.setCycles(N);

                addScience(currentTC, sciencePC, instrumentOtherCycles);

                // The closing calibrations and any remainder go into a once-run config, because
                // they must not be repeated with the block.
                currentTC = (TelescopeConfig) currentOrigTC.copy(false);
                currentTC.getPayloadConfig().clear();
                currentTC.referenceHandler().clear();
                telescopeConfigs.add(currentTC);
                currentTC.setIterations(1L);

                for (Calibration c : instrument.calibrations())
                    addCalibration(currentTC, c);

                // The remainder is followed by another full set of calibrations, so it is
                // bracketed like each block.
                if (remaining > 0)
                {
                    instrumentOtherCycles = (Instrument) ((XmlElement) instrument).copy(false);
                    instrumentOtherCycles.setCycles(remaining);

                    addScience(currentTC, sciencePC, instrumentOtherCycles);

                    for (Calibration c : instrument.calibrations())
                        addCalibration(currentTC, c);
                }
            }
            else
            {
                // Add the calibrations and science exposures for each repeat within the current
                // telescope config.
                for (int i = 0; i < repeats; i++)
                {
                    for (Calibration c : instrument.calibrations())
                    {
                        addCalibration(currentTC, c);
                    }

                    Instrument instrumentOtherCycles = (Instrument) ((XmlElement) instrument).copy(false);
                    instrumentOtherCycles.setCycles(N);

                    addScience(currentTC, sciencePC, instrumentOtherCycles);
                }

                // Calibrations after the last full block close that block and also open the
                // remainder, if there is one.
                for (Calibration c : instrument.calibrations())
                    addCalibration(currentTC, c);

                if (remaining > 0)
                {
                    Instrument instrumentOtherCycles = (Instrument) ((XmlElement) instrument).copy(false);
                    instrumentOtherCycles.setCycles(remaining);

                    addScience(currentTC, sciencePC, instrumentOtherCycles);

                    for (Calibration c : instrument.calibrations())
                        addCalibration(currentTC, c);
                }
            }
        }
        else
        {
            // Here, we have simultaneous cycle-based and non-cycle-based calibration requirements.
            // In that case, the science is split into single cycles and the calibrations are added
            // at the cycle indices where they are required.
            Map<Calibration, List<Integer>> indices = new HashMap<Calibration, List<Integer>>();
            // calibrationIndices gives the cycle positions before which each calibration is taken;
            // a position equal to the cycle count means after the last cycle, as the loop further
            // down relies on.
            for (Calibration calibration : instrument.calibrations())
                indices.put(calibration, calibration.calibrationIndices(instrument.getCycles(), null));

            // Each science chunk is a one-cycle copy, so calibrations can sit between any two
            // cycles. Example: 3 cycles with a calibration at positions 0 and 3 give a
            // calibration, three one-cycle science configs, and a calibration; the merge step in
            // addCalibrations later folds the adjacent science configs together.
            Instrument instrumentOneCycle = (Instrument) ((XmlElement) instrument).copy(false);
            instrumentOneCycle.setCycles(1L);

            // Now loop over all cycles and add the calibrations + science to them.
            for (int index = 0; index < instrument.getCycles(); index++)
            {

                for (Calibration c : instrument.calibrations())
                    if (indices.get(c).contains(index))
                        addCalibration(currentTC, c);

                addScience(currentTC, sciencePC, instrumentOneCycle);
            }

            // Now add all calibrations required after the last cycle.
            for (Calibration c : instrument.calibrations())
                if (indices.get(c).contains(instrument.getCycles().intValue()))
                    addCalibration(currentTC, c);
        }
    }

    /**
     * Lays a dithering setup out over up to three telescope configs. Before-science calibrations
     * without dithering go in the current config, the dithered cycles with calibrations between
     * steps go in a new config, and after-science calibrations without dithering go in a further
     * new config.
     */
    private void addDitheringSetup(TelescopeConfig currentTC, TelescopeConfig currentOrigTC,
            PayloadConfig sciencePC, Instrument instrument, double overheadPerCycle) throws IOException
    {
        if (currentOrigTC.getIterations() > 1)
        {
            String message = "Telescope configurations with multiple iterations are unsupported for dithering setups.";
            throw new UnsupportedOperationException(message);
        }

        // Before-and-after and every-N calibrations done between dithering steps get a
        // before-science copy that is not between steps, placed ahead of the original. The
        // original then supplies the in-between and closing exposures, and the cycle loop skips
        // index 0 for it because the copy already covers that position.
        List<Calibration> effectiveCalibrations = new ArrayList<Calibration>();
        for (Calibration calibration : instrument.calibrations())
        {
            if ((calibration.calibrationRequirement() == CalibrationRequirement.BEFORE_AND_AFTER_SCIENCE
                    || calibration.calibrationRequirement() == CalibrationRequirement.EVERY_N_CYCLES)
                    && doneBetweenDitheringSteps(calibration))
            {
                Calibration beforeScience = (Calibration) ((XmlElement) calibration).copy(false);
                beforeScience.changeCalibrationRequirement(CalibrationRequirement.BEFORE_SCIENCE);
                beforeScience.doBetweenDitheringSteps(false);
                effectiveCalibrations.add(beforeScience);
            }

            effectiveCalibrations.add(calibration);
        }
        // The instrument's own calibration list is replaced by the expanded one, so the indices
        // below are computed over it, inserted copies included.
        instrument.clearCalibrations();
        for (Calibration calibration : effectiveCalibrations)
            instrument.addCalibration(calibration);

        Map<Calibration, List<Integer>> indices = new HashMap<Calibration, List<Integer>>();
        for (Calibration calibration : instrument.calibrations())
            indices.put(calibration, calibration.calibrationIndices(instrument.getCycles(), null));

        // First add all BEFORE-calibrations and remove dithering from these.
        for (Calibration c : instrument.calibrations())
        {
            // Calibrations at position 0 that are not between dithering steps go into the
            // telescope config chosen by parseSetup, with dithering removed from the added copies
            // that addCalibration returns.
            if (indices.get(c).contains(0) && !doneBetweenDitheringSteps(c))
            {
                List<Instrument> addedCalibrations = addCalibration(currentTC, c);
                for (Instrument addedCalibration : addedCalibrations)
                    addedCalibration.removeDithering();
            }
        }

        // The dithered cycles get a fresh copy of the original telescope config, which keeps them
        // apart from the undithered calibrations.
        addedNewTC = true;
        currentTC = (TelescopeConfig) currentOrigTC.copy(false);
        currentTC.getPayloadConfig().clear();
        currentTC.referenceHandler().clear();
        telescopeConfigs.add(currentTC);

        Instrument instrumentOneCycle = (Instrument) ((XmlElement) instrument).copy(false);
        instrumentOneCycle.setCycles(1L);

        // Now loop over all cycles and add the calibrations done between the dithering steps,
        // followed by the science.
        for (int index = 0; index < instrument.getCycles(); index++)
        {
            for (Calibration c : effectiveCalibrations)
            {
                // The skip covers only index 0; at later positions these requirements are added
                // when their indices include the position and they are done between steps.
                if (index == 0 && (c.calibrationRequirement() == CalibrationRequirement.BEFORE_AND_AFTER_SCIENCE
                        || c.calibrationRequirement() == CalibrationRequirement.EVERY_N_CYCLES))
                    continue;
                // Only calibrations done between dithering steps, every-N ones included, are taken
                // inside the dithered config.
                if (!indices.get(c).contains(index) || !doneBetweenDitheringSteps(c))
                    continue;

                addCalibration(currentTC, c);
            }

            addScience(currentTC, sciencePC, instrumentOneCycle);
        }

        // Now, if there still is a calibration that has to be done between the dithering steps
        // after the last cycle, add it.
        for (Calibration c : effectiveCalibrations)
        {
            // Between-step calibrations due after the last cycle close the dithered config.
            if (!indices.get(c).contains(instrument.getCycles().intValue()) || !doneBetweenDitheringSteps(c))
                continue;

            addCalibration(currentTC, c);
        }

        // A third config receives the after-science calibrations that are not between dithering
        // steps, again with dithering removed.
        addedNewTC = true;
        currentTC = (TelescopeConfig) currentOrigTC.copy(false);
        currentTC.getPayloadConfig().clear();
        currentTC.referenceHandler().clear();
        telescopeConfigs.add(currentTC);

        for (Calibration c : effectiveCalibrations)
        {
            if (!indices.get(c).contains(instrument.getCycles().intValue()) || doneBetweenDitheringSteps(c))
                continue;

            List<Instrument> addedCalibrations = addCalibration(currentTC, c);
            for (Instrument addedCalibration : addedCalibrations)
                addedCalibration.removeDithering();
        }
    }

    /**
     * Every-N-cycles calibrations count as between dithering steps whatever their own flag says.
     */
    private boolean doneBetweenDitheringSteps(Calibration calibration)
    {
        return calibration.doneBetweenDitheringSteps()
                || calibration.calibrationRequirement() == CalibrationRequirement.EVERY_N_CYCLES;
    }

    /**
     * Turns one calibration into added nighttime calibration instruments and returns them so
     * callers can adjust them, as addDitheringSetup does when removing dithering. An RSS arc takes
     * precedence over an RSS flat on the same calibration; any other calibration adds nothing and
     * yields an empty list.
     */
    private List<Instrument> addCalibration(TelescopeConfig telescopeConfig, Object calibration)
            throws IOException
    {
        if (calibration instanceof SalticamCalibration)
        {
            SalticamCalibration salticamCalibration = (SalticamCalibration) calibration;
            SalticamCalibration.SalticamCalibrationFlat flat = salticamCalibration.getSalticamCalibrationFlat();
            if (flat != null)
                return addCalibrationFlat(telescopeConfig, calibrationFlat(salticamCalibration));
        }

        if (calibration instanceof RssCalibration)
        {
            RssCalibration rssCalibration = (RssCalibration) calibration;
            RssCalibration.RssArc arc = rssCalibration.getRssArc();
            if (arc != null)
                return addArcs(telescopeConfig, arcs(rssCalibration));

            RssCalibration.RssCalibrationFlat flat = rssCalibration.getRssCalibrationFlat();
            if (flat != null)
                return addCalibrationFlat(telescopeConfig, calibrationFlat(rssCalibration));
        }

        return new ArrayList<Instrument>();
    }

    /**
     * Builds one arc setup per lamp from the calibration's RSS parent; the combined HGAR_AND_THAR
     * choice becomes two separate arcs, HGAR first.
     */
    private List<Rss> arcs(RssCalibration calibration) throws IOException
    {
        RssCalibration.RssArc arc = calibration.getRssArc();
        if (arc == null)
            throw new IllegalArgumentException("The calibration setup is no arc.");

        Rss rss = (Rss) calibration.getParent();
        if (rss == null)
            throw new IllegalArgumentException("The calibration has no RSS parent.");

        List<Rss> arcs = new ArrayList<Rss>();
        if (arc.getArcLamp() != ArcLamp.HGAR_AND_THAR)
        {
            arcs.add(arc(rss, calibration, arc.getArcLamp()));
        }
        else
        {
            arcs.add(arc(rss, calibration, ArcLamp.HGAR));
            arcs.add(arc(rss, calibration, ArcLamp.THAR));
        }

        return arcs;
    }

    /**
     * Each arc gets its own nighttime payload config, so two lamps give two consecutive payload
     * configs, which the merge step can rejoin only if calibrationLamp reports the same lamp for
     * both.
     */
    private List<Instrument> addArcs(TelescopeConfig telescopeConfig, List<Rss> arcs) throws IOException
    {
        List<Instrument> addedArcs = new ArrayList<Instrument>();

        for (Rss arcRss : arcs)
        {
            PayloadConfig payloadConfig = nighttimePayloadConfig();
            // The arc is copied again before being flagged, so the stored and returned instrument
            // is not the object that arcs built.
            Rss calibration = (Rss) arcRss.copy(false);
            calibration.setInCalibration(true);
            addInstrument(payloadConfig, calibration);
            addedArcs.add(calibration);
            addPayloadConfig(telescopeConfig, payloadConfig);
        }

        return addedArcs;
    }

    private List<Instrument> addCalibrationFlat(TelescopeConfig telescopeConfig, Instrument calibrationFlat) throws IOException
    {
        PayloadConfig payloadConfig = nighttimePayloadConfig();
        Instrument calibration = (Instrument) ((XmlElement) calibrationFlat).copy(false);
        calibration.setInCalibration(true);
        addInstrument(payloadConfig, calibration);
        addPayloadConfig(telescopeConfig, payloadConfig);
        // Arrays.asList gives a fixed-size list; the callers only iterate it.
        return Arrays.asList(calibration);
    }

    /**
     * Each call makes a new payload config from the template, emptied of instruments and holding
     * one copy of the science instrument, so every science chunk starts as its own payload config.
     */
    private Instrument addScience(TelescopeConfig telescopeConfig, PayloadConfig sciencePayloadConfig,
            Instrument science) throws IOException
    {
        PayloadConfig payloadConfig = (PayloadConfig) sciencePayloadConfig.copy(false);
        payloadConfig.getInstrument().clear();
        Instrument scienceCopy = (Instrument) ((XmlElement) science).copy(false);
        addInstrument(payloadConfig, scienceCopy);
        addPayloadConfig(telescopeConfig, payloadConfig);
        return scienceCopy;
    }

    /**
     * Resolves the setup's first instrument reference through the setup's own reference handler,
     * copies that instrument, and replaces its calibrations with a copy of the setup's single
     * calibration, so the copy describes exactly that calibration exposure.
     */
    private void addCalibrationSetup(TelescopeConfig telescopeConfig, CalibrationSetup calibrationSetup) throws IOException
    {
        PayloadConfig payloadConfig = nighttimePayloadConfig();

        Reference instrumentRef = (Reference) calibrationSetup.getInstrument().get(0);
        XmlElement originalInstrument = ((XmlElement) calibrationSetup).referenceHandler().get(instrumentRef);
        Instrument instrument = (Instrument) originalInstrument.copy(false);

        Calibration originalCalibration = calibrationSetup.getCalibration();
        Calibration calibration = (Calibration) ((XmlElement) originalCalibration).copy(false);

        instrument.clearCalibrations();
        instrument.addCalibration(calibration);
        instrument.setInCalibration(true);

        addInstrument(payloadConfig, instrument);
        addPayloadConfig(telescopeConfig, payloadConfig);
    }

    /**
     * Reduces a copy of the MOS setup to a single imaging exposure of 3.0 for the mask
     * calibration: spectroscopy is removed, with one cycle and one detector iteration.
     */
    private Rss mosCalibrationSetup(Rss rss) throws IOException
    {
        Rss mosCalibration = (Rss) rss.copy(false);

        limitToOneWavestationAndWavelength(mosCalibration);
        mosCalibration.setInCalibration(true);
        mosCalibration.getRssConfig(true).getMode(true).setSpectroscopy(null);
        // Called for its effect on the mode; the returned imaging element is not used here.
        mosCalibration.getRssConfig(true).getMode(true).getImaging(true);
        mosCalibration.setCycles(1L);
        mosCalibration.getRssDetector(true).setIterations(1L);
        mosCalibration.getRssDetector(true).getExposureTime(true).setValue(3.0);
        mosCalibration.getRssDetector(true).setExposureType(ExposureType.SCIENCE);
        mosCalibration.getRssDetector(true).setDetectorCalculation(DetectorCalculation.MOS_MASK_CALIBRATION);

        return mosCalibration;
    }

    /**
     * Same imaging reduction as mosCalibrationSetup, but the MOS element is also cleared through
     * getDalneTra, and the detector runs two iterations with the MOS acquisition calculation.
     */
    private Rss mosPeakupSetup(Rss rss) throws IOException
    {
        Rss mosPeakup = (Rss) rss.copy(false);

        limitToOneWavestationAndWavelength(mosPeakup);
        mosPeakup.setInCalibration(true);
        mosPeakup.getRssConfig(true).getMode(true).setSpectroscopy(null);
        mosPeakup.getRssConfig(true).getMode(true).getImaging(true);
        mosPeakup.getRssConfig(true).getDalneTra(true).setMOS(null);
        mosPeakup.setCycles(1L);
        mosPeakup.getRssDetector(true).setIterations(2L);
        mosPeakup.getRssDetector(true).getExposureTime(true).setValue(3.0);
        mosPeakup.getRssDetector(true).setExposureType(ExposureType.SCIENCE);
        mosPeakup.getRssDetector(true).setDetectorCalculation(DetectorCalculation.MOS_ACQUISITION);

        return mosPeakup;
    }

    /**
     * Copies the instrument and the calibration, keeps only that calibration and one wavestation
     * and wavelength, and forces one cycle and one iteration with the given lamp. The arc exposure
     * time replaces the copied exposure time only when the calibration sets one.
     */
    private Rss arc(Rss rss, RssCalibration calibration, ArcLamp lamp) throws IOException
    {
        Rss arcRss = (Rss) rss.copy(false);
        RssCalibration arcCalibration = (RssCalibration) calibration.copy(false);
        arcRss.clearCalibrations();
        arcRss.addCalibration(arcCalibration);
        limitToOneWavestationAndWavelength(arcRss);
        arcRss.getRssDetector(true).setIterations(1L);
        arcRss.setCycles(1L);
        ((RssCalibration) arcRss.getRssCalibration().get(0)).getRssArc(true).setUseDefaultArcLamp(null);
        ((RssCalibration) arcRss.getRssCalibration().get(0)).getRssArc(true).setArcLamp(lamp);
        arcRss.getRssDetector(true).setExposureType(ExposureType.ARC);
        ExposureTime arcExposureTime = calibration.getRssArc().getArcExposureTime();
        if (arcExposureTime != null)
            arcRss.getRssDetector(true).getExposureTime(true).setValue(arcExposureTime.getValue());

        // The Fabry-Perot check reads the original instrument; such arcs get the ring radius
        // detector calculation.
        if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null)
            arcRss.getRssDetector(true).setDetectorCalculation(DetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);

        return arcRss;
    }

    /**
     * Builds a one-exposure flat from a copy of the Salticam parent that carries only this
     * calibration. The filter array is rebuilt with each distinct non-null filter once, in
     * first-seen order, each given the flat exposure time; filters A, B, A and an empty entry
     * become A, B.
     */
    private Salticam calibrationFlat(SalticamCalibration calibration) throws IOException
    {
        Salticam salticam = (Salticam) calibration.getParent();
        Salticam flatSalticam = (Salticam) salticam.copy(false);
        SalticamCalibration flatCalibration = (SalticamCalibration) calibration.copy(false);
        flatSalticam.clearCalibrations();
        flatSalticam.addCalibration(flatCalibration);
        flatSalticam.getSalticamDetector(true).setIterations(1L);
        flatSalticam.setCycles(1L);
        CalibrationFlatLamp lamp = calibration.getSalticamCalibrationFlat().getCalibrationFlatLamp();
        ((SalticamCalibration) flatSalticam.getSalticamCalibration().get(0)).getSalticamCalibrationFlat(true)
                .setCalibrationFlatLamp(lamp);
        flatSalticam.getSalticamDetector(true)
                .setExposureType(za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ExposureType.FLAT_FIELD);

        // Collect the distinct filters used.
        List<SalticamFilterName> usedFilters = new ArrayList<SalticamFilterName>();
        XmlElementList<SalticamFilterArray> filterArray = flatSalticam.getSalticamProcedure(true).getSalticamFilterArray();
        for (SalticamFilterArray fa : filterArray)
        {
            SalticamFilterName filter = fa.getFilter();
            if (filter != null && !usedFilters.contains(filter))
                usedFilters.add(filter);
        }

        // The array is cleared only after the distinct filters have been collected from it.
        filterArray.clear();

        for (SalticamFilterName filter : usedFilters)
        {
            SalticamFilterArray fa = XmlElement.newInstance(SalticamFilterArray.class);
            fa.setFilter(filter);
            fa.getExposureTime(true).setValue(calibration.getSalticamCalibrationFlat().getCalibrationFlatExposureTime()
                                                         .getValue());
            filterArray.add(fa);
        }

        return flatSalticam;
    }

    /**
     * RSS counterpart of the Salticam flat: the copy keeps only this calibration and one
     * wavestation and wavelength, runs one cycle and one iteration, and takes the flat exposure
     * time only when the calibration sets one.
     */
    private Rss calibrationFlat(RssCalibration calibration) throws IOException
    {
        Rss rss = (Rss) calibration.getParent();
        Rss flatRss = (Rss) rss.copy(false);
        RssCalibration flatCalibration = (RssCalibration) calibration.copy(false);
        flatRss.clearCalibrations();
        flatRss.addCalibration(flatCalibration);
        limitToOneWavestationAndWavelength(flatRss);
        flatRss.getRssDetector(true).setIterations(1L);
        flatRss.setCycles(1L);
        za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatLamp lamp = calibration.getRssCalibrationFlat()
                .getCalibrationFlatLamp();
        ((RssCalibration) flatRss.getRssCalibration().get(0)).getRssCalibrationFlat(true).setCalibrationFlatLamp(lamp);
        flatRss.getRssDetector(true).setExposureType(ExposureType.FLAT_FIELD);
        ExposureTime flatExposureTime = calibration.getRssCalibrationFlat().getCalibrationFlatExposureTime();
        if (flatExposureTime != null)
            flatRss.getRssDetector(true).getExposureTime(true).setValue(flatExposureTime.getValue());

        return flatRss;
    }

    /**
     * Reduces an instrument's calibrations to one lamp value for the merge test. A HashSet keeps
     * null, so a lamp-less calibration next to one with a lamp gives two values and throws;
     * calibrations that all lack a lamp, or no calibrations at all, give null.
     */
    private Object calibrationLamp(Instrument instrument)
    {
        Set<Object> lamps = new HashSet<Object>();
        for (Calibration calibration : instrument.calibrations())
            lamps.add(calibration.calibrationLamp());

        if (lamps.size() > 1)
            throw new IllegalArgumentException("Inconsistent calibration lamps in instrument setup: " + instrument);
        if (lamps.size() == 0)
            return null;
        return lamps.iterator().next();
    }

    /**
     * New payload config for calibration exposures; the merge step compares lamps for this type.
     */
    private PayloadConfig nighttimePayloadConfig()
    {
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.NIGHTTIME_CALIBRATION);
        return payloadConfig;
    }

    @SuppressWarnings("unused")
    private static double flatExposureTime(SalticamFilterName filter)
    {
        return 10.0;
    }

    /**
     * Trims waveplate pattern steps and etalon wavelengths from the end until only the first
     * remains; absent patterns and empty lists are left as they are.
     */
    private static void limitToOneWavestationAndWavelength(Rss rss)
    {
        WaveplatePattern waveplatePattern = rss.getRssProcedure(true).getWaveplatePattern();
        if (waveplatePattern != null)
        {
            while (waveplatePattern.getPatternStep().size() > 1)
                waveplatePattern.getPatternStep().remove(waveplatePattern.getPatternStep().size() - 1);
        }

        EtalonPattern etalonPattern = rss.getRssProcedure(true).getEtalonPattern();
        if (etalonPattern != null)
        {
            while (etalonPattern.getWavelength().size() > 1)
                etalonPattern.getWavelength().remove(etalonPattern.getWavelength().size() - 1);
        }
    }

    /**
     * Appends to the telescope config's list, creating the list on first use; this order is the
     * exposure order that addCalibrations writes out.
     */
    private void addPayloadConfig(TelescopeConfig telescopeConfig, PayloadConfig payloadConfig)
    {
        if (!payloadConfigs.containsKey(telescopeConfig))
            payloadConfigs.put(telescopeConfig, new ArrayList<PayloadConfig>());
        payloadConfigs.get(telescopeConfig).add(payloadConfig);
    }

    /**
     * Same bookkeeping for instruments per payload config; a payload config becomes a key only
     * once something has been added to it.
     */
    private void addInstrument(PayloadConfig payloadConfig, Instrument instrument)
    {
        if (!instruments.containsKey(payloadConfig))
            instruments.put(payloadConfig, new ArrayList<Instrument>());
        instruments.get(payloadConfig).add(instrument);
    }

    /**
     * One instrument reference together with the original telescope config and payload config it
     * was listed under; parseSetup uses the originals as templates and in its equality check
     * against the previous setup.
     */
    private static class Setup
    {
        public TelescopeConfig telescopeConfig;
        public PayloadConfig   payloadConfig;
        /**
         * Held as Object; parseSetup tells the kinds apart with instanceof and casts to Instrument
         * only in its fall-through branch.
         */
        public Object instrument;

        public Setup(TelescopeConfig telescopeConfig, PayloadConfig payloadConfig, Object instrument)
        {
            this.telescopeConfig = telescopeConfig;
            this.payloadConfig = payloadConfig;
            this.instrument = instrument;
        }
    }
}
