package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ProposalSemesterAux;

/**
 * Every setter in this class passes assignValue the name of a matching underscore method, which is
 * then invoked by that name. Renaming any _set method without changing its string breaks the
 * setter.
 */
@XmlType(name="ProposalSemesterImpl", namespace="")
public class ProposalSemesterImpl extends ProposalSemesterAux {
@Override
public java.lang.Long getYear() {
return super.getYear();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setYear(java.lang.Long value) throws IllegalArgumentException {
// Passes the current and the new value. The true flag asks assignValue to validate, which is why
// this setter declares IllegalArgumentException.
assignValue("_setYear", Long.class, getYear(), value, true);
}
/**
 * Same assignment with false, so no validation is requested and no IllegalArgumentException is
 * declared.
 */
public void setYearNoValidation(java.lang.Long value) {
assignValue("_setYear", Long.class, getYear(), value, false);
}
/**
* Sets the field year to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setYear(java.lang.Long value) {
// The value is stored before the parent link is set. Only XmlElement values get a parent, and a
// null value is skipped because instanceof is false for null.
super.setYear(value);
// The cast to Object lets this check compile. Long is final and does not implement XmlElement, so
// testing it directly is a compile error. The branch can never run for a Long.
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
/**
 * minOccurs 0 makes the element optional, so this getter may return null.
 */
@Override
@Constraints(@Constraint(name="minOccurs", value="0"))
public ProposalSemester.TimeAllocations getTimeAllocations() {
return super.getTimeAllocations();
}
/**
* Use this method to ensure that timeAllocations is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of timeAllocations
* @return timeAllocations if it is not null, else a new instance of timeAllocations
*/
public synchronized ProposalSemester.TimeAllocations getTimeAllocations(boolean ensureExistence) {
// Synchronized so that two concurrent callers of this method cannot both see null and each install
// a new instance. The instance is stored through _setTimeAllocations, so it skips validation but
// still gets this object as its parent. With ensureExistence false this is the plain getter and
// may return null.
if (ensureExistence && getTimeAllocations() == null) {_setTimeAllocations(XmlElement.newInstance(ProposalSemester.TimeAllocations.class));}
return getTimeAllocations();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setTimeAllocations(ProposalSemester.TimeAllocations value) throws IllegalArgumentException {
assignValue("_setTimeAllocations", ProposalSemester.TimeAllocations.class, getTimeAllocations(), value, true);
}
public void setTimeAllocationsNoValidation(ProposalSemester.TimeAllocations value) {
assignValue("_setTimeAllocations", ProposalSemester.TimeAllocations.class, getTimeAllocations(), value, false);
}
/**
* Sets the field timeAllocations to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setTimeAllocations(ProposalSemester.TimeAllocations value) {
super.setTimeAllocations(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
@Constraints(@Constraint(name="minOccurs", value="0"))
public java.lang.String getNightlogSummary() {
return super.getNightlogSummary();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setNightlogSummary(java.lang.String value) throws IllegalArgumentException {
assignValue("_setNightlogSummary", String.class, getNightlogSummary(), value, true);
}
public void setNightlogSummaryNoValidation(java.lang.String value) {
assignValue("_setNightlogSummary", String.class, getNightlogSummary(), value, false);
}
/**
* Sets the field nightlogSummary to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setNightlogSummary(java.lang.String value) {
super.setNightlogSummary(value);
// The Object cast is needed because String is final and cannot be an XmlElement, so this branch
// never runs.
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
/**
 * The list may be empty and has no upper limit on its size.
 */
@Override
@Constraints({@Constraint(name="minOccurs", value="0"),
@Constraint(name="maxOccurs", value="unbounded")})
public XmlElementList<TimeTransfer> getTimeTransfer() {
// At run time the cast checks only for XmlElementList. If the superclass holds any other list
// type, this throws ClassCastException.
return (XmlElementList<TimeTransfer>) super.getTimeTransfer();
}
@Override
@Constraints(@Constraint(name="minOccurs", value="0"))
public ProposalSemester.BlockVisits getBlockVisits() {
return super.getBlockVisits();
}
/**
* Use this method to ensure that blockVisits is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of blockVisits
* @return blockVisits if it is not null, else a new instance of blockVisits
*/
public synchronized ProposalSemester.BlockVisits getBlockVisits(boolean ensureExistence) {
// Same null-replacement pattern as getTimeAllocations(boolean): synchronized, stored without
// validation, and parented to this object.
if (ensureExistence && getBlockVisits() == null) {_setBlockVisits(XmlElement.newInstance(ProposalSemester.BlockVisits.class));}
return getBlockVisits();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setBlockVisits(ProposalSemester.BlockVisits value) throws IllegalArgumentException {
assignValue("_setBlockVisits", ProposalSemester.BlockVisits.class, getBlockVisits(), value, true);
}
public void setBlockVisitsNoValidation(ProposalSemester.BlockVisits value) {
assignValue("_setBlockVisits", ProposalSemester.BlockVisits.class, getBlockVisits(), value, false);
}
/**
* Sets the field blockVisits to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setBlockVisits(ProposalSemester.BlockVisits value) {
super.setBlockVisits(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
/**
 * No minOccurs constraint is declared for outreach, unlike timeAllocations, blockVisits and
 * nightlogSummary.
 */
@Override
public Outreach getOutreach() {
return super.getOutreach();
}
/**
* Use this method to ensure that outreach is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of outreach
* @return outreach if it is not null, else a new instance of outreach
*/
public synchronized Outreach getOutreach(boolean ensureExistence) {
// Creates an empty Outreach only when asked to. Otherwise the result may be null.
if (ensureExistence && getOutreach() == null) {_setOutreach(XmlElement.newInstance(Outreach.class));}
return getOutreach();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setOutreach(Outreach value) throws IllegalArgumentException {
assignValue("_setOutreach", Outreach.class, getOutreach(), value, true);
}
public void setOutreachNoValidation(Outreach value) {
assignValue("_setOutreach", Outreach.class, getOutreach(), value, false);
}
/**
* Sets the field outreach to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setOutreach(Outreach value) {
super.setOutreach(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
public java.lang.String getAbstract() {
return super.getAbstract();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setAbstract(java.lang.String value) throws IllegalArgumentException {
assignValue("_setAbstract", String.class, getAbstract(), value, true);
}
public void setAbstractNoValidation(java.lang.String value) {
assignValue("_setAbstract", String.class, getAbstract(), value, false);
}
/**
* Sets the field abstract to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setAbstract(java.lang.String value) {
super.setAbstract(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
@Override
public java.lang.Long getSemester() {
return super.getSemester();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setSemester(java.lang.Long value) throws IllegalArgumentException {
assignValue("_setSemester", Long.class, getSemester(), value, true);
}
public void setSemesterNoValidation(java.lang.Long value) {
assignValue("_setSemester", Long.class, getSemester(), value, false);
}
/**
* Sets the field semester to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setSemester(java.lang.Long value) {
super.setSemester(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
@Override
public ProposalSemester.Blocks getBlocks() {
return super.getBlocks();
}
/**
* Use this method to ensure that blocks is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of blocks
* @return blocks if it is not null, else a new instance of blocks
*/
public synchronized ProposalSemester.Blocks getBlocks(boolean ensureExistence) {
// Same pattern: an empty Blocks is created and parented only when ensureExistence is true and none
// is present.
if (ensureExistence && getBlocks() == null) {_setBlocks(XmlElement.newInstance(ProposalSemester.Blocks.class));}
return getBlocks();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setBlocks(ProposalSemester.Blocks value) throws IllegalArgumentException {
assignValue("_setBlocks", ProposalSemester.Blocks.class, getBlocks(), value, true);
}
public void setBlocksNoValidation(ProposalSemester.Blocks value) {
assignValue("_setBlocks", ProposalSemester.Blocks.class, getBlocks(), value, false);
}
/**
* Sets the field blocks to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setBlocks(ProposalSemester.Blocks value) {
super.setBlocks(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
public java.lang.String getTitle() {
return super.getTitle();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setTitle(java.lang.String value) throws IllegalArgumentException {
assignValue("_setTitle", String.class, getTitle(), value, true);
}
public void setTitleNoValidation(java.lang.String value) {
assignValue("_setTitle", String.class, getTitle(), value, false);
}
/**
* Sets the field title to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setTitle(java.lang.String value) {
super.setTitle(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
@Override
public java.lang.String getReadMe() {
return super.getReadMe();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setReadMe(java.lang.String value) throws IllegalArgumentException {
assignValue("_setReadMe", String.class, getReadMe(), value, true);
}
public void setReadMeNoValidation(java.lang.String value) {
assignValue("_setReadMe", String.class, getReadMe(), value, false);
}
/**
* Sets the field readMe to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setReadMe(java.lang.String value) {
super.setReadMe(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
@Override
public ProposalSemester.Pools getPools() {
return super.getPools();
}
/**
* Use this method to ensure that pools is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of pools
* @return pools if it is not null, else a new instance of pools
*/
public synchronized ProposalSemester.Pools getPools(boolean ensureExistence) {
// Same pattern: an empty Pools is created and parented only when ensureExistence is true and none
// is present.
if (ensureExistence && getPools() == null) {_setPools(XmlElement.newInstance(ProposalSemester.Pools.class));}
return getPools();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setPools(ProposalSemester.Pools value) throws IllegalArgumentException {
assignValue("_setPools", ProposalSemester.Pools.class, getPools(), value, true);
}
public void setPoolsNoValidation(ProposalSemester.Pools value) {
assignValue("_setPools", ProposalSemester.Pools.class, getPools(), value, false);
}
/**
* Sets the field pools to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setPools(ProposalSemester.Pools value) {
super.setPools(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
/**
 * Wrapper whose only content is the TimeAllocation list. The list may hold any number of entries,
 * including none.
 */
@XmlType(namespace="", name="FakeType-74")
public static class TimeAllocationsImpl extends ProposalSemesterAux.TimeAllocationsAux {
@Override
@Constraints({@Constraint(name="minOccurs", value="0"),
@Constraint(name="maxOccurs", value="unbounded")})
public XmlElementList<TimeAllocation> getTimeAllocation() {
return (XmlElementList<TimeAllocation>) super.getTimeAllocation();
}
} // TimeAllocationsImpl
@XmlType(namespace="", name="FakeType-75")
public static class PoolsImpl extends ProposalSemesterAux.PoolsAux {
@Override
@Constraints({@Constraint(name="minOccurs", value="0"),
@Constraint(name="maxOccurs", value="unbounded")})
public XmlElementList<Pool> getPool() {
return (XmlElementList<Pool>) super.getPool();
}
} // PoolsImpl
/**
 * Wrapper around the BlockVisit list. The list may be empty or of any length.
 */
@XmlType(namespace="", name="FakeType-76")
public static class BlockVisitsImpl extends ProposalSemesterAux.BlockVisitsAux {
@Override
@Constraints({@Constraint(name="minOccurs", value="0"),
@Constraint(name="maxOccurs", value="unbounded")})
public XmlElementList<BlockVisit> getBlockVisit() {
return (XmlElementList<BlockVisit>) super.getBlockVisit();
}
} // BlockVisitsImpl
/**
 * Wrapper around the Block list. The list may be empty or of any length.
 */
@XmlType(namespace="", name="FakeType-77")
public static class BlocksImpl extends ProposalSemesterAux.BlocksAux {
@Override
@Constraints({@Constraint(name="minOccurs", value="0"),
@Constraint(name="maxOccurs", value="unbounded")})
public XmlElementList<Block> getBlock() {
return (XmlElementList<Block>) super.getBlock();
}
} // BlocksImpl
}
