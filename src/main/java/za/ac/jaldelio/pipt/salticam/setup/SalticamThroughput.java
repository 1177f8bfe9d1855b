/*
 * Builds a Salticam throughput spectrum for one filter-array entry as the product of a constant
 * 0.9, fold mirror, optics, the chosen filter and CCD spectra.
 */
package za.ac.jaldelio.pipt.salticam.setup;

import java.util.List;

import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.FoldMirror;
import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;

public class SalticamThroughput {
    /**
     * filterArrayIndex must lie within the procedure's filter array, or List.get throws
     * IndexOutOfBoundsException.
     */
    static public Spectrum getThroughputFilter(Salticam salticam, int filterArrayIndex) {
        List filterArray = salticam.getSalticamProcedure().getSalticamFilterArray();
        // The list is raw, so each element needs this cast to SalticamFilterArray.
        SalticamFilter filter = new SalticamFilter(((SalticamFilterArray)filterArray.get(filterArrayIndex)).getFilter());

        Spectrum fudgeFactor = new ConstantSpectrum(0.9);

        // Return a full model
        return new ProductSpectrum(
            fudgeFactor,
            new FoldMirror(),
            new Optics(),
            filter,
            new CCD());
    }
}
