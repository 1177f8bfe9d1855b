/*
 * Narrows the return type of the inherited getRss to a list of element references and marks it
 * with a constraint that allows any number of entries.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.GroupAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "GroupImpl")
public class GroupImpl
    extends GroupAux
{


    @Override
    @Constraints(
        @Constraint(name = "maxOccurs", value = "unbounded")
    )
    public XmlElementList<ElementReference> getRss() {
        // At run time the cast checks only the raw XmlElementList type; the element type is not
        // checked.
        return ((XmlElementList<ElementReference> ) super.getRss());
    }

}
