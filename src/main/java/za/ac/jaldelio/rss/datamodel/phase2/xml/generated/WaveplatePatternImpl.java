/*
 * Adds constraint metadata and checked setters over the JAXB-bound WaveplatePatternAux. A pattern
 * holds a list of steps, and each step holds two optional wave-station values. Step setters follow
 * one route: the public setter calls assignValue with the _set method's name, the old and new
 * values and a validation flag, and _setX writes through the inherited setter.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.WaveplatePatternAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePatternImpl")
public class WaveplatePatternImpl extends WaveplatePatternAux {


    /**
     * The annotation records an upper bound of 8 steps. The getter itself only narrows the
     * inherited list's type, so the list held by the parent must be an XmlElementList or the cast
     * throws ClassCastException.
     */
    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "8")})
    public XmlElementList<WaveplatePattern.PatternStep> getPatternStep() {
        return (XmlElementList<WaveplatePattern.PatternStep>) super.getPatternStep();
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-25")
    public static class PatternStepImpl
            extends PatternStepAux {

        /**
         * minOccurs 0 marks the station as optional, so callers must allow a null result;
         * getQWStation below carries the same mark.
         */
        @Override
        @Constraints({@Constraint(name = "minOccurs", value = "0")})
        public RssWaveStation getHWStation() {
            return super.getHWStation();
        }

        @Override
        public void setHWStation(RssWaveStation value) throws IllegalArgumentException {
            super.assignValue("_setHWStation", RssWaveStation.class, getHWStation(), value, true);
        }

        public void setHWStationNoValidation(RssWaveStation value) {
            super.assignValue("_setHWStation", RssWaveStation.class, getHWStation(), value, false);
        }

        public void _setHWStation(RssWaveStation value) {
            super.setHWStation(value);
        }

        @Override
        @Constraints({@Constraint(name = "minOccurs", value = "0")})
        public RssWaveStation getQWStation() {
            return super.getQWStation();
        }

        @Override
        public void setQWStation(RssWaveStation value) throws IllegalArgumentException {
            super.assignValue("_setQWStation", RssWaveStation.class, getQWStation(), value, true);
        }

        public void setQWStationNoValidation(RssWaveStation value) {
            super.assignValue("_setQWStation", RssWaveStation.class, getQWStation(), value, false);
        }

        public void _setQWStation(RssWaveStation value) {
            super.setQWStation(value);
        }

    }

}
