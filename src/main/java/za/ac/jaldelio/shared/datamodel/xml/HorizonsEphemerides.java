/*
 * Binds the Horizons ephemerides element of the Shared 1.4 schema to its generated base class and
 * adds nothing beyond construction, while the nested output interval type adds a default value.
 * Both constructors call init, like the other data model classes.
 */
package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.HorizonsEphemeridesImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name = "HorizonsEphemerides")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name = "HorizonsEphemerides")
public class HorizonsEphemerides extends HorizonsEphemeridesImpl {

    public HorizonsEphemerides() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The nested type has its own XML type name in the same namespace as the outer element.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name = "HorizonsEphemeridesOutputInterval")
    public static class OutputInterval extends HorizonsEphemeridesImpl.OutputIntervalImpl {

        public OutputInterval() {
            init();
        }

        /**
         * Sets a default of 30 only when no value is present, so a value read from XML is kept.
         */
        @Override
        protected void customInit() {
            if (getValue() == null) {
                _setValue(30L);
            }
        }
    }
}
