/*
 * Binds the predefined slit mask selection to its generated base and to the data model's shared
 * RssPredefinedMask interface. customInit sets no defaults, and collectWarnings adds no warnings.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssPredefinedMaskImpl;

/**
 *
 * This class represents the Predefined Slit Mask selection.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPredefinedMask")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPredefinedMask")
public class RssPredefinedMask extends RssPredefinedMaskImpl implements  za.ac.jaldelio.rss.datamodel.RssPredefinedMask {

    public RssPredefinedMask() {
        init();
    }

    @Override
    protected void customInit() {
    }


    @Override
    protected void collectWarnings() {
        // The method returns with nonSchemaWarnings unchanged whether or not a parent is present.
        if( (getParent() == null) || ((getParent().getParent() == null) && (getParent().getParent() != null)) ) {
            return;
        }
    }

}
