package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of a galaxy 1 Gyr post starburst.
 * 
 * <p>
 * Metallicity: Solar metallicity.
 * 
 * <p>
 * From: http://www.galev.org
 */
public class Galaxy_PostStarburst_1Gyr_Solar extends UnparameterizedTemplateSpectrum {

  /**
   * Constructs the post starburst galaxy template spectrum.
   */
  public Galaxy_PostStarburst_1Gyr_Solar() {
      // Resolved under the spectrum data directory. The file is only read when the grid is
      // allocated, so a wrong name surfaces then as IllegalArgumentException.
      super("galaxy/salt_poststarburst_1.0solar.txt");
  }

  /**
   * Returns the name of this spectrum.
   * 
   * @return Post Starburst Galaxy (solar metallicity)
   */
  @Override
  public String name() {
      return "Post Starburst Galaxy (solar metallicity)";
  }

  /**
   * Returns the detailed information of this spectrum.
   * 
   * @return short description about the {@link UnparameterizedTemplateSpectrum}
   */
  @Override
  public String information() {
      // The text is HTML. <br> separates the description, the time since the burst and the source.
      return "Spectrum of a post starburst galaxy. Solar metallicity.<br>1 Gyr post starburst." +
              "<br><br>From: http://www.galev.org";
  }
}
