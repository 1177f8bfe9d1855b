/*
 * Makes the generated MaximumLunarPhaseImpl bindable by JAXB as both a named type and a document
 * root, and runs its inherited init() on construction.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.MaximumLunarPhaseImpl;

/**
 * The type and the root element share one namespace and name, so the class can be marshalled on
 * its own or nested.
 */
@XmlType(
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6",
        name = "MaximumLunarPhase"
)
@XmlRootElement(
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6",
        name = "MaximumLunarPhase"
)
public class MaximumLunarPhase extends MaximumLunarPhaseImpl {
    public MaximumLunarPhase() {
        init();
    }

    /**
     * Left empty, so this subclass adds no initialization of its own.
     */
    @Override
    protected void customInit() {
    }

}
