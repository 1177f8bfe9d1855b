/*
 * Binds the Group element of the RSS Phase 2 namespace to a JAXB class whose content comes from
 * GroupImpl; the constructor runs init(), and customInit is left empty.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.GroupImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Group")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Group")
public class Group extends GroupImpl {
    public Group() {
        init();
    }

    @Override
    protected void customInit() {
    }

}
