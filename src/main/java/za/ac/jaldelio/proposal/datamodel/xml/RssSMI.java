package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.Binning;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssSMIImpl;

@XmlType(namespace = "", name = "RssSMI")
@XmlRootElement(namespace = "", name = "RssSMI")
public class RssSMI extends RssSMIImpl {

    public RssSMI() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The binnings with which the Slit Mask IFU can be used.
     */
    private static final List<Binning> ALLOWED_BINNINGS = Arrays.asList(new Binning(1, 1), new Binning(1, 2),
            new Binning(2, 1), new Binning(2, 2), new Binning(2, 4), new Binning(4, 2), new Binning(4, 4));

    /**
     * The binnings for which the data reduction of Slit Mask IFU data is supported.
     */
    private static final List<Binning> SUPPORTED_BINNINGS = Arrays.asList(new Binning(2, 2));

    public static boolean isAllowedBinning(Binning binning) {
        return ALLOWED_BINNINGS.contains(binning);
    }

    public static boolean isSupportedBinning(Binning binning) {
        return SUPPORTED_BINNINGS.contains(binning);
    }
}
