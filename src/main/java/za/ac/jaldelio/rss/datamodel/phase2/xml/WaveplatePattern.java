package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.WaveplatePatternImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePattern")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePattern")
public class WaveplatePattern extends WaveplatePatternImpl {

    public WaveplatePattern() {
        init();
    }

    @Override
    protected void customInit() {
        // Nothing to do here
    }

    /**
     * One step of the waveplate pattern, with the half-wave and quarter-wave plate stations.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-45")
    public static class PatternStep extends WaveplatePatternImpl.PatternStepImpl {

        public PatternStep() {
            init();
        }

        @Override
        protected void customInit() {
            // Nothing to do here
        }
    }
}
