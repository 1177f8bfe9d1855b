/*
 * Wraps a generated JAXB base class for a payload configuration: a name, a type, a guide method,
 * two Boolean flags with declared defaults, an optional calibration filter and neutral density
 * percentage, and a mixed list of instrument elements. Writes go through assignValue along with
 * the property's current value and the name of the matching underscore setter, with true from the
 * plain setter and false from the NoValidation setter. The underscore setters store the value in
 * the superclass and link an XmlElement value to this object as its parent. The instrument list is
 * reached only through its getter.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PayloadConfigAux;

@XmlType(namespace="", name="PayloadConfigImpl")
public class PayloadConfigImpl extends PayloadConfigAux {

/********************************************************************************
*
* Get the value of property  name.
*/

    public String getName() {
       return super.getName();
    }


/********************************************************************************
*
* Set the value of property  name.
*/
    public void setName(String name) throws IllegalArgumentException {
       // The string "_setName" ties this call to the method below; the compiler does not check it,
       // so it must change with any rename.
       assignValue("_setName", String.class, getName(), name, true);
    }


    public void setNameNoValidation(String name) {
       // Identical to setName apart from passing false as the last argument.
       assignValue("_setName", String.class, getName(), name, false);
    }


    public void _setName(String name) {
       super.setName(name);
       // A String can never be an XmlElement, so a name never gets a parent link; the Object cast
       // is needed for the instanceof to compile.
       if ((Object)name instanceof XmlElement) {
           ((XmlElement)(Object)name)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  type.
*/

    public PayloadConfigType getType() {
       return super.getType();
    }


/********************************************************************************
*
* Set the value of property  type.
*/
    public void setType(PayloadConfigType type) throws IllegalArgumentException {
       // The current type is fetched and passed along with the new one, so assignValue sees the
       // old and the new value of the same property.
       assignValue("_setType", PayloadConfigType.class, getType(), type, true);
    }


    public void setTypeNoValidation(PayloadConfigType type) {
       assignValue("_setType", PayloadConfigType.class, getType(), type, false);
    }


    public void _setType(PayloadConfigType type) {
       super.setType(type);
       // PayloadConfigType is an enum with no constant bodies and no interfaces, so its values are
       // never XmlElement instances and this branch never runs.
       if ((Object)type instanceof XmlElement) {
           ((XmlElement)(Object)type)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  guideMethod.
*/

    public GuideMethod getGuideMethod() {
       return super.getGuideMethod();
    }


/********************************************************************************
*
* Set the value of property  guideMethod.
*/
    public void setGuideMethod(GuideMethod guideMethod) throws IllegalArgumentException {
       assignValue("_setGuideMethod", GuideMethod.class, getGuideMethod(), guideMethod, true);
    }


    public void setGuideMethodNoValidation(GuideMethod guideMethod) {
       assignValue("_setGuideMethod", GuideMethod.class, getGuideMethod(), guideMethod, false);
    }


    public void _setGuideMethod(GuideMethod guideMethod) {
       super.setGuideMethod(guideMethod);
       // A guide method gets this configuration as its parent only if the value passed in is an
       // XmlElement.
       if ((Object)guideMethod instanceof XmlElement) {
           ((XmlElement)(Object)guideMethod)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  pellicleConfig.
*/
    @Constraints({
       // Declares false as the default for pellicleConfig; the getter returns a Boolean, so
       // callers must allow for null rather than unboxing it directly.
       @Constraint(name="default", value="false")
    })
    public Boolean isPellicleConfig() {
       return super.isPellicleConfig();
    }


/********************************************************************************
*
* Set the value of property  pellicleConfig.
*/
    public void setPellicleConfig(Boolean pellicleConfig) throws IllegalArgumentException {
       // Boolean properties use the is prefix, so the current value comes from isPellicleConfig
       // rather than a get method.
       assignValue("_setPellicleConfig", Boolean.class, isPellicleConfig(), pellicleConfig, true);
    }


    public void setPellicleConfigNoValidation(Boolean pellicleConfig) {
       assignValue("_setPellicleConfig", Boolean.class, isPellicleConfig(), pellicleConfig, false);
    }


    public void _setPellicleConfig(Boolean pellicleConfig) {
       super.setPellicleConfig(pellicleConfig);
       if ((Object)pellicleConfig instanceof XmlElement) {
           ((XmlElement)(Object)pellicleConfig)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  waitOnOtherInstrument.
*/
    @Constraints({
       // This flag's declared default is true, the opposite of pellicleConfig, so the two flags
       // must not be treated alike.
       @Constraint(name="default", value="true")
    })
    public Boolean isWaitOnOtherInstrument() {
       return super.isWaitOnOtherInstrument();
    }


/********************************************************************************
*
* Set the value of property  waitOnOtherInstrument.
*/
    public void setWaitOnOtherInstrument(Boolean waitOnOtherInstrument) throws IllegalArgumentException {
       assignValue("_setWaitOnOtherInstrument", Boolean.class, isWaitOnOtherInstrument(), waitOnOtherInstrument, true);
    }


    public void setWaitOnOtherInstrumentNoValidation(Boolean waitOnOtherInstrument) {
       assignValue("_setWaitOnOtherInstrument", Boolean.class, isWaitOnOtherInstrument(), waitOnOtherInstrument, false);
    }


    public void _setWaitOnOtherInstrument(Boolean waitOnOtherInstrument) {
       super.setWaitOnOtherInstrument(waitOnOtherInstrument);
       if ((Object)waitOnOtherInstrument instanceof XmlElement) {
           ((XmlElement)(Object)waitOnOtherInstrument)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  salticamOrRssOrHrs.
*/

    public XmlElementList<XmlElement> getSalticamOrRssOrHrs() {
       // The list is typed as XmlElement, so it can hold elements of different instrument types
       // together; this class has no setter for it, and changes are made on the returned list,
       // which is the same object the superclass returned.
       return (XmlElementList<XmlElement>) super.getSalticamOrRssOrHrs();
    }

/********************************************************************************
*
* Get the value of property  calibrationFilter.
*/
    @Constraints({
       // minOccurs 0 makes the calibration filter optional, so null is a valid result.
       @Constraint(name="minOccurs", value="0")
    })
    public CalibrationFilter getCalibrationFilter() {
       return super.getCalibrationFilter();
    }


/********************************************************************************
*
* Set the value of property  calibrationFilter.
*/
    public void setCalibrationFilter(CalibrationFilter calibrationFilter) throws IllegalArgumentException {
       assignValue("_setCalibrationFilter", CalibrationFilter.class, getCalibrationFilter(), calibrationFilter, true);
    }


    public void setCalibrationFilterNoValidation(CalibrationFilter calibrationFilter) {
       assignValue("_setCalibrationFilter", CalibrationFilter.class, getCalibrationFilter(), calibrationFilter, false);
    }


    public void _setCalibrationFilter(CalibrationFilter calibrationFilter) {
       super.setCalibrationFilter(calibrationFilter);
       if ((Object)calibrationFilter instanceof XmlElement) {
           ((XmlElement)(Object)calibrationFilter)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  neutralDensityPercent.
*/
    @Constraints({
       // Also optional, so a missing neutral density reads as null, not zero.
       @Constraint(name="minOccurs", value="0")
    })
    public Long getNeutralDensityPercent() {
       return super.getNeutralDensityPercent();
    }


/********************************************************************************
*
* Set the value of property  neutralDensityPercent.
*/
    public void setNeutralDensityPercent(Long neutralDensityPercent) throws IllegalArgumentException {
       // Passes the old and new Long together with the underscore setter's name, as the other
       // setters do.
       assignValue("_setNeutralDensityPercent", Long.class, getNeutralDensityPercent(), neutralDensityPercent, true);
    }


    public void setNeutralDensityPercentNoValidation(Long neutralDensityPercent) {
       assignValue("_setNeutralDensityPercent", Long.class, getNeutralDensityPercent(), neutralDensityPercent, false);
    }


    public void _setNeutralDensityPercent(Long neutralDensityPercent) {
       super.setNeutralDensityPercent(neutralDensityPercent);
       // Long is final and not an XmlElement, so this test is never true.
       if ((Object)neutralDensityPercent instanceof XmlElement) {
           ((XmlElement)(Object)neutralDensityPercent)._setParent(this);
       }
    }

}
