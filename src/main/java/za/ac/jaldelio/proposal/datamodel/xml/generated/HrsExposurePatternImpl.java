/*
 * A JAXB-mapped exposure pattern whose only member exposes its exposure times as an
 * XmlElementList, annotated as allowing zero or more entries.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsExposurePatternAux;

@XmlType(namespace = "", name ="HrsExposurePatternImpl")
public class HrsExposurePatternImpl extends HrsExposurePatternAux {
    @Override
 @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
        @Constraint(name = "maxOccurs", value = "unbounded")
})
    public XmlElementList<ExposureTime> getExposureTime() {
        // A raw cast that requires the list returned by the superclass to be an XmlElementList at
        // runtime, or it throws ClassCastException. There is no setter, so the list is reached
        // only through this getter.
        return (XmlElementList) super.getExposureTime();
    }
}
