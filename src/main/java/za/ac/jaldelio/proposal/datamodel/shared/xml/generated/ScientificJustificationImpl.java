/*
 * Holds the path string of the scientific justification, reading it from
 * ScientificJustificationAux and writing it through assignValue. The flag is true from setPath and
 * false from setPathNoValidation.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.ScientificJustificationAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ScientificJustificationImpl")
public class ScientificJustificationImpl extends ScientificJustificationAux {

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void setPath(String value)
            throws IllegalArgumentException {
        assignValue("_setPath", String.class, getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, getPath(), value, false);
    }

    /**
     * The only writer that calls super.setPath directly, named by both setters above.
     */
    public void _setPath(String value) {
        super.setPath(value);
    }
}
