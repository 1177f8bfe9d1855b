/*
 * Binds the RssPredefinedMask XML type to its generated implementation and exposes it through the
 * datamodel interface of the same name; when a predefined mask is set, the no-slit warnings are
 * not raised.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssPredefinedMaskImpl;

@XmlType(namespace = "", name = "RssPredefinedMask")
@XmlRootElement(namespace = "", name = "RssPredefinedMask")
public class RssPredefinedMask extends RssPredefinedMaskImpl implements za.ac.jaldelio.proposal.datamodel.RssPredefinedMask {

    public RssPredefinedMask() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
