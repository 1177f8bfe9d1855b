package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerotCalibrationRegion;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssProcedureAux;

/**
 * Holds three optional children (WaveplatePattern, EtalonPattern, FabryPerotCalibrationRegion).
 * Each has the same accessor set as the other generated classes: a plain getter, a
 * create-on-demand getter, validating and non-validating setters, and a raw _set method that sets
 * the parent link.
 */
@XmlType(namespace="", name="RssProcedureImpl")
public class RssProcedureImpl extends RssProcedureAux {
    /**
     * Get the current value of the WaveplatePattern attribute.
     *
     * @return Value for attribute.
     */
    @Constraints({
        // minOccurs 0 marks this child as optional. The getter may return null, so callers should
        // check for null or use getWaveplatePattern(true).
        @Constraint(name="minOccurs", value="0")
    })
    public RssWaveplatePattern getWaveplatePattern() {
        return super.getWaveplatePattern();
    }

    /**
     * Get the current value of the WaveplatePattern attribute with a guarantee
     * that it won't be null.
     *
     * @return Value for attribute.
     */
    @SuppressWarnings("unchecked")
    public synchronized RssWaveplatePattern getWaveplatePattern(boolean ensureExistence) {
        // The check and the creation run under this object's lock, so concurrent callers of this
        // method share one new instance. The new child goes through _setWaveplatePattern, which
        // skips validation but still gives it its parent.
        if (ensureExistence && (getWaveplatePattern() == null)) {
            _setWaveplatePattern(XmlElement.<RssWaveplatePattern>newInstance(RssWaveplatePattern.class));
        }
        return getWaveplatePattern();
    }

    /**
     * Set the current value of the WaveplatePattern attribute using the
     * getter/setter.
     *
     * @param value Value to be assigned to the attribute.
     *
     * @throws IllegalArgumentException if a constraint violation occurs or
     *                                  any other problem.
     */
    public void setWaveplatePattern(RssWaveplatePattern value) throws IllegalArgumentException {
         // The string names the raw setter in this class and must change with it if that method is
         // renamed. True requests validation.
         assignValue(
             "_setWaveplatePattern",
             RssWaveplatePattern.class,
             getWaveplatePattern(),
             value,
             true);
    }

    /**
     * Set the current value of the WaveplatePattern attribute using the
     * getter/setter bypassing the validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void setWaveplatePatternNoValidation(RssWaveplatePattern value) {
         // Passing false skips validation; otherwise this is identical to setWaveplatePattern.
         assignValue(
             "_setWaveplatePattern",
             RssWaveplatePattern.class,
             getWaveplatePattern(),
             value,
             false);
    }

    /**
     * Set the current value of the WaveplatePattern attribute bypassing the
     * validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void _setWaveplatePattern(RssWaveplatePattern value) {
        // A null value is stored but gets no parent link, since null is never an instance of
        // XmlElement.
        super.setWaveplatePattern(value);
        if (value instanceof XmlElement) {
            ((XmlElement)value)._setParent(this);
        }
    }

    /**
     * Get the current value of the EtalonPattern attribute.
     *
     * @return Value for attribute.
     */
    @Constraints({
        // Optional like WaveplatePattern, so this may return null.
        @Constraint(name="minOccurs", value="0")
    })
    public RssEtalonPattern getEtalonPattern() {
        return super.getEtalonPattern();
    }

    /**
     * Get the current value of the EtalonPattern attribute with a guarantee
     * that it won't be null.
     *
     * @return Value for attribute.
     */
    @SuppressWarnings("unchecked")
    public synchronized RssEtalonPattern getEtalonPattern(boolean ensureExistence) {
        // Same create-on-demand rule, under the same lock.
        if (ensureExistence && (getEtalonPattern() == null)) {
            _setEtalonPattern(XmlElement.<RssEtalonPattern>newInstance(RssEtalonPattern.class));
        }
        return getEtalonPattern();
    }

    /**
     * Set the current value of the EtalonPattern attribute using the
     * getter/setter.
     *
     * @param value Value to be assigned to the attribute.
     *
     * @throws IllegalArgumentException if a constraint violation occurs or
     *                                  any other problem.
     */
    public void setEtalonPattern(RssEtalonPattern value) throws IllegalArgumentException {
         // The string must match _setEtalonPattern.
         assignValue(
             "_setEtalonPattern",
             RssEtalonPattern.class,
             getEtalonPattern(),
             value,
             true);
    }

    /**
     * Set the current value of the EtalonPattern attribute using the
     * getter/setter bypassing the validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void setEtalonPatternNoValidation(RssEtalonPattern value) {
         assignValue(
             "_setEtalonPattern",
             RssEtalonPattern.class,
             getEtalonPattern(),
             value,
             false);
    }

    /**
     * Set the current value of the EtalonPattern attribute bypassing the
     * validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void _setEtalonPattern(RssEtalonPattern value) {
        super.setEtalonPattern(value);
        if (value instanceof XmlElement) {
            ((XmlElement)value)._setParent(this);
        }
    }

    /**
     * Get the current value of the FabryPerotCalibrationRegion attribute.
     *
     * @return Value for attribute.
     */
    @Constraints({
        // Optional, so this may be null unless fetched with ensureExistence true.
        @Constraint(name="minOccurs", value="0")
    })
    public RssFabryPerotCalibrationRegion getFabryPerotCalibrationRegion() {
        return super.getFabryPerotCalibrationRegion();
    }

    /**
     * Get the current value of the FabryPerotCalibrationRegion attribute with
     * a guarantee that it won't be null.
     *
     * @return Value for attribute.
     */
    @SuppressWarnings("unchecked")
    public synchronized RssFabryPerotCalibrationRegion getFabryPerotCalibrationRegion(boolean ensureExistence) {
        if (ensureExistence && (getFabryPerotCalibrationRegion() == null)) {
            // The child is created empty through the raw setter, so no validation runs on it here.
            _setFabryPerotCalibrationRegion(XmlElement.<RssFabryPerotCalibrationRegion>newInstance(RssFabryPerotCalibrationRegion.class));
        }
        return getFabryPerotCalibrationRegion();
    }

    /**
     * Set the current value of the FabryPerotCalibrationRegion attribute
     * using the getter/setter.
     *
     * @param value Value to be assigned to the attribute.
     *
     * @throws IllegalArgumentException if a constraint violation occurs or
     *                                  any other problem.
     */
    public void setFabryPerotCalibrationRegion(RssFabryPerotCalibrationRegion value) throws IllegalArgumentException {
         // The string must match _setFabryPerotCalibrationRegion.
         assignValue(
             "_setFabryPerotCalibrationRegion",
             RssFabryPerotCalibrationRegion.class,
             getFabryPerotCalibrationRegion(),
             value,
             true);
    }

    /**
     * Set the current value of the FabryPerotCalibrationRegion attribute
     * using the getter/setter bypassing the validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void setFabryPerotCalibrationRegionNoValidation(RssFabryPerotCalibrationRegion value) {
         assignValue(
             "_setFabryPerotCalibrationRegion",
             RssFabryPerotCalibrationRegion.class,
             getFabryPerotCalibrationRegion(),
             value,
             false);
    }

    /**
     * Set the current value of the FabryPerotCalibrationRegion attribute
     * bypassing the validation.
     *
     * @param value Value to be assigned to the attribute.
     */
    public void _setFabryPerotCalibrationRegion(RssFabryPerotCalibrationRegion value) {
        super.setFabryPerotCalibrationRegion(value);
        if (value instanceof XmlElement) {
            ((XmlElement)value)._setParent(this);
        }
    }
}
