/*
 * Builds the instrument setups and the time estimate for one requested RSS arc calibration.
 * payloadConfigContent gets one single-calibration copy of the science setup per lamp from arcs(),
 * which resolves the lamp and calls arc(lamp). It then flags each copy as in calibration and pairs
 * it with a nighttime calibration payload configuration. duration() multiplies a per-arc overhead
 * by the iteration count, and adds a second series for the combined lamp.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

public class Arc extends InstrumentProcedureStep
	{
	/* time in seconds for a lamp change */
	public static final double LAMP_CHANGE_OVERHEAD = 30.0;

	/**
	 * The science setup that every arc setup is copied from, the calibration block copied into
	 * each, and the arc entry giving the requested lamp and iteration count.
	 */
	private final Rss rss;
	private final RssCalibration rssCalibration;
	private final RssCalibration.RssArc arc;

	public Arc(Rss rss, RssCalibration rssCalibration, RssCalibration.RssArc arc)
		{
		this.rss = rss;
		this.rssCalibration = rssCalibration;
		this.arc = arc;
		}

	@Override
	public double duration()
		{
		return arcOverhead();
		}

	@Override
	public ProposalComponent proposalComponent()
		{
		return new ProposalComponent(ProposalComponent.ProposalComponentType.ARC, "arc", 0., duration());
		}

	public boolean isCalibration()
		{
		return true;
		}

	public boolean isScience()
		{
		return false;
		}

	@Override
	public boolean isDitherMove()
		{
		return false;
		}

	@Override
	public boolean isDitherPatternStart()
		{
		return false;
		}

	@Override
	public boolean isDitherPatternEnd()
		{
		return false;
		}

	@Override
	public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception
		{
		List<Utilities.PayloadConfigContent> payloadConfigContents = new ArrayList<>();

		for (Rss arcRss : arcs())
			{
			PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();
			Rss calibration = (Rss) arcRss.copy(false);
			calibration.setInCalibration(true);
			Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.<Instrument> singletonList(calibration));
			payloadConfigContents.add(payloadConfigContent);
			}

		return payloadConfigContents;
		}

	private List<Rss> arcs() throws Exception
		{
		List<Rss> arcs = new ArrayList<>();

		// An explicitly chosen lamp wins; otherwise RssArcDetails picks the preferred lamp for
		// this setup, and null means it has none.
		ArcLamp arcLamp = arc.getArcLamp() != null ? arc.getArcLamp() : RssArcDetails.preferredLamp(rss);
		if (arcLamp == null)
			{
			RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
			Grating grating = spectroscopy.getGrating();
			ArtStation artStation = spectroscopy.getArtStation();
			int artStationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());
			String message = "No preferred lamp is defined for grating " + grating + " and articulation station " + artStationNumber + ".";
			throw new Exception(message);
			}
		// The combined HgAr and ThAr choice becomes two separate setups, HgAr first, so
		// payloadConfigContent yields two payload configurations.
		if (arcLamp != ArcLamp.HGAR_AND_THAR)
			{
			arcs.add(arc(arcLamp));
			}
		else
			{
			arcs.add(arc(ArcLamp.HGAR));
			arcs.add(arc(ArcLamp.THAR));
			}

		return arcs;
		}

	private Rss arc(ArcLamp lamp) throws Exception
		{
		Rss arcRss = (Rss) rss.copy(false);
		RssCalibration arcCalibration = (RssCalibration) rssCalibration.copy(false);

		// The copy keeps only this calibration, so the arc setup does not carry the other
		// calibrations of the science setup.
		arcRss.clearCalibrations();
		arcRss.addCalibration(arcCalibration);

		if (rss.isFabryPerotSetup())
			{
			//fp arc must not contain ring and fabry perot calibration
			arcRss.getRssCalibration().get(0)._setRing(null);
			arcRss.getRssCalibration().get(0).setRssFabryPerotCalibration(null);
			arcRss.getRssCalibration().get(0).getRssArc(true); // need to add
																// an arc as
																// otherwise
																// there will be
																// no
																// calibration at
																// all.
			}

		// Wavestation and wavelength are updated before the exposure time is looked up, because
		// RssArcDetails.exposureTime reads this setup.
		Utilities.updateWavestationAndWavelength(arcRss);

		// reset some detector and source details
		arcRss.getRssDetector(true).setIterations(1L);
		arcRss.setCycles(1L);
		arcRss.getRssCalibration().get(0).getRssArc(true).setUseDefaultArcLamp(null);
		arcRss.getRssCalibration().get(0).getRssArc(true).setArcLamp(lamp);
		arcRss.getRssDetector(true).setExposureType(ExposureType.ARC);
		double exposureTime = RssArcDetails.exposureTime(arcRss, lamp);
		arcRss.getRssDetector(true).getExposureTime(true).setValue(exposureTime);

		return arcRss;
		}

	private double arcOverhead()
		{
		// A missing iteration count is taken as one.
		long iterations = arc.getIterations() != null ? arc.getIterations() : 1L;
		double overhead = iterations * singleArcOverhead();
		// Only an explicitly set HgAr and ThAr lamp adds a second series plus the lamp change, not
		// a preferred lamp. For example, two iterations at 70 s each give 140 s, or 140 + 140 + 30
		// = 310 s for the combined lamp.
		if (arc.getArcLamp() == ArcLamp.HGAR_AND_THAR)
			{
			overhead += iterations * singleArcOverhead() + LAMP_CHANGE_OVERHEAD;
			}
		return overhead;
		}

	private double singleArcOverhead()
		{
		try
			{
			ArcLamp lamp;
			if (arc.getArcLamp() != null)
				{
				lamp = arc.getArcLamp();
				}
			else
				{
				lamp = RssArcDetails.preferredLamp(rss);
				}
			// With no lamp the exposure time is zero, so the 60 s floor below still applies.
			double exposureTime = lamp != null ? RssArcDetails.exposureTime(rss, lamp) : 0.0;
			double readoutTime = Readouts.singleReadoutTime(rss.getRssDetector(true), DetMode.NORMAL);
			// Each arc is charged at least 60 s of exposure plus one normal-mode readout; a 20 s
			// exposure with a 10 s readout costs 70 s.
			return Math.max(exposureTime, 60.0) + readoutTime;
			}
		catch (Exception e)
			{
			// Checked exceptions from the lookups are wrapped so duration() can be called without
			// a throws clause.
			throw new RuntimeException(e);
			}
		}
	}
