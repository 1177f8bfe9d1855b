/*
 * Generated accessor layer for a block observation holding priority, year, block code, pool code,
 * moon, total time, overhead time and semester. Each property has four entry points: a getter that
 * returns the superclass value, a validating setter and a NoValidation setter, and a public
 * underscore setter. Both the validating and NoValidation setters hand the current and new value
 * to assignValue. Within this class, only the underscore setter writes to the superclass. The two
 * ExposureTime properties also have getters that can create an empty element on demand.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.BlockObservationAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", name = "BlockObservationImpl")
public class BlockObservationImpl extends BlockObservationAux {
    @Override
    public Integer getPriority() {
        return super.getPriority();
    }

    /**
     * Passes the underscore setter's name, the value type, the current value, the new value and
     * true to request validation; the NoValidation variant differs only in passing false.
     */
    @Override
    public void setPriority(Integer value) throws IllegalArgumentException {
        assignValue("_setPriority", Integer.class, this.getPriority(), value, true);
    }

    public void setPriorityNoValidation(Integer value) {
        assignValue("_setPriority", Integer.class, this.getPriority(), value, false);
    }

    /**
     * Writes straight to the superclass field. The assignValue calls name this method as a string,
     * so renaming it would leave those strings pointing at a name that no longer exists, with no
     * compile error.
     */
    public void _setPriority(Integer value) {
        super.setPriority(value);
    }

    @Override
    public Long getYear() {
        return super.getYear();
    }

    @Override
    public void setYear(Long value) throws IllegalArgumentException {
        assignValue("_setYear", Long.class, this.getYear(), value, true);
    }

    public void setYearNoValidation(Long value) {
        assignValue("_setYear", Long.class, this.getYear(), value, false);
    }

    public void _setYear(Long value) {
        super.setYear(value);
    }

    @Override
    public String getBlockCode() {
        return super.getBlockCode();
    }

    @Override
    public void setBlockCode(String value) throws IllegalArgumentException {
        // Unlike CalibrationBlock's customInit, BlockObservation's generates no block code, so a
        // code is supplied only through these setters.
        assignValue("_setBlockCode", String.class, this.getBlockCode(), value, true);
    }

    public void setBlockCodeNoValidation(String value) {
        assignValue("_setBlockCode", String.class, this.getBlockCode(), value, false);
    }

    public void _setBlockCode(String value) {
        super.setBlockCode(value);
    }

    /**
     * Marked minOccurs 0, so the pool code is optional in the XML and this getter may return null.
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public String getPoolCode() {
        return super.getPoolCode();
    }

    @Override
    public void setPoolCode(String value) throws IllegalArgumentException {
        assignValue("_setPoolCode", String.class, this.getPoolCode(), value, true);
    }

    public void setPoolCodeNoValidation(String value) {
        assignValue("_setPoolCode", String.class, this.getPoolCode(), value, false);
    }

    public void _setPoolCode(String value) {
        super.setPoolCode(value);
    }

    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
    }

    /**
     * Uses the shared Moon type, the same one CalibrationBlock passes to BlockHelper for its time
     * totals.
     */
    public void setMoonNoValidation(Moon value) {
        assignValue("_setMoon", Moon.class, this.getMoon(), value, false);
    }

    public void _setMoon(Moon value) {
        super.setMoon(value);
    }

    @Override
    public ExposureTime getTotalTime() {
        return super.getTotalTime();
    }

    /**
     * With ensureExistence true and no value yet, a new ExposureTime is created and assigned
     * through the validating setter before returning; with false, the result may be null.
     */
    public ExposureTime getTotalTime(boolean ensureExistence) {
        if (ensureExistence && this.getTotalTime() == null) {
            this.setTotalTime(XmlElement.newInstance(ExposureTime.class));
        }
        return this.getTotalTime();
    }

    @Override
    public void setTotalTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setTotalTime", ExposureTime.class, this.getTotalTime(), value, true);
    }

    public void setTotalTimeNoValidation(ExposureTime value) {
        assignValue("_setTotalTime", ExposureTime.class, this.getTotalTime(), value, false);
    }

    public void _setTotalTime(ExposureTime value) {
        super.setTotalTime(value);
    }

    @Override
    public ExposureTime getOverheadTime() {
        return super.getOverheadTime();
    }

    /**
     * Same create-on-demand rule as getTotalTime(boolean), applied to the overhead time.
     */
    public ExposureTime getOverheadTime(boolean ensureExistence) {
        if (ensureExistence && this.getOverheadTime() == null) {
            this.setOverheadTime(XmlElement.newInstance(ExposureTime.class));
        }
        return this.getOverheadTime();
    }

    @Override
    public void setOverheadTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setOverheadTime", ExposureTime.class, this.getOverheadTime(), value, true);
    }

    public void setOverheadTimeNoValidation(ExposureTime value) {
        assignValue("_setOverheadTime", ExposureTime.class, this.getOverheadTime(), value, false);
    }

    public void _setOverheadTime(ExposureTime value) {
        super.setOverheadTime(value);
    }

    @Override
    public Long getSemester() {
        return super.getSemester();
    }

    @Override
    public void setSemester(Long value) throws IllegalArgumentException {
        assignValue("_setSemester", Long.class, this.getSemester(), value, true);
    }

    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, this.getSemester(), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
    }
}
