/*
 * Declares the HorizonsEphemerides XML element and its nested OutputInterval type. Both are bound
 * by JAXB to elements of the same name. The outer element adds no defaults of its own.
 * OutputInterval fills in a value of 30 only while its value is still null, so a value read from
 * XML is kept.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.HorizonsEphemeridesImpl;

@XmlType(namespace = "", name = "HorizonsEphemerides")
@XmlRootElement(namespace = "", name = "HorizonsEphemerides")
public class HorizonsEphemerides extends HorizonsEphemeridesImpl {

    public HorizonsEphemerides() {
        init();
    }

    @Override
    protected void customInit() {

    }

    @XmlType(namespace = "", name = "FakeType-142")
    public static class OutputInterval extends OutputIntervalImpl {

        public OutputInterval() {
            init();
        }

        /**
         * Runs from init() in the constructor, so a freshly built interval reads 30 rather than
         * null until something else is set.
         */
        @Override
        protected void customInit() {
            if (getValue() == null) {
                _setValue(30L);
            }

        }
    }
}
