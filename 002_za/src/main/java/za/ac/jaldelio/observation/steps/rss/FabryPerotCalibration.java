/*
 * Builds the payload configuration for an RSS Fabry-Perot ring calibration and charges a fixed 120
 * s for it. The step holds only the calibration entry. fabryPerotCalibration() climbs from that
 * entry to the enclosing calibration block and science setup, copies both, and turns the copy into
 * a single arc exposure whose time comes from the ring parameters. payloadConfigContent flags that
 * copy as in calibration and wraps it in a nighttime calibration payload configuration.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.rss.datamodel.RssRingDetails;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

public class FabryPerotCalibration extends InstrumentProcedureStep
   {
   /**
    * Fixed duration in seconds, charged once per step whatever the iterations or exposure time.
    */
   public static final double FP_CAL_OVERHEAD = 120.0;
   private final RssCalibration.RssFabryPerotCalibration fabryPerotCalibration;

   public FabryPerotCalibration (RssCalibration.RssFabryPerotCalibration fabryPerotCalibration)
      {
      this.fabryPerotCalibration = fabryPerotCalibration;
      }

   public double duration()
      {
      return fabryPerotCalibrationOverhead ();
      }

   public ProposalComponent proposalComponent()
      {
      return new ProposalComponent(ProposalComponent.ProposalComponentType.FABRY_PEROT_CALIBRATION, "FP calibration", 0., duration());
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
      PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig ();
      Rss fpCalibrationRss = fabryPerotCalibration ();
      // Only the built copy is flagged as in calibration; this method does not set the flag on the
      // science setup it was copied from.
      fpCalibrationRss.setInCalibration(true);
      Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent (payloadConfig, Collections.<Instrument>singletonList(fpCalibrationRss));

      return Collections.singletonList (payloadConfigContent);
      }

   private static double fabryPerotCalibrationOverhead ()
      {
      return FP_CAL_OVERHEAD;
      }

   private Rss fabryPerotCalibration () throws Exception
      {
      // The entry is expected to sit inside an RssCalibration inside an Rss; a parent of another
      // type fails at these casts with ClassCastException.
      RssCalibration fpCalibration = (RssCalibration) fabryPerotCalibration.getParent ();
      Rss rss = (Rss) fpCalibration.getParent ();

      Rss fpCalRss = (Rss) rss.copy (false);
      RssCalibration fpCalCalibration = (RssCalibration) fpCalibration.copy (false);
      // The copy keeps only the copied calibration block, so the calibration setup carries no
      // other calibrations.
      fpCalRss.clearCalibrations ();
      fpCalRss.addCalibration (fpCalCalibration);
      // One iteration and one cycle, exposed as an arc, since the calibration is a single
      // exposure.
      fpCalRss.getRssDetector (true).setIterations (1L);
      fpCalRss.setCycles (1L);
      fpCalRss.getRssDetector ().setExposureType (ExposureType.ARC);
      fpCalRss.getRssConfig ().getMode ().getFabryPerot ().getFabryPerotMode ();
      RssFilterId filter = fpCalRss.getRssConfig ().getFilterId ();
      RssInterferenceFilter.centralWavelength (filter.value ());
      Optional<RssRingDetails.RingParameters> optionalRingParameters = RssRingDetails.ringParameters (fpCalRss);
      // Optional.get() throws NoSuchElementException when RssRingDetails finds no ring parameters
      // for the setup, so a setup without them cannot build this calibration.
      RssRingDetails.RingParameters ringParameters = optionalRingParameters.get ();
      double exposureTime = ringParameters.getExposureTime ();
      fpCalRss.getRssDetector ().getExposureTime (true).setValue (exposureTime);

      // for a Fabry-Perot setup the detector calculation uses the ring radius
      if (rss.getRssConfig (true).getMode (true).getFabryPerot () != null)
        fpCalRss.getRssDetector (true).setDetectorCalculation (DetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);

      return fpCalRss;
      }

   }
