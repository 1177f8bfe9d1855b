/*
 * Binds the Phase 1 information element and its nested instruments, instrument entry, instrument
 * simulations and observing conditions types for JAXB. Each class adds only a constructor that
 * calls init and an empty customInit to its generated base type.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.Phase1InfoImpl;

@XmlType(namespace = "", name = "Phase1Info")
@XmlRootElement(namespace = "", name="Phase1Info")
public class Phase1Info
        extends Phase1InfoImpl {
    public Phase1Info() {
        init();
    }

    protected void customInit () {
        // nothing to do
    }

    /**
     * The instruments list, holding nested Instrument entries.
     */
    @XmlType(namespace = "", name = "FakeType-221")
    public static class Instruments
            extends InstrumentsImpl {
        public Instruments () {
            init();
        }

        @Override
        protected void customInit () {
            // nothing to do
        }

        /**
         * This Instrument is the nested JAXB class, not the datamodel Instrument interface that
         * P1Rss implements.
         */
        @XmlType(namespace = "", name = "FakeType-318")
        public static class Instrument
                extends InstrumentsImpl.InstrumentImpl {
            public Instrument () {
                init();
            }

            @Override
            protected void customInit () {
                // nothing to do
            }
        }
    }

    /**
     * Binds the generated instrument simulations type.
     */
    @XmlType(namespace = "", name = "FakeType-223")
    public static class InstrumentSimulations
            extends InstrumentSimulationsImpl {
        public InstrumentSimulations () {
            init();
        }

        @Override
        protected void customInit () {
            // nothing to do
        }
    }

    /**
     * Binds the generated observing conditions type.
     */
    @XmlType(namespace = "", name = "FakeType-224")
    public static class ObservingConditions
            extends ObservingConditionsImpl {
        public ObservingConditions () {
            init();
        }

        @Override
        protected void customInit () {
            // nothing to do
        }
    }
}
