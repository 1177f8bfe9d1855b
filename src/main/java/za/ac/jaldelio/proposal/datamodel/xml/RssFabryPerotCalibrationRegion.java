/*
 * Binds the RssFabryPerotCalibrationRegion XML type, which can also be a root element, to its
 * generated implementation; the constructor calls init and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotCalibrationRegionImpl;

@XmlType(namespace = "", name = "RssFabryPerotCalibrationRegion")
@XmlRootElement(namespace = "", name = "RssFabryPerotCalibrationRegion")
public class RssFabryPerotCalibrationRegion extends RssFabryPerotCalibrationRegionImpl {

    public RssFabryPerotCalibrationRegion() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
