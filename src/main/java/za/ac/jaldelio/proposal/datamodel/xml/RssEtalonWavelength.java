/*
 * Binds the RssEtalonWavelength XML type to its generated implementation and calls init on
 * construction; RssEtalonPattern reads each instance's value to find its wavelength range.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssEtalonWavelengthImpl;

@XmlType(namespace = "", name = "RssEtalonWavelength")
@XmlRootElement(namespace = "", name = "RssEtalonWavelength")
public class RssEtalonWavelength extends RssEtalonWavelengthImpl {

    public RssEtalonWavelength() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
