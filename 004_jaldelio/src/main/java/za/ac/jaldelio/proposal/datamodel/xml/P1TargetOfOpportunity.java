/*
 * Binds the target-of-opportunity element and its nested instruments list for JAXB, adding only
 * constructors that call init and empty customInit hooks to the generated types.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1TargetOfOpportunityImpl;

@XmlType(namespace = "", name = "P1TargetOfOpportunity")
@XmlRootElement(namespace = "", name="TargetOfOpportunity")
public class P1TargetOfOpportunity
        extends P1TargetOfOpportunityImpl {
    public P1TargetOfOpportunity () {
        init();
    }

    protected void customInit () {
        // nothing to do
    }

    /**
     * Nested instruments list, bound under its own schema type name.
     */
    @XmlType(namespace = "", name = "FakeType-188")
    public static class Instruments
            extends P1TargetOfOpportunityImpl.InstrumentsImpl {
        public Instruments () {
            init();
        }

        @Override
        protected void customInit () {
            // nothing to do
        }
    }
}
