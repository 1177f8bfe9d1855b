/*
 * Binds the RSS dalneTra element (schema type P1RssSlitMask, root element DalneTra) for JAXB. Its
 * nested MOS class adds the one real check, a length limit on the slit mask description.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssDalneTraImpl;

@XmlType(namespace = "", name = "P1RssSlitMask")
@XmlRootElement(namespace = "", name="DalneTra")
public class P1RssDalneTra
        extends P1RssDalneTraImpl {
    public P1RssDalneTra () {
        init();
    }

    protected void customInit() {
    }

    /**
     * MOS entry of the dalneTra; P1Rss.collectWarnings counts its presence as a slit.
     */
    @XmlType(namespace = "", name = "FakeType-192")
    public static class MOS
            extends P1RssDalneTraImpl.MOSImpl {
        public MOS () {
            init();
        }

        @Override
        protected void customInit() {
            // nothing to do
        }

        @Override
        public void performNonSchemaChecking()
        throws NonSchemaValidationException {
            // Null descriptions pass; 250 characters is allowed and 251 throws, which fails
            // validation instead of recording a warning.
            if (this.getDescription() != null && this.getDescription().length() > 250) {
                final String message = "There are more than 250 characters in the slit mask description.";
                throw new NonSchemaValidationException(message, true);
            }
        }
    }
}
