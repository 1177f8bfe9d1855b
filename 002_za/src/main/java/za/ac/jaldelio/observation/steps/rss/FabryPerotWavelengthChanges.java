/*
 * Charges 5 s for each Fabry-Perot etalon wavelength change within one cycle of an RSS setup.
 * fabryPerotWavelengthChanges() counts the changes from the etalon pattern, fabryPerotOverhead()
 * turns them into seconds, and proposalComponent() labels the step with the count. The lastCycle
 * flag passed in decides whether a return to the first wavelength is counted.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

/** this class creates a step holding the total duration needed for fabry perot
 * wavelength changes. */
public class FabryPerotWavelengthChanges extends InstrumentProcedureStep
   {
   public static final double FP_WAVELENGTH_CHANGE_OVERHEAD = 5.0;

   private final Rss rss;
   /**
    * True for the final cycle, when no move back to the first pattern wavelength follows.
    */
   private final boolean lastCycle;

   public FabryPerotWavelengthChanges (Rss rss, boolean lastCycle)
      {
      this.rss = rss;
      this.lastCycle = lastCycle;
      }

   public double duration()
      {
      return fabryPerotOverhead ();
      }

   public ProposalComponent proposalComponent()
      {
      long wavelengthChanges = fabryPerotWavelengthChanges ();
      // The label uses the singular only for exactly one change, as in 1 FP wavelength change, but
      // 0 or 3 FP wavelength changes.
      return new ProposalComponent(ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE, (wavelengthChanges + " FP wavelength " + (wavelengthChanges != 1L ? "changes" : "change")), 0., duration());
      }

   public boolean isCalibration()
      {
      return false;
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
      return null;
      }

   private double fabryPerotOverhead()
      {
      return fabryPerotWavelengthChanges () * FP_WAVELENGTH_CHANGE_OVERHEAD;
      }

   private long fabryPerotWavelengthChanges()
      {
      // Any missing config, mode, Fabry-Perot mode, procedure or pattern, or an empty wavelength
      // list, means zero changes and zero seconds.
      RssMode mode = rss.getRssConfig () != null ? rss.getRssConfig ().getMode () : null;
      if (mode == null)
         return 0L;
      if (mode.getFabryPerot () == null)
         return 0L;
      EtalonPattern etalonPattern = rss.getRssProcedure () != null ? rss.getRssProcedure ().getEtalonPattern () : null;
      if (etalonPattern == null)
         return 0L;
      XmlElementList<EtalonWavelength> wavelengths = etalonPattern.getWavelength ();
      if (wavelengths.size () == 0)
         return 0L;
      // For a pattern λ1, λ2, λ3 a non-final cycle counts three changes (15 s), including the
      // return to λ1. The last cycle, or a pattern λ1, λ2, λ1, counts two (10 s). A null first
      // wavelength counts as not matching.
      Double firstWavelength = wavelengths.get (0).getValue ();
      Double lastWavelength = wavelengths.get (wavelengths.size () - 1).getValue ();

      // no change back to the first wavelength is needed after the last cycle or if the pattern ends where it starts
      if (lastCycle || firstWavelength != null && firstWavelength.equals (lastWavelength))
         return wavelengths.size () - 1;
      else
         return wavelengths.size ();
      }

   }
