/*
 * Wraps the generated exposure pattern type for XML binding in the HRS Phase 2 schema namespace,
 * narrowing the inherited exposure time getter to return an XmlElementList of ExposureTime
 * entries.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.ExposurePatternAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposurePatternImpl")
public class ExposurePatternImpl extends ExposurePatternAux
{
    /**
     * The constraints record that the list may hold zero or any number of exposure times.
     */
    @Constraints({ @Constraint(name="minOccurs", value="0"), @Constraint(name="maxOccurs", value="unbounded") })
    @Override
    public XmlElementList<ExposureTime> getExposureTime() {
        // The cast is checked against the raw XmlElementList class at run time, so a superclass
        // list of another type fails here with a ClassCastException.
        return (XmlElementList<ExposureTime>)super.getExposureTime();
    }
}
