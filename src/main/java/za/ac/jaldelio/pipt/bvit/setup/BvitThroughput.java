/*
 * Builds the BVIT throughput as one ProductSpectrum of fixed optics, the selected BVIT filter, the
 * neutral density attenuation and the phototube efficiency; the filter and ND choices are read
 * from the given Bvit on each call.
 */
package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

public class BvitThroughput
{
	public static Spectrum getThroughputFilter(Bvit bvit)
	{
        BvitFilter bvitFilter = new BvitFilter(bvit.getFilter().value());
        NeutralDensityFilter ndFilter = new NeutralDensityFilter(bvit.getNeutralDensityFilter());

        return new ProductSpectrum(
        		new Optics(),
        		bvitFilter, 
        		ndFilter, 
        		new PhototubeEfficiency());
	}
}
