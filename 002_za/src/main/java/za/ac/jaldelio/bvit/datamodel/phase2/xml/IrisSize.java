/*
 * Wraps the BVIT iris size as an XML element with no defaults of its own; Bvit's customInit sets
 * its value to 25 when it is missing.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.IrisSizeImpl;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="IrisSize")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/BVIT/Phase2", name="IrisSize")
public class IrisSize extends IrisSizeImpl {
    public IrisSize() {
        this.init();
    }

    @Override
    protected void customInit() {

    }
}
