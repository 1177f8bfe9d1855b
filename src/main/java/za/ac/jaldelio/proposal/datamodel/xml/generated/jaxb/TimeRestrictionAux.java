package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Empty propOrder, so TimeStart and TimeEnd are unordered. Neither setter compares them, so an end
 * before the start is accepted here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeRestrictionAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "TimeRestrictionAux")
public class TimeRestrictionAux
        extends XmlElement
{

    // An xs:dateTime may omit its timezone. XMLGregorianCalendar.compare can then return
    // INDETERMINATE instead of an ordering.
    @javax.xml.bind.annotation.XmlElement(name = "TimeStart")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeStart;
    @javax.xml.bind.annotation.XmlElement(name = "TimeEnd")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeEnd;

    /**
     * Gets the value of the timeStart property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTimeStart() {
        return timeStart;
    }

    /**
     * Sets the value of the timeStart property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTimeStart(XMLGregorianCalendar value) {
        // XMLGregorianCalendar is mutable and stored by reference, so later changes to the passed
        // object show up here.
        this.timeStart = value;
    }

    /**
     * Gets the value of the timeEnd property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTimeEnd() {
        return timeEnd;
    }

    /**
     * Sets the value of the timeEnd property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTimeEnd(XMLGregorianCalendar value) {
        this.timeEnd = value;
    }

}
