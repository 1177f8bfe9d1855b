package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of an ongoing starbust galaxy.
 * 
 * <p>
 * Metallicity: Solar.
 * 
 * <p>
 * From: http://www.galev.org
 * 
 * @see UnparameterizedTemplateSpectrum
 */
public class Galaxy_OngoingStarburst_Solar extends UnparameterizedTemplateSpectrum {

  /**
   * Constructs the ongoing starburst galaxy template spectrum.
   */
  public Galaxy_OngoingStarburst_Solar() {
      // Resolved under the spectrum data directory. The file is only read when the grid is
      // allocated, so a wrong name surfaces then as IllegalArgumentException.
      super("galaxy/salt_starburst_1.0solar.txt");
  }

  /**
   * Returns the name of this spectrum.
   * 
   * @return Galaxy: Ongoing Starburst
   */
  @Override
  public String name() {
      return "Galaxy: Ongoing Starburst";
  }

  /**
   * Returns the detailed information of this spectrum.
   * 
   * @return short description about the {@link UnparameterizedTemplateSpectrum}
   */
  @Override
  public String information() {
      // The text is HTML. <br> separates the description, the burst phase and the source.
      return "Spectrum of a starburst galaxy. Solar metallicity.<br>Ongoing starburst." +
              "<br><br>From: http://www.galev.org";
  }
}
