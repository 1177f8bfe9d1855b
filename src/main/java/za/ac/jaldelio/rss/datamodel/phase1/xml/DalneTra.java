package za.ac.jaldelio.rss.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.DalneTraImpl;

@XmlType(name = "DalneTra", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
@XmlRootElement(name = "DalneTra", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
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
    @XmlType(name = "FakeType-8", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
    public static class MOS extends DalneTraImpl.MOSImpl {

        public MOS() {
            // MOS has its own init() call in its constructor, separate from the one in the
            // enclosing DalneTra.
            init();
        }

        @Override
        protected void customInit() {
            // Nothing to do here
        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            // The limit is inclusive. A description of 250 characters passes, 251 fails, and a
            // null description is not checked.
            if (getDescription() != null && getDescription().length() > 250) {
                String message = "There are more than 250 characters in the slit mask description.";
                throw new NonSchemaValidationException(message, true);
            }
        }
    }
}
