/*
 * Binds a Phase 2 Fabry-Perot calibration region to XML, using the namespace and names in its
 * annotations, and extends a generated base class. Its static factory builds a region whose
 * minimum and maximum are each a separate EtalonWavelength created through XmlElement.newInstance.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.FabryPerotCalibrationRegionImpl;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "FabryPerotCalibrationRegion")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "FabryPerotCalibrationRegion")
public class FabryPerotCalibrationRegion extends FabryPerotCalibrationRegionImpl {

	public FabryPerotCalibrationRegion() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}

	/**
	 * Each argument is stored unchanged; for example, (6500.0, 6600.0) gives a minimum of 6500.0
	 * and a maximum of 6600.0.
	 */
	public static FabryPerotCalibrationRegion regionFromWavelengths(double minimumWavelength, double maximumWavelength) {
		FabryPerotCalibrationRegion fpRegion = XmlElement.newInstance(FabryPerotCalibrationRegion.class);

		EtalonWavelength minimumEtalonWavelength = XmlElement.newInstance(EtalonWavelength.class);
		minimumEtalonWavelength._setValue(minimumWavelength);

		EtalonWavelength maximumEtalonWavelength = XmlElement.newInstance(EtalonWavelength.class);
		maximumEtalonWavelength._setValue(maximumWavelength);
        
        // Each bound has its own EtalonWavelength instance, so changing one does not alter the
        // other.
        fpRegion._setMinimumWavelength(minimumEtalonWavelength);
        fpRegion._setMaximumWavelength(maximumEtalonWavelength);
		
		return fpRegion;
	}

}
