package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssWaveplatePatternAux;

/**
 * Holds a list of pattern steps. The nested PatternStepImpl carries the optional HWStation and
 * QWStation values.
 */
@XmlType(namespace="", name="RssWaveplatePatternImpl")
public class RssWaveplatePatternImpl extends RssWaveplatePatternAux {
        /**
         * Get the current value of the PatternStep attribute.
         *
         * @return Value for attribute.
         */
        @Constraints({
            // maxOccurs 8 caps the list at 8 steps: a pattern with 8 steps is allowed, while a
            // ninth would break the constraint. This class has no setter for the list, so changes
            // go through the returned list.
            @Constraint(name="maxOccurs", value="8")
        })
        public XmlElementList<RssWaveplatePattern.PatternStep> getPatternStep() {
            // The raw cast turns the superclass's list into the element-typed list. The element
            // type is not checked at run time.
            return (XmlElementList) super.getPatternStep();
        }

    /**
     * Its own XmlType name ("FakeType-68") keeps this nested type distinct for JAXB.
     */
    @XmlType(namespace="", name="FakeType-68")
    public static class PatternStepImpl extends PatternStepAux {
            /**
             * Get the current value of the HWStation attribute.
             *
             * @return Value for attribute.
             */
            @Constraints({
                // Both stations are optional (minOccurs 0), so either getter may return null.
                // Unlike the other classes, there is no create-on-demand getter here.
                @Constraint(name="minOccurs", value="0")
            })
            public RssWaveStation getHWStation() {
                return super.getHWStation();
            }

            /**
             * Set the current value of the HWStation attribute using the
             * getter/setter.
             *
             * @param value Value to be assigned to the attribute.
             *
             * @throws IllegalArgumentException if a constraint violation
             *                                  occurs or any other problem.
             */
            public void setHWStation(RssWaveStation value) throws IllegalArgumentException {
                 // The string must match _setHWStation. True validates; the NoValidation variant
                 // passes false.
                 assignValue(
                     "_setHWStation",
                     RssWaveStation.class,
                     getHWStation(),
                     value,
                     true);
            }

            /**
             * Set the current value of the HWStation attribute using the
             * getter/setter bypassing the validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void setHWStationNoValidation(RssWaveStation value) {
                 assignValue(
                     "_setHWStation",
                     RssWaveStation.class,
                     getHWStation(),
                     value,
                     false);
            }

            /**
             * Set the current value of the HWStation attribute bypassing the
             * validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void _setHWStation(RssWaveStation value) {
                super.setHWStation(value);
                // The cast to Object keeps this test compiling however RssWaveStation relates to
                // XmlElement. A null value gets no parent link.
                if ((Object)value instanceof XmlElement) {
                    ((XmlElement)(Object)value)._setParent(this);
                }
            }

            /**
             * Get the current value of the QWStation attribute.
             *
             * @return Value for attribute.
             */
            @Constraints({
                @Constraint(name="minOccurs", value="0")
            })
            public RssWaveStation getQWStation() {
                return super.getQWStation();
            }

            /**
             * Set the current value of the QWStation attribute using the
             * getter/setter.
             *
             * @param value Value to be assigned to the attribute.
             *
             * @throws IllegalArgumentException if a constraint violation
             *                                  occurs or any other problem.
             */
            public void setQWStation(RssWaveStation value) throws IllegalArgumentException {
                 // The string must match _setQWStation.
                 assignValue(
                     "_setQWStation",
                     RssWaveStation.class,
                     getQWStation(),
                     value,
                     true);
            }

            /**
             * Set the current value of the QWStation attribute using the
             * getter/setter bypassing the validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void setQWStationNoValidation(RssWaveStation value) {
                 assignValue(
                     "_setQWStation",
                     RssWaveStation.class,
                     getQWStation(),
                     value,
                     false);
            }

            /**
             * Set the current value of the QWStation attribute bypassing the
             * validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void _setQWStation(RssWaveStation value) {
                super.setQWStation(value);
                // Same Object cast as in _setHWStation, for the same reason.
                if ((Object)value instanceof XmlElement) {
                    ((XmlElement)(Object)value)._setParent(this);
                }
            }
    }
}
