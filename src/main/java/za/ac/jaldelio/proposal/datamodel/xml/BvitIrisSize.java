/*
 * Iris size element, serialized under the root name IrisSize; Bvit creates one when missing and
 * gives it a value of 25.0.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitIrisSizeImpl;

@XmlType(namespace="", name = "BvitIrisSize")
@XmlRootElement(namespace = "", name = "IrisSize")
public class BvitIrisSize extends BvitIrisSizeImpl {

    /**
     * Default constructor
     */
    public BvitIrisSize() {
        init();
    }


    @Override
    protected void customInit() {
    }
}
