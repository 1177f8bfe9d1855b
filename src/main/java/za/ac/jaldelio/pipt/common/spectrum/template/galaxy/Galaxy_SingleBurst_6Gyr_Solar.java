package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of an Old Galaxy.
 * 
 * <p>
 * Metallicity: Solar.
 * 
 * <p>
 * From: http://www.galev.org
 */
public class Galaxy_SingleBurst_6Gyr_Solar extends UnparameterizedTemplateSpectrum {

  /**
   * Constructs the old galaxy template spectrum.
   */
  public Galaxy_SingleBurst_6Gyr_Solar() {
      // Resolved under the spectrum data directory. The file is only read when the grid is
      // allocated, so a wrong name surfaces then as IllegalArgumentException.
      super("galaxy/salt_singleburst_6Gyr_1.0solar.txt");
  }

  /**
   * Returns the name of this spectrum.
   * 
   * @return Old Galaxy (solar metallicity)
   */
  @Override
  public String name() {
      return "Old Galaxy (solar metallicity)";
  }

  /**
   * Returns the detailed information of this spectrum.
   * 
   * @return short description about the {@link UnparameterizedTemplateSpectrum}
   */
  @Override
  public String information() {
      // The text is HTML. <br> separates the star formation history from the source.
      return "Old galaxy. Solar metallicity. Exponentially declining star formation" +
              "<br>rate with timescale 0.25 Gyr; began 6 Gyr ago.<br><br>From: http://www.galev.org";
  }
}
