/*
 * Binds the XML root element Wait, in the empty namespace, to the inherited WaitImpl model; the
 * constructor runs init() and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.WaitImpl;

@XmlType(namespace = "", name = "Wait")
@XmlRootElement(namespace = "", name = "Wait")
public class Wait extends WaitImpl {

    public Wait() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
