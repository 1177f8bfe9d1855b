/*
 * Models the neutral density filter as a transmission that does not vary with wavelength, derived
 * from the optical density of the selected filter.
 */
package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitNeutralDensityFilter;

public class NeutralDensityFilter extends ConstantSpectrum
{

	public NeutralDensityFilter(BvitNeutralDensityFilter ndFilter)
	{
		super(ndFilterTransmission(ndFilter));
	}
	
	private static double ndFilterTransmission(BvitNeutralDensityFilter ndFilter)
	{
		double ndValue;

        // OPEN has no numeric value, so it counts as density 0, which gives transmission 1. Any
        // other constant's value string is parsed as a number; for example, density 2 gives 10^-2
        // = 0.01.
        if (ndFilter != BvitNeutralDensityFilter.OPEN)
        {
	        ndValue = Double.parseDouble(ndFilter.value());
        }
        else
        {
            ndValue = 0;
        }
        
        // the given 'ndValue' number is not a filter transmission, but an optical density
        return Math.pow(10, -ndValue);
	}
}
