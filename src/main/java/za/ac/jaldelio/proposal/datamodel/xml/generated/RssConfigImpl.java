package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssPolarimetry;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssConfigAux;

/**
 * Setters pass assignValue the name of an underscore method, which is invoked by that name. The
 * string and the method name must stay in step.
 */
@XmlType(name="RssConfigImpl", namespace="")
public class RssConfigImpl extends RssConfigAux {
@Override
public RssDalneTra getDalneTra() {
return super.getDalneTra();
}
/**
* Use this method to ensure that rssConfig/dalneTra is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of rssConfig/dalneTra
* @return rssConfig/dalneTra if it is not null, else a new instance of rssConfig/dalneTra
*/
public synchronized RssDalneTra getDalneTra(boolean ensureExistence) {
// Synchronized so that concurrent callers cannot each install a new RssDalneTra. The instance is
// stored through _setDalneTra, so it bypasses validation but is parented to this config. With
// ensureExistence false the result may be null.
if (ensureExistence && getDalneTra() == null) {_setDalneTra(XmlElement.newInstance(RssDalneTra.class));}
return getDalneTra();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setDalneTra(RssDalneTra value) throws IllegalArgumentException {
assignValue("_setDalneTra", RssDalneTra.class, getDalneTra(), value, true);
}
public void setDalneTraNoValidation(RssDalneTra value) {
assignValue("_setDalneTra", RssDalneTra.class, getDalneTra(), value, false);
}
/**
* Sets the field dalneTra to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setDalneTra(RssDalneTra value) {
super.setDalneTra(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
public RssFilterId getFilterId() {
return super.getFilterId();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setFilterId(RssFilterId value) throws IllegalArgumentException {
assignValue("_setFilterId", RssFilterId.class, getFilterId(), value, true);
}
public void setFilterIdNoValidation(RssFilterId value) {
assignValue("_setFilterId", RssFilterId.class, getFilterId(), value, false);
}
/**
* Sets the field filterId to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setFilterId(RssFilterId value) {
super.setFilterId(value);
// Casting to Object lets the instanceof check compile whatever the declared type of value is. A
// null value never matches.
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
@Override
public SalticamFilterName getSalticamFilter() {
return super.getSalticamFilter();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setSalticamFilter(SalticamFilterName value) throws IllegalArgumentException {
assignValue("_setSalticamFilter", SalticamFilterName.class, getSalticamFilter(), value, true);
}
public void setSalticamFilterNoValidation(SalticamFilterName value) {
assignValue("_setSalticamFilter", SalticamFilterName.class, getSalticamFilter(), value, false);
}
/**
* Sets the field salticamFilter to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setSalticamFilter(SalticamFilterName value) {
super.setSalticamFilter(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
/**
 * minOccurs 0 makes polarimetry optional, so it is null unless it was set or requested with
 * ensureExistence true.
 */
@Override
@Constraints(@Constraint(name="minOccurs", value="0"))
public RssPolarimetry getPolarimetry() {
return super.getPolarimetry();
}
/**
* Use this method to ensure that rssConfig/polarimetry is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of rssConfig/polarimetry
* @return rssConfig/polarimetry if it is not null, else a new instance of rssConfig/polarimetry
*/
public synchronized RssPolarimetry getPolarimetry(boolean ensureExistence) {
if (ensureExistence && getPolarimetry() == null) {_setPolarimetry(XmlElement.newInstance(RssPolarimetry.class));}
return getPolarimetry();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setPolarimetry(RssPolarimetry value) throws IllegalArgumentException {
assignValue("_setPolarimetry", RssPolarimetry.class, getPolarimetry(), value, true);
}
public void setPolarimetryNoValidation(RssPolarimetry value) {
assignValue("_setPolarimetry", RssPolarimetry.class, getPolarimetry(), value, false);
}
/**
* Sets the field polarimetry to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setPolarimetry(RssPolarimetry value) {
super.setPolarimetry(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
public RssConfig.FocusPosition getFocusPosition() {
return super.getFocusPosition();
}
/**
* Use this method to ensure that rssConfig/focusPosition is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of rssConfig/focusPosition
* @return rssConfig/focusPosition if it is not null, else a new instance of rssConfig/focusPosition
*/
public synchronized RssConfig.FocusPosition getFocusPosition(boolean ensureExistence) {
// Same pattern as getDalneTra(boolean). An empty FocusPosition is created only on request and is
// stored without validation.
if (ensureExistence && getFocusPosition() == null) {_setFocusPosition(XmlElement.newInstance(RssConfig.FocusPosition.class));}
return getFocusPosition();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setFocusPosition(RssConfig.FocusPosition value) throws IllegalArgumentException {
assignValue("_setFocusPosition", RssConfig.FocusPosition.class, getFocusPosition(), value, true);
}
public void setFocusPositionNoValidation(RssConfig.FocusPosition value) {
assignValue("_setFocusPosition", RssConfig.FocusPosition.class, getFocusPosition(), value, false);
}
/**
* Sets the field focusPosition to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setFocusPosition(RssConfig.FocusPosition value) {
super.setFocusPosition(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
@Override
public RssMode getMode() {
return super.getMode();
}
/**
* Use this method to ensure that rssConfig/mode is never null.
* @param ensureExistence Makes sure that the return value is not null by replacing null with an "empty" instance of rssConfig/mode
* @return rssConfig/mode if it is not null, else a new instance of rssConfig/mode
*/
public synchronized RssMode getMode(boolean ensureExistence) {
// Same pattern. An empty RssMode is created only on request, is stored without validation, and is
// parented to this config.
if (ensureExistence && getMode() == null) {_setMode(XmlElement.newInstance(RssMode.class));}
return getMode();
}
/**
* @param value The value to which the property should be set
*/
@Override
public void setMode(RssMode value) throws IllegalArgumentException {
assignValue("_setMode", RssMode.class, getMode(), value, true);
}
public void setModeNoValidation(RssMode value) {
assignValue("_setMode", RssMode.class, getMode(), value, false);
}
/**
* Sets the field mode to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setMode(RssMode value) {
super.setMode(value);
if (value instanceof XmlElement) {
((XmlElement)value)._setParent(this);
}
}
/**
 * Holds the focus value and its units. The default of 1000 and the fixed units string are declared
 * only as constraints on the getters.
 */
@XmlType(namespace="", name="FakeType-78")
public static class FocusPositionImpl extends RssConfigAux.FocusPositionAux {
/**
* The value for the focus in the given units.
*/
@Override
@Constraints(@Constraint(name="default", value="1000"))
public java.lang.Long getValue() {
// This getter applies no default of its own. It returns exactly what the superclass returns.
return super.getValue();
}
/**
* The value for the focus in the given units.
* @param value The value to which the property should be set
*/
@Override
public void setValue(java.lang.Long value) throws IllegalArgumentException {
// The true flag asks assignValue to validate the new value, which is why this setter declares
// IllegalArgumentException.
assignValue("_setValue", Long.class, getValue(), value, true);
}
public void setValueNoValidation(java.lang.Long value) {
assignValue("_setValue", Long.class, getValue(), value, false);
}
/**
* Sets the field value to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setValue(java.lang.Long value) {
// A Long is never an XmlElement, so the parent branch below never runs.
super.setValue(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
/**
* The units of the focus, fixed to "microns".
*/
@Override
@Constraints(@Constraint(name="fixed", value="microns"))
public java.lang.String getUnits() {
// The fixed constraint names "microns". This getter returns the stored string unchanged.
return super.getUnits();
}
/**
* The units of the focus, fixed to "microns".
* @param value The value to which the property should be set
*/
@Override
public void setUnits(java.lang.String value) throws IllegalArgumentException {
assignValue("_setUnits", String.class, getUnits(), value, true);
}
public void setUnitsNoValidation(java.lang.String value) {
// Passes false, so no validation is requested for the new units string.
assignValue("_setUnits", String.class, getUnits(), value, false);
}
/**
* Sets the field units to the given value without validation. Invoked by name via assignValue.
* @param value The value to which the field should be set
*/
public void _setUnits(java.lang.String value) {
super.setUnits(value);
if ((Object) value instanceof XmlElement) {
((XmlElement)(Object) value)._setParent(this);
}
}
}
}
