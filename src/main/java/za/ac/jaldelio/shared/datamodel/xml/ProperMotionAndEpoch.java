package za.ac.jaldelio.shared.datamodel.xml;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.shared.datamodel.xml.generated.ProperMotionAndEpochImpl;

/**
 * Type and root element names must stay equal to the "ProperMotionAndEpoch" QName in
 * ObjectFactory.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ProperMotionAndEpoch")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ProperMotionAndEpoch")
public class ProperMotionAndEpoch extends ProperMotionAndEpochImpl {

    /**
     * Every construction path, including JAXB's, runs init().
     */
    public ProperMotionAndEpoch() {
        init();
    }

    @Override
    protected void customInit() {
        // nothing to do for now
    }

    /**
     * Converts a java.util.Date to the XML calendar form, in the AstronomicalData.UT zone rather
     * than the JVM default zone. A null date throws NullPointerException at setTime.
     */
    @XmlTransient
    public void setEpoch(Date date) {
        GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance(AstronomicalData.UT);
        calendar.setTime(date);
        XMLGregorianCalendar xmlCalendar;
        try {
            // A new DatatypeFactory is obtained on each call. Its checked configuration failure is
            // rethrown unchecked, so callers need not declare it.
            xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException("Datatype configuration exception: ", e);
        }

        // Resolves to the generated setter that takes an XMLGregorianCalendar, not to this method.
        setEpoch(xmlCalendar);
    }
}
