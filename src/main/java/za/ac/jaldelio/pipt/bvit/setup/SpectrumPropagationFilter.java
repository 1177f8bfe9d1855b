/*
 * Holds the combined transmission a source spectrum passes through: the filter from the generation
 * data multiplied by the BVIT throughput. The product is built once in the constructor, and
 * valueAt and free both pass straight on to it.
 */
package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

public class SpectrumPropagationFilter implements Spectrum
{
    private Spectrum spectrum;

    public SpectrumPropagationFilter(
    	Bvit bvit,
        SpectrumGenerationData spectrumGenerationData)
    {
   		// The Bvit settings are read only here, so changes made to the Bvit after construction are
   		// not reflected.
   		this.spectrum = new ProductSpectrum(
   				spectrumGenerationData.getFilter(),
   				BvitThroughput.getThroughputFilter(bvit)
   		);
    }

    @Override
    public double valueAt(double wavelength)
    {
        return spectrum.valueAt(wavelength);
    }

    @Override
    public String name()
    {
        return "spectrum propagation filter";
    }

    @Override
    public String information()
    {
        return "none provided";
    }

    @Override
    public boolean isGridBased()
    {
        // Reports itself as grid-based whatever the wrapped spectrum is.
        return true;
    }

    @Override
    public void free()
    {
        spectrum.free();
    }
}
