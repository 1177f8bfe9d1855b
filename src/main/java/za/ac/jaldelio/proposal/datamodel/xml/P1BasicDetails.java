/*
 * JAXB-bound subclass of the generated basic-details type, mapped to the BasicDetails root
 * element; the constructor runs init() and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1BasicDetailsImpl;

@XmlType(namespace = "", name = "P1BasicDetails")
@XmlRootElement(namespace = "", name = "BasicDetails")
public class P1BasicDetails extends P1BasicDetailsImpl {

    public P1BasicDetails() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }
}
