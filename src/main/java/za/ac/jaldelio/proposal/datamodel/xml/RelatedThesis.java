/*
 * Binds the RelatedThesis XML element to its generated implementation. The constructor runs init,
 * and customInit adds no setup of its own.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RelatedThesisImpl;

@XmlType(namespace = "", name = "RelatedThesis")
@XmlRootElement(namespace = "", name = "RelatedThesis")
public class RelatedThesis extends RelatedThesisImpl {

    public RelatedThesis() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
