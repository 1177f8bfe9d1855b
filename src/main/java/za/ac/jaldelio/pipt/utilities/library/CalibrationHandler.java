/*
 * Rebuilds an observation's telescope and payload configurations from its instrument setups. Each
 * science setup is expanded into the payload configurations its procedure steps produce, with
 * extra acquisition or non-iodine configurations where needed, and calibration setups become
 * nighttime-calibration payload configurations. addCalibrations first flattens the original tree
 * into Setup records and detaches everything from the observation. It then parses the setups in
 * order into copies held in telescopeConfigs, payloadConfigs and instruments, merges neighbouring
 * compatible payload configurations, and reattaches the result. The three collections are filled
 * only through addPayloadConfig and addInstrument and are read back only at the end of
 * addCalibrations.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.RssFlatDetails;
import za.ac.jaldelio.datamodel.SalticamFlatDetails;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

public class CalibrationHandler {

	/**
	 * The observation whose telescope configuration list is emptied and refilled in place by
	 * addCalibrations.
	 */
	private final Observation observation;

	/**
	 * Original (telescope config, payload config, instrument) triples in document order;
	 * parseSetup looks at neighbours by index, so this order must match the observation's.
	 */
	private final List<Setup> setups = new ArrayList<>();

	/**
	 * Copied telescope configurations in the order they were created; this order becomes the
	 * observation's final order, since the HashMaps below keep none.
	 */
	private final List<TelescopeConfig> telescopeConfigs = new ArrayList<>();
	/**
	 * For each copied telescope configuration, its generated payload configurations in insertion
	 * order; the merge pass in addCalibrations combines neighbours within each list.
	 */
	private final Map<TelescopeConfig, List<PayloadConfig>> payloadConfigs = new HashMap<>();
	/**
	 * Instruments collected per generated payload configuration; they are attached to their
	 * payload configs only at the end of addCalibrations.
	 */
	private final Map<PayloadConfig, List<Instrument>> instruments = new HashMap<>();

	/**
	 * Set by addSetup when a dither boundary opened a new telescope configuration; parseSetup
	 * reads it for the next setup to decide whether the last telescope config may be reused, then
	 * clears it.
	 */
	private boolean addedNewTC;

	public CalibrationHandler(Observation observation) {
		this.observation = observation;
	}

	/**
	 * Runs the whole rebuild once. It throws UnsupportedOperationException for pellicle payload
	 * configs or multi-iteration telescope configs reaching addSetup, and passes on any exception
	 * from the calibration helpers.
	 */
	public void addCalibrations() throws Exception {
		for (TelescopeConfig telescopeConfig : observation.getTelescopeConfig()) {
			for (PayloadConfig payloadConfig : telescopeConfig.getPayloadConfig()) {
				for (XmlElement instrument : payloadConfig.instruments()) {
					setups.add(new Setup(telescopeConfig, payloadConfig, instrument));
				}
			}
		}
		// Instruments are detached only after all triples are collected, because clearing a list
		// inside the loops above would change it under its own for-each iterator; each Setup still
		// holds its instrument.
		for (Setup setup : setups) {
			setup.payloadConfig.instruments().clear();
		}
		// Payload configs are detached in a separate pass for the same reason; Setup keeps the
		// references needed later.
		for (Setup setup : setups) {
			setup.telescopeConfig.getPayloadConfig().clear();
		}
		// From here until the end of this method the observation has no telescope configurations.
		observation.getTelescopeConfig().clear();

		// An index loop is used because parseSetup needs the position to find the previous and
		// next setups.
		for (int i = 0; i < setups.size(); i++) {
			parseSetup(i);
		}

		// Iterating a copy avoids modifying telescopeConfigs while looping over it; telescope
		// configs that no step filled with a payload config are dropped.
		List<TelescopeConfig> allTelescopeConfigs = new ArrayList<>(telescopeConfigs);
		for (TelescopeConfig telescopeConfig : allTelescopeConfigs) {
			if (!payloadConfigs.containsKey(telescopeConfig)) {
				telescopeConfigs.remove(telescopeConfig);
			}
		}

		// Aggregate payload configurations
		for (TelescopeConfig telescopeConfig : telescopeConfigs) {
			// pcs is the live list stored in the map, so the removal below shrinks it during the
			// loop.
			List<PayloadConfig> pcs = payloadConfigs.get(telescopeConfig);
			for (int i = 1; i < pcs.size(); i++) {
				PayloadConfig previousPC = pcs.get(i - 1);
				PayloadConfig currentPC = pcs.get(i);
				if (previousPC.isPellicleConfig() || currentPC.isPellicleConfig()) {
					throw new UnsupportedOperationException("Pellicle setups aren't implemented yet.");
				} else {
					List<Instrument> previousInstruments = instruments.get(previousPC);
					// The type is taken from the last instrument of each list; a null type (empty
					// list) is treated as matching anything.
					Class<?> previousInstrumentType = previousInstruments.isEmpty() ? null :
							previousInstruments.get(previousInstruments.size() - 1).getClass();
					List<Instrument> currentInstruments = instruments.get(currentPC);
					Class<?> currentInstrumentType = currentInstruments.isEmpty() ? null :
							currentInstruments.get(currentInstruments.size() - 1).getClass();
					boolean sameInstrumentType = previousInstrumentType == null ||
							currentInstrumentType == null ||
							previousInstrumentType.equals(currentInstrumentType);
					// Lamps are only compared for nighttime calibration configs and come from the
					// first instrument; calibrationLamp gives null for instruments not marked as
					// in calibration.
					Object previousLamp = previousPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION ?
							calibrationLamp(previousInstruments.get(0)) : null;
					Object currentLamp = currentPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION ?
							calibrationLamp(currentInstruments.get(0)) : null;
					// Two null lamps count as equal, so two science configs pass this test, while
					// two arc configs with different lamps do not and stay separate.
					boolean sameLamp = (previousLamp == null && currentLamp == null ||
							(previousLamp != null && previousLamp.equals(currentLamp)));
					CalibrationFilter previousCalFilter = previousPC.getCalibrationFilter();
					CalibrationFilter currentCalFilter = currentPC.getCalibrationFilter();
					boolean sameCalibrationFilter = (previousCalFilter == null && currentCalFilter == null) ||
							previousCalFilter != null && previousCalFilter.equals(currentCalFilter);
					// Merging requires equal guide method, type, pellicle and wait flags, plus the
					// instrument-type, lamp and calibration-filter tests above.
					if (previousPC.getGuideMethod() == currentPC.getGuideMethod() &&
							previousPC.getType() == currentPC.getType() &&
							previousPC.isPellicleConfig().equals(currentPC.isPellicleConfig()) &&
							previousPC.isWaitOnOtherInstrument().equals(currentPC.isWaitOnOtherInstrument()) &&
							sameInstrumentType && sameLamp && sameCalibrationFilter) {
						// The current config's instruments are appended to the previous one; the
						// current config keeps its own entry in the instruments map but, once
						// removed from the list, is attached to no telescope config.
						instruments.get(previousPC).addAll(instruments.get(currentPC));
						payloadConfigs.get(telescopeConfig).remove(currentPC);
						// Stepping back makes the loop compare the grown previous config with the
						// config that has moved into index i. Example: A, B, C all compatible: at
						// i=1 B merges into A leaving A, C; i returns to 1 and C merges into A.
						i--;
					}
				}
			}
		}

		// Add the aggregated instruments to the payload configs
		for (PayloadConfig payloadConfig : instruments.keySet()) {
			for (Instrument instrument : instruments.get(payloadConfig)) {
				payloadConfig.instruments().add((XmlElement) instrument);
			}
		}

		// Add the aggregated payload configs to the telescope configs and the telescope configs to the observation
		for (TelescopeConfig telescopeConfig : payloadConfigs.keySet()) {
			for (PayloadConfig payloadConfig : payloadConfigs.get(telescopeConfig)) {
				telescopeConfig.getPayloadConfig().add(payloadConfig);
			}
		}
		// Telescope configs go back in creation order, which the HashMap above cannot provide.
		for (TelescopeConfig telescopeConfig : telescopeConfigs) {
			observation.getTelescopeConfig().add(telescopeConfig);
		}
	}

	/**
	 * Expands one Setup into generated payload configs, choosing whether to reuse the last
	 * telescope config copy or start a new one.
	 */
	private void parseSetup(int setupIndex) throws Exception {
		// Determine telescope configuration
		Setup setup = setups.get(setupIndex);
		Object previousInstrument = setupIndex > 0 ? setups.get(setupIndex - 1).instrument : null;
		Object nextInstrument = setupIndex < setups.size() - 1 ? setups.get(setupIndex + 1).instrument : null;
		TelescopeConfig prevOrigTC = setupIndex > 0 ? setups.get(setupIndex - 1).telescopeConfig : null;
		TelescopeConfig currentOrigTC = setup.telescopeConfig;
		TelescopeConfig lastInsertedTC = telescopeConfigs.isEmpty() ? null : telescopeConfigs.get(telescopeConfigs.size() - 1);
		TelescopeConfig currentTC;
		// The last copy is reused only when the previous setup came from an equal original
		// telescope config, and either that copy has one iteration or the previous setup opened no
		// dither telescope config. Example: an original config with payload configs P1 and P2
		// gives setups 0 and 1; setup 1 lands in the copy made for setup 0 unless setup 0 split on
		// a dither boundary and the last copy has more than one iteration.
		if (lastInsertedTC != null &&
						(lastInsertedTC.getIterations().longValue() == 1 || !addedNewTC) &&
				prevOrigTC != null &&
				prevOrigTC.equals(currentOrigTC)) {
			currentTC = telescopeConfigs.get(telescopeConfigs.size() - 1);
		} else {
			// The copy's payload list is cleared so it holds only configurations generated here.
			currentTC = (TelescopeConfig) setup.telescopeConfig.copy(false);
			currentTC.getPayloadConfig().clear();
			telescopeConfigs.add(currentTC);
		}
		// Cleared before this setup's steps run, so afterwards the flag reflects only this setup.
		addedNewTC = false;

		// Create new payload configuration
		PayloadConfig sciencePC = (PayloadConfig) setup.payloadConfig.copy(false);

		// Add setup + calibrations, splitting telescope configurations and payload configurations if necessary
		if (setup.instrument instanceof Rss) {

			Rss rss = (Rss) setup.instrument;

			// MOS setups get an extra instrument-acquisition payload config holding the mask
			// calibration and peakup, placed before the science configs in the same telescope
			// config.
			if (rss.isMosSetup()) {
				PayloadConfig mosSetup = (PayloadConfig) setup.payloadConfig.copy(false);
				mosSetup.setType(PayloadConfigType.INSTRUMENT_ACQUISITION);
				addInstrument(mosSetup, mosCalibrationSetup(rss));
				addInstrument(mosSetup, mosPeakupSetup(rss));
				addPayloadConfig(currentTC, mosSetup);
			}

			addInstrumentSetups(currentTC, currentOrigTC, sciencePC, rss, previousInstrument, nextInstrument);
		} else if (setup.instrument instanceof Hrs) {
			Hrs hrs = (Hrs) setup.instrument;

			// With the iodine cell in, a payload config with the cell out is added ahead of the
			// science configurations.
			if (hrs.getHrsConfig().getIodineCellPosition() == HrsIodineCellPosition.IN) {
				PayloadConfig nonIodineSetup = (PayloadConfig) sciencePC.copy(false);
				addInstrument(nonIodineSetup, nonIodineCellSetup(hrs));
				addPayloadConfig(currentTC, nonIodineSetup);
			}
			addInstrumentSetups(currentTC, currentOrigTC, sciencePC, hrs, previousInstrument, nextInstrument);

		} else if (setup.instrument instanceof CalibrationSetup) {
			// A calibration setup becomes a single nighttime-calibration payload config.
			addCalibrationSetup(currentTC, (CalibrationSetup) setup.instrument);
		} else {
			// Any other element is cast to Instrument; an element that is not one makes this cast
			// throw ClassCastException.
			Instrument instrument = (Instrument) setup.instrument;
			addInstrumentSetups(currentTC, currentOrigTC, sciencePC, instrument, previousInstrument, nextInstrument);
		}
	}

	/**
	 * Passes the science setup on to addSetup with the telescope config chosen by parseSetup.
	 */
	private void addInstrumentSetups(TelescopeConfig currentTC, TelescopeConfig currentOrigTC, PayloadConfig sciencePC, Instrument instrument, Object previousInstrument, Object nextInstrument) throws Exception {

		addSetup(currentTC, currentOrigTC, sciencePC, instrument);
	}

	/**
	 * Returns a fresh copy of the original telescope config with no payload configs; the caller
	 * registers it.
	 */
	private TelescopeConfig newTelescopeConfig(TelescopeConfig currentOrigTC) throws IOException {
		TelescopeConfig currentTC = (TelescopeConfig) currentOrigTC.copy(false);
		currentTC.getPayloadConfig().clear();
		return currentTC;
	}

	/**
	 * Walks the instrument's procedure steps, folds runs of identical science steps into one
	 * instrument with a cycle count, and opens new telescope configs at dither boundaries for
	 * non-NIR instruments.
	 */
	private void addSetup(TelescopeConfig currentTC, TelescopeConfig currentOrigTC, PayloadConfig sciencePC, Instrument instrument) throws Exception {

		// This check runs for every instrument reaching addSetup, not only dithering ones.
		if (currentOrigTC.getIterations() > 1) {
			String message = "Telescope configurations with multiple iterations are unsupported for dithering setups.";
			throw new UnsupportedOperationException(message);
		}

		// Only when dithering we will have a nested dither pattern
		boolean inDither = false;

		List<InstrumentProcedureStep> instrumentProcedureSteps = instrument.instrumentProcedureSteps();
		for (int i = 0; i < instrumentProcedureSteps.size(); i++) {
			InstrumentProcedureStep step = instrumentProcedureSteps.get(i);

			if (step.isDitherPatternStart()) {
				inDither = true;
			}

			// Example, non-NIR steps [start, science, move, science, move, science, end, science]:
			// start opens a new config; the first science is added with dithering kept; the move
			// skips to the end, which opens another config; the last science goes there with
			// dithering stripped. A boundary at the last step opens nothing.
			if (step.isDitherPatternStart() || step.isDitherPatternEnd()) {
				if (!(instrument instanceof Nir)) {
					// If we encounter a dither pattern start/end which is not the last step
					// we create a new telescope configuration.
					if (i < instrumentProcedureSteps.size() - 1) {
						// Tells parseSetup, when it handles the next setup, that the last
						// telescope config came from a split.
						addedNewTC = true;
						currentTC = newTelescopeConfig(currentOrigTC);
						telescopeConfigs.add(currentTC);
					}
				}
			}

			// Skip everything up to the end of the dither pattern.
			if (step.isDitherMove()) {
				// Advances i to just before the pattern end, so the outer i++ lands on the end
				// step and triggers the split above; if there is no end, i reaches the size and
				// the outer loop stops.
				while (i < instrumentProcedureSteps.size()) {
					if (instrumentProcedureSteps.get(i).isDitherPatternEnd()) {
						inDither = false;
						i--;
						break;
					}
					i++;
				}
			}

			if (step.isScience() || step.isCalibration()) {
				long cycles = 1;

				if (step.isScience()) {
					// Look-ahead: each following science step whose instrument content matches
					// adds a cycle and is consumed. Example: three identical science steps give
					// cycles 3 and one instrument. Steps of any other kind between them are passed
					// over and consumed too, and a calibration, a differing science step, a dither
					// move or a pattern end stops the run.
					while (i < instrumentProcedureSteps.size() - 1) {
						InstrumentProcedureStep nextStep = instrumentProcedureSteps.get(i + 1);
						if (nextStep.isCalibration()) {
							break;
						} else if (nextStep.isScience()) {
							if (haveSameInstrumentSetups(step, nextStep, sciencePC)) {
								cycles++;
							} else {
								break;
							}
						} else if (nextStep.isDitherMove() || nextStep.isDitherPatternEnd()) {
							break;
						} else {
							/* Ignore nextInstrumentProcedureStep */
						}
						i++;
					}
				}

				// A null result means the step contributes nothing.
				List<Utilities.PayloadConfigContent> payloadConfigContents = step.payloadConfigContent(sciencePC);
				if (payloadConfigContents != null) {
					for (Utilities.PayloadConfigContent payloadConfigContent : payloadConfigContents) {
						for (Instrument contentInstrument : payloadConfigContent.instruments) {
							// The copy keeps setCycles and dither stripping from changing the
							// step's own instruments.
							Instrument addedInstrument = (Instrument) ((XmlElement)contentInstrument).copy(false);
							addedInstrument.setCycles(cycles);
							if (!inDither) {
								// All unused dither definitions are removed with exception of those elements that require
								// attributes.
								updateDitherPattern(addedInstrument);
							}
							addInstrument(payloadConfigContent.payloadConfig, addedInstrument);
						}
						// The payload config is registered once per content entry, after its
						// instruments.
						addPayloadConfig(currentTC, payloadConfigContent.payloadConfig);
					}
				}
			}
		}
	}

	/**
	 * Two steps match when they yield the same number of payload contents, each with the same
	 * number of instruments, and each instrument pair shows no difference; the payload configs
	 * themselves are not compared.
	 */
	private boolean haveSameInstrumentSetups(InstrumentProcedureStep step1, InstrumentProcedureStep step2, PayloadConfig sciencePC) throws Exception {
		List<Utilities.PayloadConfigContent> payloadConfigContents1 = step1.payloadConfigContent(sciencePC);
		List<Utilities.PayloadConfigContent> payloadConfigContents2 = step2.payloadConfigContent(sciencePC);
		if (payloadConfigContents1.size() != payloadConfigContents2.size()) {
			return false;
		}
		for (int i = 0; i < payloadConfigContents1.size(); i++) {
			Utilities.PayloadConfigContent payloadConfigContent1 = payloadConfigContents1.get(i);
			Utilities.PayloadConfigContent payloadConfigContent2 = payloadConfigContents2.get(i);
			List<Instrument> instruments1 = payloadConfigContent1.instruments;
			List<Instrument> instruments2 = payloadConfigContent2.instruments;
			if (instruments1.size() != instruments2.size()) {
				return false;
			}
			for (int k = 0; k < instruments1.size(); k++) {
				if (((XmlElement) instruments1.get(k)).differenceTo((XmlElement) instruments2.get(k)).isPresent()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Removes dither definitions from a setup that is not dithered. Salticam and RSS lose their
	 * dithering element, HRS and BVIT are left unchanged, and any other instrument type throws.
	 */
	private void updateDitherPattern(Instrument instrument) {
		if (instrument instanceof Salticam) {
			((Salticam) instrument)._setDithering(null);
		} else if (instrument instanceof Rss) {
			((Rss) instrument)._setDithering(null);
		} else if (instrument instanceof Nir) {
			// NIR does not have an optional dithering element but it requires a ditherStep
			Nir nir = (Nir)instrument;
			// Example: a NIR pattern with four steps ends with one step at offset (0, 0).
			List<NirDitherStep> ditherSteps = nir.getNirProcedure().getDitherPattern().getDitherStep();
			if (!ditherSteps.isEmpty()) {
				ditherSteps.get(0).getOffset().setX(0d);
				ditherSteps.get(0).getOffset().setY(0d);
			}
			while (ditherSteps.size() > 1) {
				ditherSteps.remove(ditherSteps.size() - 1);
			}
		} else if (instrument instanceof Hrs) {
			// No action needed - there's no dither pattern definition
		} else if (instrument instanceof Bvit) {
			// No action needed - there's no dither pattern definition
		} else {
			throw new RuntimeException("Unsupported instrument: " + instrument);
		}
	}

	/**
	 * Builds calibration setups from a calibration element. Salticam is checked for a flat; RSS is
	 * checked for an arc, then a ring, then Fabry-Perot, then a flat, and only the first one
	 * present is used. An RSS calibration with both an arc and a flat yields only arcs, and with
	 * none of them the result is an empty list.
	 */
	private List<Instrument> addCalibration(TelescopeConfig telescopeConfig, Instrument instrument, Object calibration) throws Exception {
		if (calibration instanceof SalticamCalibration) {
			SalticamCalibration salticamCalibration = (SalticamCalibration)calibration;
			SalticamCalibration.SalticamCalibrationFlat flat = salticamCalibration.getSalticamCalibrationFlat();
			if (flat != null) {
				return addCalibrationFlat(telescopeConfig, instrument, calibrationFlat(salticamCalibration));
			}
		}
		if (calibration instanceof RssCalibration) {
			RssCalibration rssCalibration = (RssCalibration)calibration;
			RssCalibration.RssArc arc = rssCalibration.getRssArc();
			RssCalibration.Ring ring = rssCalibration.getRing();
			RssCalibration.RssFabryPerotCalibration fpCalibration = rssCalibration.getRssFabryPerotCalibration();
			if (arc != null) {
				return addArcs(telescopeConfig, instrument, arcs(rssCalibration));
			} else if (ring != null) {
				return addRing(telescopeConfig, instrument, ring(rssCalibration));
			} else if (fpCalibration != null) {
				return addFabryPerotCalibration(telescopeConfig, fabryPerotCalibration(rssCalibration));
			} else {
				RssCalibration.RssCalibrationFlat flat = rssCalibration.getRssCalibrationFlat();
				if (flat != null) {
					return addCalibrationFlat(telescopeConfig, instrument, calibrationFlat(rssCalibration));
				}
			}
		}
		return new ArrayList<>();
	}

	/**
	 * Produces one arc setup per lamp. The lamp string comes from the arc element or, if it is
	 * absent, from RssArcDetails' preferred lamp.
	 */
	private List<Rss> arcs(RssCalibration calibration) throws Exception {
		Rss rss = (Rss) calibration.getParent();
		if (rss == null) {
			throw new IllegalArgumentException("The calibration has no RSS parent.");
		}
		List<Rss> arcs = new ArrayList<>();
		RssCalibration.RssArc arc = calibration.getRssArc();
		if (arc == null) {
			throw new IllegalArgumentException("The calibration setup is no arc.");
		}
		String arcLamp = arc.getArcLamp() != null ? arc.getArcLamp() : RssArcDetails.newInstance(rss).preferredLamp();
		// With no lamp at all, the error names the grating and the articulation station number.
		if (arcLamp == null) {
			RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
			RssGrating grating = spectroscopy.getGrating();
			RssArtStation artStation = spectroscopy.getArtStation();
			int artStationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());
			String message = "No preferred lamp is defined for grating " + grating + " and articulation station " + artStationNumber + ".";
			throw new Exception(message);
		}
		// The split allows whitespace around semicolons, so a value listing two lamps separated by
		// a semicolon yields two arc setups.
		for (String l : arcLamp.split("\\s*;\\s*")) {
			arcs.add(arc(rss, calibration, RssArcLamp.fromValue(l)));
		}
		return arcs;
	}

	/**
	 * Each arc gets its own nighttime payload config, so that the merge pass in addCalibrations
	 * only joins neighbours that use the same lamp.
	 */
	private List<Instrument> addArcs(TelescopeConfig telescopeConfig, Instrument instrument, List<Rss> arcs) throws IOException {
		List<Instrument> addedArcs = new ArrayList<>();
		for (Rss arcRss : arcs) {
			PayloadConfig payloadConfig = nighttimePayloadConfig();
			Rss calibration = (Rss) arcRss.copy(false);
			calibration.setInCalibration(true);
			addCalibrationDetails((Calibration) calibration.getRssCalibration().get(0), instrument, payloadConfig);
			addInstrument(payloadConfig, calibration);
			addedArcs.add(calibration);
			addPayloadConfig(telescopeConfig, payloadConfig);
		}
		return addedArcs;
	}

	/**
	 * Wraps the ring setup in one nighttime payload config; the calibration details are read from
	 * the ring passed in rather than from its copy.
	 */
	private List<Instrument> addRing(TelescopeConfig telescopeConfig, Instrument instrument, Rss ring) throws IOException {
		PayloadConfig payloadConfig = nighttimePayloadConfig();
		Instrument calibration = (Instrument) ring.copy(false);
		calibration.setInCalibration(true);
		addCalibrationDetails((Calibration) ring.getRssCalibration().get(0), instrument, payloadConfig);
		addInstrument(payloadConfig, calibration);
		addPayloadConfig(telescopeConfig, payloadConfig);
		return Collections.singletonList(calibration);
	}

	/**
	 * Fabry-Perot calibrations get a payload config with no calibration filter details.
	 */
	private List<Instrument> addFabryPerotCalibration(TelescopeConfig telescopeConfig, Rss fpCalibration) throws IOException {
		PayloadConfig payloadConfig = nighttimePayloadConfig();
		Instrument calibration = (Instrument) fpCalibration.copy(false);
		calibration.setInCalibration(true);
		addInstrument(payloadConfig, calibration);
		addPayloadConfig(telescopeConfig, payloadConfig);
		return Collections.singletonList(calibration);
	}

	/**
	 * Copies the flat and, for Salticam or RSS, applies the filter settings of its first
	 * calibration to the new payload config; for other instrument types those settings are
	 * skipped.
	 */
	private List<Instrument> addCalibrationFlat(TelescopeConfig telescopeConfig, Instrument instrument, Instrument calibrationFlat) throws IOException {
		PayloadConfig payloadConfig = nighttimePayloadConfig();
		Instrument calibration = (Instrument)((XmlElement)calibrationFlat).copy(false);
		calibration.setInCalibration(true);
		Calibration c = null;
		if (calibration instanceof Salticam) {
			c = (Calibration) ((Salticam) calibration).getSalticamCalibration().get(0);
		} else if (calibration instanceof Rss) {
			c = (Calibration) ((Rss) calibration).getRssCalibration().get(0);
		}
		if (c != null) {
			addCalibrationDetails(c, instrument, payloadConfig);
		}
		addInstrument(payloadConfig, calibration);
		addPayloadConfig(telescopeConfig, payloadConfig);
		return Collections.singletonList(calibration);
	}

	/**
	 * Copies the science payload config with its instruments cleared and registers a copy of the
	 * science instrument in it.
	 */
	private Instrument addScience(TelescopeConfig telescopeConfig, PayloadConfig sciencePayloadConfig, Instrument science) throws IOException {
		PayloadConfig payloadConfig = (PayloadConfig) sciencePayloadConfig.copy(false);
		payloadConfig.instruments().clear();
		Instrument scienceCopy = (Instrument)((XmlElement)science).copy(false);
		addInstrument(payloadConfig, scienceCopy);
		addPayloadConfig(telescopeConfig, payloadConfig);
		return scienceCopy;
	}

	/**
	 * Only the first instrument of the calibration setup is used; its calibrations are replaced by
	 * a copy of the setup's single calibration before it is registered.
	 */
	private void addCalibrationSetup(TelescopeConfig telescopeConfig, CalibrationSetup calibrationSetup) throws IOException {
		PayloadConfig payloadConfig = nighttimePayloadConfig();
		XmlElement originalInstrument = (XmlElement) calibrationSetup.getInstrument().get(0);
		Instrument instrument = (Instrument) originalInstrument.copy(false);
		Calibration originalCalibration = (Calibration) calibrationSetup.getCalibration();
		Calibration calibration = (Calibration)((XmlElement)originalCalibration).copy(false);
		instrument.clearCalibrations();
		instrument.addCalibration(calibration);
		instrument.setInCalibration(true);
		if (instrument instanceof Rss) {
			// For RSS, the exposure time is computed by RssFlatDetails from the prepared copy.
			Double exposureTime = RssFlatDetails.exposure((Rss) instrument);
			((Rss) instrument).getRssDetector(true).getExposureTime(true)._setValue(exposureTime);
		}
		addCalibrationDetails(calibration, instrument, payloadConfig);
		addInstrument(payloadConfig, instrument);
		addPayloadConfig(telescopeConfig, payloadConfig);
	}

	/**
	 * Sets payload config fields only for flats; other calibration kinds leave the payload config
	 * unchanged. For RSS flats it also writes the chosen lamp into the calibration passed in, so
	 * the caller's calibration object is changed.
	 */
	private void addCalibrationDetails(Calibration calibration, Instrument instrument, PayloadConfig payloadConfig) {
		if (calibration instanceof SalticamCalibration && ((SalticamCalibration)calibration).getSalticamCalibrationFlat() != null) {
			payloadConfig.setCalibrationFilter(SalticamFlatDetails.salticamFlatFilterConfiguration());
		}
		if (calibration instanceof RssCalibration && ((RssCalibration)calibration).getRssCalibrationFlat() != null) {
			Rss rss = (Rss) instrument;
			CalibrationFilter calibrationFilter = RssFlatDetails.filterConfiguration(rss);
			RssCalibrationFlatLamp lamp = RssFlatDetails.lamp(rss);
			Long neutralDensityPercent = RssFlatDetails.neutralDensity(rss);
			payloadConfig.setCalibrationFilter(calibrationFilter);
			payloadConfig.setNeutralDensityPercent(neutralDensityPercent);
			((RssCalibration) calibration).getRssCalibrationFlat().setCalibrationFlatLamp(lamp);
		}
	}

	/**
	 * Copies the HRS setup with the iodine cell moved out; the original is not changed.
	 */
	private Instrument nonIodineCellSetup(Hrs hrs) throws IOException {
		Hrs nonIodineHrs = (Hrs) hrs.copy(false);
		nonIodineHrs.getHrsConfig().setIodineCellPosition(HrsIodineCellPosition.OUT);
		return nonIodineHrs;
	}

	/**
	 * Mask calibration image for MOS: the copy is switched from spectroscopy, given one cycle, one
	 * iteration and a 3.0 exposure, has its calibrations removed, and has its observation time
	 * recomputed last, after all the changes it depends on.
	 */
	private Rss mosCalibrationSetup(Rss rss) throws IOException {
		Rss mosCalibration = (Rss) rss.copy(false);
		updateWavestationAndWavelength(mosCalibration);
		mosCalibration.setInCalibration(true);
		// Spectroscopy is removed and getImaging(true) is called with its result discarded, for
		// its effect on the mode.
		mosCalibration.getRssConfig(true).getMode(true).setSpectroscopy(null);
		mosCalibration.getRssConfig(true).getMode(true).getImaging(true);
		mosCalibration.setCycles(1L);
		mosCalibration.getRssDetector(true).setIterations(1L);
		mosCalibration.getRssDetector(true).getExposureTime(true).setValue(3.0);
		mosCalibration.getRssDetector(true).setExposureType(RssExposureType.SCIENCE);
		mosCalibration.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.MOS_MASK_CALIBRATION);
		mosCalibration.getRssCalibration().clear();
		mosCalibration.updateObsTime();
		return mosCalibration;
	}

	/**
	 * Peakup differs from the mask calibration by dropping the MOS element, taking two iterations
	 * and using the acquisition detector calculation.
	 */
	private Rss mosPeakupSetup(Rss rss) throws IOException {
		Rss mosPeakup = (Rss) rss.copy(false);
		updateWavestationAndWavelength(mosPeakup);
		mosPeakup.setInCalibration(true);
		mosPeakup.getRssConfig(true).getMode(true).setSpectroscopy(null);
		mosPeakup.getRssConfig(true).getMode(true).getImaging(true);
		mosPeakup.getRssConfig(true).getDalneTra(true).setMOS(null);
		mosPeakup.setCycles(1L);
		mosPeakup.getRssDetector(true).setIterations(2L);
		mosPeakup.getRssDetector(true).getExposureTime(true).setValue(3.0);
		mosPeakup.getRssDetector(true).setExposureType(RssExposureType.SCIENCE);
		mosPeakup.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.MOS_ACQUISITION);
		mosPeakup.getRssCalibration().clear();
		mosPeakup.updateObsTime();
		return mosPeakup;
	}

	/**
	 * Builds one arc exposure for a single lamp on a copy of the RSS setup. For Fabry-Perot setups
	 * the ring and Fabry-Perot calibration parts are removed first, leaving only the arc.
	 */
	private Rss arc(Rss rss, RssCalibration calibration, RssArcLamp lamp) throws Exception {
		Rss arcRss = (Rss) rss.copy(false);
		RssCalibration arcCalibration = (RssCalibration) calibration.copy(false);
		arcRss.clearCalibrations();
		arcRss.addCalibration(arcCalibration);
		if (rss.isFabryPerotSetup()) {
			arcRss.getRssCalibration().get(0)._setRing(null);
			arcRss.getRssCalibration().get(0).setRssFabryPerotCalibration(null);
			arcRss.getRssCalibration().get(0).getRssArc(true);
		}
		updateWavestationAndWavelength(arcRss);
		arcRss.getRssDetector(true).setIterations(1L);
		arcRss.setCycles(1L);
		arcRss.getRssCalibration().get(0).getRssArc(true).setUseDefaultArcLamp(null);
		arcRss.getRssCalibration().get(0).getRssArc(true).setArcLamp(lamp.value());
		arcRss.getRssDetector(true).setExposureType(RssExposureType.ARC);
		// The exposure time is computed after the lamp and the waveplate and etalon resets are
		// applied, from the modified copy.
		double exposureTime = RssArcDetails.newInstance(arcRss).exposureTime(lamp);
		arcRss.getRssDetector(true).getExposureTime(true).setValue(exposureTime);
		return arcRss;
	}

	/**
	 * Builds a ring exposure on a copy of the parent RSS. ringParameters returns an Optional, and
	 * get() throws when no parameters exist for this setup.
	 */
	private Rss ring(RssCalibration ring) throws Exception {
		Rss rss = (Rss) ring.getParent();
		Rss ringRss = (Rss) rss.copy(false);
		RssCalibration ringCalibration = (RssCalibration) ring.copy(false);
		ringRss.clearCalibrations();
		ringRss.addCalibration(ringCalibration);
		ringRss.getRssDetector(true).setIterations(1L);
		ringRss.setCycles(1L);
		ringRss.getRssDetector().setExposureType(RssExposureType.ARC);
		RssRingDetails.RingParameters ringParameters = RssRingDetails.ringParameters(rss).get();
		double exposureTime = ringParameters.getExposureTime();
		ringRss.getRssDetector().getExposureTime().setValue(exposureTime);
		// The Fabry-Perot ring-radius calculation is set only when the original setup has a
		// Fabry-Perot mode.
		if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null) {
			ringRss.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);
		}
		return ringRss;
	}

	/**
	 * Like ring(), but the ring parameters come from the prepared copy, and the exposure time is
	 * taken from them.
	 */
	private Rss fabryPerotCalibration(RssCalibration fpCalibration) throws Exception {
		Rss rss = (Rss) fpCalibration.getParent();
		Rss fpCalRss = (Rss) rss.copy(false);
		RssCalibration fpCalCalibration = (RssCalibration) fpCalibration.copy(false);
		fpCalRss.clearCalibrations();
		fpCalRss.addCalibration(fpCalCalibration);
		fpCalRss.getRssDetector(true).setIterations(1L);
		fpCalRss.setCycles(1L);
		fpCalRss.getRssDetector().setExposureType(RssExposureType.ARC);
		fpCalRss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode();
		RssFilterId filter = fpCalRss.getRssConfig().getFilterId();
		RssInterferenceFilter.centralWavelength(filter.value());
		RssRingDetails.RingParameters ringParameters = RssRingDetails.ringParameters(fpCalRss).get();
		double exposureTime = ringParameters.getExposureTime();
		fpCalRss.getRssDetector().getExposureTime().setValue(exposureTime);
		if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null) {
			fpCalRss.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);
		}
		return fpCalRss;
	}

	/**
	 * Builds a Salticam flat with one exposure per distinct filter, using the flat exposure time.
	 * Example: a filter array F1, F2, F1 plus an entry with no filter becomes F1, F2, in
	 * first-seen order.
	 */
	private Salticam calibrationFlat(SalticamCalibration calibration) throws IOException {
		Salticam salticam = (Salticam) calibration.getParent();
		Salticam flatSalticam = (Salticam) salticam.copy(false);
		SalticamCalibration flatCalibration = (SalticamCalibration) calibration.copy(false);
		flatSalticam.clearCalibrations();
		flatSalticam.addCalibration(flatCalibration);
		flatSalticam.getSalticamDetector(true).setIterations(1L);
		flatSalticam.setCycles(1L);
		SalticamCalibrationFlatLamp lamp = calibration.getSalticamCalibrationFlat().getCalibrationFlatLamp();
		flatSalticam.getSalticamCalibration().get(0).getSalticamCalibrationFlat(true).setCalibrationFlatLamp(lamp);
		flatSalticam.getSalticamDetector(true).setExposureType(SalticamExposureType.FLAT_FIELD);
		List<SalticamFilterName> usedFilters = new ArrayList<>();
		XmlElementList<SalticamFilterArray> filterArray = flatSalticam.getSalticamProcedure(true).getSalticamFilterArray();
		for (SalticamFilterArray fa : filterArray) {
			SalticamFilterName filter = fa.getFilter();
			if (filter != null && !usedFilters.contains(filter)) {
				usedFilters.add(filter);
			}
		}
		filterArray.clear();
		for (SalticamFilterName filter : usedFilters) {
			SalticamFilterArray fa = XmlElement.newInstance(SalticamFilterArray.class);
			fa.setFilter(filter);
			fa.getExposureTime(true).setValue(calibration.getSalticamCalibrationFlat().getCalibrationFlatExposureTime().getValue());
			filterArray.add(fa);
		}
		return flatSalticam;
	}

	/**
	 * Builds an RSS flat whose iterations come from the flat element; the detector exposure time
	 * is replaced only when the flat gives one.
	 */
	private Rss calibrationFlat(RssCalibration calibration) throws IOException {
		Rss rss = (Rss) calibration.getParent();
		Rss flatRss = (Rss) rss.copy(false);
		RssCalibration flatCalibration = (RssCalibration) calibration.copy(false);
		flatRss.clearCalibrations();
		flatRss.addCalibration(flatCalibration);
		updateWavestationAndWavelength(flatRss);
		flatRss.getRssDetector(true).setIterations(calibration.getRssCalibrationFlat().getIterations());
		flatRss.setCycles(1L);
		RssCalibrationFlatLamp lamp = calibration.getRssCalibrationFlat().getCalibrationFlatLamp();
		flatRss.getRssCalibration().get(0).getRssCalibrationFlat(true).setCalibrationFlatLamp(lamp);
		flatRss.getRssDetector(true).setExposureType(RssExposureType.FLAT_FIELD);
		ExposureTime flatExposureTime = calibration.getRssCalibrationFlat().getCalibrationFlatExposureTime();
		if (flatExposureTime != null) {
			flatRss.getRssDetector(true).getExposureTime(true)._setValue(flatExposureTime.getValue());
		}
		return flatRss;
	}

	/**
	 * Gives the single lamp shared by all calibrations of an instrument in calibration, or null
	 * when it is not in calibration or has none. Lamps are compared with equals, and a null lamp
	 * counts as a distinct entry, so one lamp plus a null makes the method throw.
	 */
	private Object calibrationLamp(Instrument instrument) {
		if (!instrument.isInCalibration()) {
			return null;
		}
		Set<Object> lamps = new HashSet<>();
		for (Calibration calibration : instrument.calibrations()) {
			lamps.add(calibration.calibrationLamp());
		}
		if (lamps.size() > 1) {
			throw new IllegalArgumentException("Inconsistent calibration lamps in instrument setup: " + instrument);
		}
		if (lamps.size() == 0) {
			return null;
		}
		return lamps.iterator().next();
	}

	/**
	 * Only payload configs of this type have their lamps compared in the merge pass.
	 */
	private PayloadConfig nighttimePayloadConfig() {
		PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
		payloadConfig.setType(PayloadConfigType.NIGHTTIME_CALIBRATION);
		return payloadConfig;
	}

	private static void updateWavestationAndWavelength(Rss rss) {

		// Remove all strokes to position the wave station to 0 by setting the waveplate pattern to a single station
		// definition 0.0.
		RssWaveplatePattern waveplatePattern = rss.getRssProcedure(true).getWaveplatePattern();
		if (waveplatePattern != null) {
			// Computed before the clear, which would otherwise lose whether a quarter-wave station
			// was used.
			boolean hasQW = waveplatePattern.getPatternStep().stream().anyMatch(s -> s.getQWStation() != null);
			waveplatePattern.getPatternStep().clear();
			RssWaveplatePattern.PatternStep patternStep = XmlElement.newInstance(RssWaveplatePattern.PatternStep.class);
			patternStep.setHWStation(RssWaveStation.ENUM_0_0);
			patternStep.setQWStation(hasQW ? RssWaveStation.ENUM_0_0 : null);
			waveplatePattern.getPatternStep().add(patternStep);
		}

		// Remove all entries of the etalon except the first one which is used to position the etalon.
		RssEtalonPattern etalonPattern = rss.getRssProcedure(true).getEtalonPattern();
		if (etalonPattern != null) {
			while (etalonPattern.getWavelength().size() > 1) {
				etalonPattern.getWavelength().remove(etalonPattern.getWavelength().size() - 1);
			}
		}
	}

	/**
	 * One original instrument with its original telescope and payload configs; the instrument is
	 * held as Object because it may be a CalibrationSetup, which parseSetup tells apart with
	 * instanceof.
	 */
	private static class Setup {

		public TelescopeConfig telescopeConfig;

		public PayloadConfig payloadConfig;

		public Object instrument;

		public Setup(TelescopeConfig telescopeConfig, PayloadConfig payloadConfig, Object instrument) {
			this.telescopeConfig = telescopeConfig;
			this.payloadConfig = payloadConfig;
			this.instrument = instrument;
		}

	}

	/**
	 * Creates the list on first use; keys are matched by TelescopeConfig's equals and hashCode.
	 */
	private void addPayloadConfig(TelescopeConfig telescopeConfig, PayloadConfig payloadConfig) {
		if (!payloadConfigs.containsKey(telescopeConfig)) {
			payloadConfigs.put(telescopeConfig, new ArrayList<>());
		}
		payloadConfigs.get(telescopeConfig).add(payloadConfig);
	}

	/**
	 * Creates the list on first use; insertion order is kept and later decides the order of
	 * instruments in the payload config.
	 */
	private void addInstrument(PayloadConfig payloadConfig, Instrument instrument) {
		if (!instruments.containsKey(payloadConfig)) {
			instruments.put(payloadConfig, new ArrayList<>());
		}
		instruments.get(payloadConfig).add(instrument);
	}
}
