/*
 * Builds the payload configuration and time estimate for one requested RSS flat-field calibration.
 * calibrationFlat() makes a copy of the science setup that holds only this calibration, with the
 * flat lamp, flat-field exposure type and any given exposure time. payloadConfigContent copies it
 * again, flags it as in calibration and lets addCalibrationDetails() set the calibration filter
 * and lamp for the setup's mode. duration() is 30 s per iteration.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssFlatDetails;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.CalibrationFilter;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

public class Flat extends InstrumentProcedureStep
	{
	private static final double FLAT_OVERHEAD = 30.0;

	/**
	 * The science setup the flat is copied from, the calibration block copied into it, and the
	 * flat entry giving lamp, exposure time and iterations.
	 */
	private final Rss rss;
	private final RssCalibration rssCalibration;
	private final RssCalibration.RssCalibrationFlat flat;

	public Flat(Rss rss, RssCalibration rssCalibration, RssCalibration.RssCalibrationFlat flat)
		{
		this.rss = rss;
		this.rssCalibration = rssCalibration;
		this.flat = flat;
		}

	public double duration()
		{
		return flatOverhead();
		}

	public ProposalComponent proposalComponent()
		{
		return new ProposalComponent(ProposalComponent.ProposalComponentType.FLAT, "flat", 0., duration());
		}

	public boolean isCalibration()
		{
		return true;
		}

	public boolean isScience()
		{
		return false;
		}

	public boolean isDitherMove()
		{
		return false;
		}

	public boolean isDitherPatternStart()
		{
		return false;
		}

	public boolean isDitherPatternEnd()
		{
		return false;
		}

	public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception
		{
		PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();
		Instrument calibration = (Instrument) calibrationFlat().copy(false);
		calibration.setInCalibration(true);
		// The copy holds a single calibration block, so the first entry is the flat one built in
		// calibrationFlat().
		RssCalibration c = ((Rss) calibration).getRssCalibration().get(0);
		// addCalibrationDetails runs after the copy and overwrites the lamp set in
		// calibrationFlat() with the one chosen for the mode.
		addCalibrationDetails(c, payloadConfig);
		Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.<Instrument> singletonList(calibration));

		return Collections.singletonList(payloadConfigContent);
		}

	private double flatOverhead()
		{
		// A missing iteration count is taken as one, so three iterations cost 3 × 30 = 90 s.
		long iterations = flat.getIterations() != null ? flat.getIterations() : 1L;
		return iterations * singleFlatOverhead();
		}

	private static double singleFlatOverhead()
		{
		return FLAT_OVERHEAD;
		}

	private Rss calibrationFlat() throws IOException
		{
		Rss flatRss = (Rss) rss.copy(false);
		RssCalibration flatCalibration = (RssCalibration) rssCalibration.copy(false);
		// Only the copied calibration block is kept on the flat setup.
		flatRss.clearCalibrations();
		flatRss.addCalibration(flatCalibration);

		Utilities.updateWavestationAndWavelength(flatRss);

		flatRss.getRssDetector(true).setIterations(flat.getIterations());
		flatRss.setCycles(1L);
		CalibrationFlatLamp lamp = flat.getCalibrationFlatLamp();
		flatRss.getRssCalibration().get(0).getRssCalibrationFlat(true).setCalibrationFlatLamp(lamp);
		flatRss.getRssDetector(true).setExposureType(ExposureType.FLAT_FIELD);
		ExposureTime flatExposureTime = flat.getCalibrationFlatExposureTime();
		// Without a flat exposure time, the copy keeps whatever exposure time the copied science
		// setup carries.
		if (flatExposureTime != null)
			flatRss.getRssDetector(true).getExposureTime(true)._setValue(flatExposureTime.getValue());

		return flatRss;
		}

	private void addCalibrationDetails(Calibration calibration, PayloadConfig payloadConfig)
		{
		CalibrationFilter calibrationFilter = null;
		CalibrationFlatLamp lamp = null;

		RssMode mode = rss.getRssConfig().getMode();
		RssSpectroscopy spectroscopy = mode.getSpectroscopy();
		// Imaging is checked first, then spectroscopy, then Fabry-Perot, and the spectroscopic
		// choices depend on grating and articulation station. If no mode matches, both the filter
		// and the lamp are set to null.
		if (mode.getImaging() != null)
			{
			calibrationFilter = RssFlatDetails.rssImagingFlatFilterConfiguration();
			lamp = RssFlatDetails.rssImagingFlatLamp();
			}
		else if (spectroscopy != null)
			{
			Grating grating = spectroscopy.getGrating();
			ArtStation artStation = spectroscopy.getArtStation();
			calibrationFilter = RssFlatDetails.rssSpectroscopicFlatFilterConfiguration(grating, artStation);
			lamp = RssFlatDetails.rssSpectroscopicFlatLamp(grating, artStation);
			}
		else if (mode.getFabryPerot() != null)
			{
			calibrationFilter = RssFlatDetails.rssFPFlatFilterConfiguration();
			lamp = RssFlatDetails.rssFPFlatLamp();
			}

		payloadConfig.setCalibrationFilter(calibrationFilter);
		((RssCalibration) calibration).getRssCalibrationFlat().setCalibrationFlatLamp(lamp);
		}

	}
