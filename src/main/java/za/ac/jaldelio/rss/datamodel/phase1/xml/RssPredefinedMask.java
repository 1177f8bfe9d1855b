/*
 * Maps the RssPredefinedMask element of the Phase1 RSS schema to Java. The constructor calls the
 * inherited init(), and customInit is empty, so its mask type and other fields come from
 * RssPredefinedMaskImpl.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssPredefinedMaskImpl;

@XmlType(name = "RssPredefinedMask", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
@XmlRootElement(name = "RssPredefinedMask", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
public class RssPredefinedMask extends RssPredefinedMaskImpl {

    public RssPredefinedMask() {
        init();
    }

    @Override
    protected void customInit() {
        // Nothing to do here
    }
}
