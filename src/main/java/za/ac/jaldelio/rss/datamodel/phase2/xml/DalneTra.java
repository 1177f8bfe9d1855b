/*
 * Binds the DalneTra element and its nested MOS and DalneTraFile types to the Phase2 namespace for
 * JAXB. Each class calls init from its no-argument constructor and leaves customInit empty, so it
 * adds no defaults beyond what the generated superclasses set.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DalneTraImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTra")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTra")
public class DalneTra extends DalneTraImpl {

    public DalneTra() {
        init();
    }

    @Override
    protected void customInit() {
        // Nothing to do here
    }

    /**
     * MOS slit mask details.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-41")
    public static class MOS extends DalneTraImpl.MOSImpl {

        /**
         * MOS extends the nested MOSImpl, and DalneTraFile below extends MOSImpl.DalneTraFileImpl,
         * so each level matches its generated parent.
         */
        public MOS() {
            init();
        }

        @Override
        protected void customInit() {
            // Nothing to do here
        }

        /**
         * The file with the MOS mask design.
         */
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-42")
        public static class DalneTraFile extends DalneTraImpl.MOSImpl.DalneTraFileImpl {

            public DalneTraFile() {
                init();
            }

            @Override
            protected void customInit() {
                // Nothing to do here
            }
        }
    }
}
