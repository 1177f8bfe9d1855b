/*
 * JAXB-bound holder for a group's list of references under the Rss element, read and written
 * through fields.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "GroupAux", propOrder = {
    "rss"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "GroupAux")
public class GroupAux
    extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
    protected List<ElementReference> rss;

    // Creates the list on the first call, tagged with this owner and the element name "Rss", so
    // the result is never null. There is no setter, so callers edit this live list.
    public List<ElementReference> getRss() {
        if (rss == null) {
            rss = new XmlElementList<ElementReference>(this, "Rss");
        }
        return rss;
    }

}
