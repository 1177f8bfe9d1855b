/*
 * Wraps a generated JAXB base class for a time request, holding year and semester numbers,
 * optional comments, a list of requested contributions and two ExposureTime children. The public
 * setters pass the property's current value, the new value and the name of an underscore setter to
 * assignValue; the plain setter passes true and the NoValidation variant passes false. Each
 * underscore setter writes through to the superclass and gives an XmlElement value this object as
 * its parent. The two ExposureTime getters taking ensureExistence can create an empty child on
 * first use. The contribution list has no setter here and is changed through the list the getter
 * returns.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.P1RequestedContribution;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1TimeRequestAux;

@XmlType(namespace="", name="P1TimeRequestImpl")
public class P1TimeRequestImpl extends P1TimeRequestAux {

/********************************************************************************
*
* Get the value of property  year.
*/

    public Long getYear() {
       return super.getYear();
    }


/********************************************************************************
*
* Set the value of property  year.
*/
    public void setYear(Long year) throws IllegalArgumentException {
       // The current year is read before the call and passed in with the new value, so assignValue
       // receives both the old and the new value. The string must match the _setYear method below.
       assignValue("_setYear", Long.class, getYear(), year, true);
    }


    public void setYearNoValidation(Long year) {
       // Same call as setYear with the final flag set to false.
       assignValue("_setYear", Long.class, getYear(), year, false);
    }


    public void _setYear(Long year) {
       super.setYear(year);
       // Long is final and is not an XmlElement, so this branch never runs; a year never gets a
       // parent link. The cast to Object exists only so the instanceof compiles.
       if ((Object)year instanceof XmlElement) {
           ((XmlElement)(Object)year)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  minimumUsefulTime.
*/

    public ExposureTime getMinimumUsefulTime() {
       return super.getMinimumUsefulTime();
    }
/********************************************************************************
*
* Get the value of property  minimumUsefulTime. If ensureExistence is true, an empty instance
* is created if it doesn't yet exist.
*/

    public synchronized ExposureTime getMinimumUsefulTime(boolean ensureExistence) {
       // Runs under this object's lock; when ensureExistence is true and no value is stored, an
       // empty ExposureTime from XmlElement.newInstance is stored through _setMinimumUsefulTime,
       // which also makes this object its parent. A second call then finds it and returns the same
       // object.
       if (ensureExistence && getMinimumUsefulTime() == null) {
          _setMinimumUsefulTime((za.ac.jaldelio.proposal.datamodel.xml.ExposureTime) XmlElement.newInstance(ExposureTime.class));
       }
       return getMinimumUsefulTime();
    }
/********************************************************************************
*
* Set the value of property  minimumUsefulTime.
*/
    public void setMinimumUsefulTime(ExposureTime minimumUsefulTime) throws IllegalArgumentException {
       assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), minimumUsefulTime, true);
    }


    public void setMinimumUsefulTimeNoValidation(ExposureTime minimumUsefulTime) {
       assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), minimumUsefulTime, false);
    }


    public void _setMinimumUsefulTime(ExposureTime minimumUsefulTime) {
       super.setMinimumUsefulTime(minimumUsefulTime);
       // ExposureTime values that are XmlElement instances are linked back to this request, so a
       // child set here knows its enclosing element.
       if (minimumUsefulTime instanceof XmlElement) {
           ((XmlElement)minimumUsefulTime)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  comments.
*/
    @Constraints({
       // minOccurs 0 marks comments as optional, so getComments can return null when none were
       // given.
       @Constraint(name="minOccurs", value="0")
    })
    public String getComments() {
       return super.getComments();
    }


/********************************************************************************
*
* Set the value of property  comments.
*/
    public void setComments(String comments) throws IllegalArgumentException {
       assignValue("_setComments", String.class, getComments(), comments, true);
    }


    public void setCommentsNoValidation(String comments) {
       assignValue("_setComments", String.class, getComments(), comments, false);
    }


    /**
     * Strings are never XmlElement instances, so comments only get stored in the superclass and no
     * parent is set.
     */
    public void _setComments(String comments) {
       super.setComments(comments);
       if ((Object)comments instanceof XmlElement) {
           ((XmlElement)(Object)comments)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  requestedContribution.
*/
    @Constraints({
       // The list may be empty (minOccurs 0) or hold any number of contributions (maxOccurs
       // unbounded).
       @Constraint(name="minOccurs", value="0"),
       @Constraint(name="maxOccurs", value="unbounded")
    })
    public XmlElementList<P1RequestedContribution> getRequestedContribution() {
       // The cast returns the same object the superclass returned, not a copy, so entries added to
       // or removed from it change this request.
       return (XmlElementList<P1RequestedContribution>) super.getRequestedContribution();
    }

/********************************************************************************
*
* Get the value of property  totalRequestedTime.
*/

    public ExposureTime getTotalRequestedTime() {
       return super.getTotalRequestedTime();
    }
/********************************************************************************
*
* Get the value of property  totalRequestedTime. If ensureExistence is true, an empty instance
* is created if it doesn't yet exist.
*/

    public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence) {
       if (ensureExistence && getTotalRequestedTime() == null) {
          // Same lazy creation as for minimumUsefulTime: the empty ExposureTime goes in through
          // the underscore setter, not through assignValue.
          _setTotalRequestedTime((za.ac.jaldelio.proposal.datamodel.xml.ExposureTime) XmlElement.newInstance(ExposureTime.class));
       }
       return getTotalRequestedTime();
    }
/********************************************************************************
*
* Set the value of property  totalRequestedTime.
*/
    public void setTotalRequestedTime(ExposureTime totalRequestedTime) throws IllegalArgumentException {
       // Reads the current total first so that assignValue is given the old and the new value
       // together with the name of _setTotalRequestedTime.
       assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), totalRequestedTime, true);
    }


    public void setTotalRequestedTimeNoValidation(ExposureTime totalRequestedTime) {
       assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), totalRequestedTime, false);
    }


    public void _setTotalRequestedTime(ExposureTime totalRequestedTime) {
       super.setTotalRequestedTime(totalRequestedTime);
       if (totalRequestedTime instanceof XmlElement) {
           ((XmlElement)totalRequestedTime)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  semester.
*/

    public Long getSemester() {
       return super.getSemester();
    }


/********************************************************************************
*
* Set the value of property  semester.
*/
    public void setSemester(Long semester) throws IllegalArgumentException {
       // Follows the same pattern as setYear; semester is a Long, so null is accepted by the
       // signature.
       assignValue("_setSemester", Long.class, getSemester(), semester, true);
    }


    public void setSemesterNoValidation(Long semester) {
       assignValue("_setSemester", Long.class, getSemester(), semester, false);
    }


    public void _setSemester(Long semester) {
       super.setSemester(semester);
       // As with year, a Long is never an XmlElement, so semester values never get a parent link.
       if ((Object)semester instanceof XmlElement) {
           ((XmlElement)(Object)semester)._setParent(this);
       }
    }

}
