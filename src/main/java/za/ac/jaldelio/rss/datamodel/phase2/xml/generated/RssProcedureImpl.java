/*
 * Manages the two optional pattern children of an RSS procedure: the waveplate pattern and the
 * etalon pattern. Both getters are marked minOccurs 0, so either may be null. Their
 * ensureExistence overloads create a missing pattern with XmlElement.newInstance and store it
 * through the validating setter. Writes go through assignValue, named by the underscore setter,
 * and only the underscore methods touch RssProcedureAux directly.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssProcedureAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssProcedureImpl")
@SuppressWarnings("serial")
public class RssProcedureImpl extends RssProcedureAux {

    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public WaveplatePattern getWaveplatePattern() {
        return super.getWaveplatePattern();
    }

    public WaveplatePattern getWaveplatePattern(boolean ensureExistence) {
        // Only an absent pattern is created; an existing one is returned unchanged, so calling
        // this repeatedly is harmless.
        if (ensureExistence && getWaveplatePattern() == null) {
            setWaveplatePattern(XmlElement.newInstance(WaveplatePattern.class));
        }
        return getWaveplatePattern();
    }

    @Override
    public void setWaveplatePattern(WaveplatePattern value) throws IllegalArgumentException {
        // The validating path passes true; the NoValidation variant below passes false with
        // otherwise identical arguments.
        assignValue("_setWaveplatePattern", WaveplatePattern.class, getWaveplatePattern(), value, true);
    }
    
    public void setWaveplatePatternNoValidation(WaveplatePattern value) {
        assignValue("_setWaveplatePattern", WaveplatePattern.class, getWaveplatePattern(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setWaveplatePattern(WaveplatePattern value) {
        super.setWaveplatePattern(value);
    }
    
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public EtalonPattern getEtalonPattern() {
        return super.getEtalonPattern();
    }

    public EtalonPattern getEtalonPattern(boolean ensureExistence) {
        if (ensureExistence && getEtalonPattern() == null) {
            // The etalon pattern type comes from the shared RSS package but is created and stored
            // the same way as the waveplate pattern.
            setEtalonPattern(XmlElement.newInstance(EtalonPattern.class));
        }
        return getEtalonPattern();
    }

    @Override
    public void setEtalonPattern(EtalonPattern value) throws IllegalArgumentException {
        assignValue("_setEtalonPattern", EtalonPattern.class, getEtalonPattern(), value, true);
    }
    
    public void setEtalonPatternNoValidation(EtalonPattern value) {
        assignValue("_setEtalonPattern", EtalonPattern.class, getEtalonPattern(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setEtalonPattern(EtalonPattern value) {
        super.setEtalonPattern(value);
    }
    
}
