package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of a starburst galaxy with 0.11 &lt; E(B-V) &lt;
 * 0.21.
 * 
 * <p>
 * The wavelength range is from 1235-9945 Angstroms.
 * 
 * <p>
 * From: http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html
 */
public class Galaxy_Starburst_0_11_0_21 extends UnparameterizedTemplateSpectrum {

  /**
   * Constructs the starburst galaxy template spectrum.
   */
  public Galaxy_Starburst_0_11_0_21() {
      // Resolved under the spectrum data directory. The file is only read when the grid is
      // allocated, so a wrong name surfaces then as IllegalArgumentException.
      super("galaxy/starburst_galaxy_0.11_0.21.txt");
  }

  /**
   * Returns the name of this spectrum.
   * 
   * @return Starburst galaxy with 0.11 &lt; E(B-V) &lt; 0.21
   */
  @Override
  public String name() {
      return "Starburst galaxy with 0.11 < E(B-V) < 0.21";
  }

  /**
   * Returns the detailed information of this spectrum.
   * 
   * @return short description about the {@link UnparameterizedTemplateSpectrum}
   */
  @Override
  public String information() {
      return "Spectrum of a starburst galaxy with 0.11 < E(B-V) < 0.21<br>" + 
              "for the wavelength range from 1235 - 9945 \u212B." +
              "<br><br>From: http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html";
  }
}
