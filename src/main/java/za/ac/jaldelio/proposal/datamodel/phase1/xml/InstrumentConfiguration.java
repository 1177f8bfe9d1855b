/*
 * Binds the InstrumentConfiguration element of the Phase 1 proposal namespace to a Java class. The
 * constructor calls the inherited init() and customInit adds nothing, so every field and behaviour
 * is inherited from the generated base class.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.InstrumentConfigurationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "InstrumentConfiguration")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "InstrumentConfiguration")
public class InstrumentConfiguration extends InstrumentConfigurationImpl {

    public InstrumentConfiguration() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
