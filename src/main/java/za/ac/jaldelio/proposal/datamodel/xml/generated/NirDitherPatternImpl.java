/*
 * Exposes the dither steps of a NIR dither pattern as an XmlElementList, marked with an unbounded
 * maxOccurs constraint.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirDitherPatternAux;

@XmlType(namespace = "", name = "NirDitherPatternImpl")
public class NirDitherPatternImpl extends NirDitherPatternAux {
    public NirDitherPatternImpl() {
    }

    @Override
    @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
    public XmlElementList<NirDitherStep> getDitherStep() {
        // This is a raw cast of the superclass list: null passes through, but a list that is not
        // an XmlElementList throws ClassCastException here.
        return (XmlElementList) super.getDitherStep();
    }

}
