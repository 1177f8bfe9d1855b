/*
 * Routes the start and end of a phase constraint through assignValue. The public setter passes
 * true and the NoValidation variant false, and each _set method writes directly to the inherited
 * setter.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PhaseConstraintAux;

/**
 * Implementation that overrides the accessors of the generated phase constraint type.
 */
@XmlType(name = "PhaseConstraintImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class PhaseConstraintImpl extends PhaseConstraintAux{

    @Override
    public Double getPhaseStart() {
        return super.getPhaseStart();
    }

    @Override
    public void setPhaseStart(Double phaseStart) throws IllegalArgumentException {
        // The values are Double wrappers, so null is a possible current or new value. This class
        // applies no range or ordering check between start and end.
        assignValue("_setPhaseStart", Double.class, getPhaseStart(), phaseStart, true);
    }

    public void setPhaseStartNoValidation(Double phaseStart){
        assignValue("_setPhaseStart", Double.class, getPhaseStart(), phaseStart, false);
    }

    /**
     * super is needed here: setPhaseStart is overridden above, and an unqualified call would
     * re-enter assignValue.
     */
    public void _setPhaseStart(Double phaseStart) {
        super.setPhaseStart(phaseStart);
    }

    @Override
    public Double getPhaseEnd() {
        return super.getPhaseEnd();
    }

    @Override
    public void setPhaseEnd(Double phaseEnd) throws IllegalArgumentException {
        // Mirrors the phase-start setter; "_setPhaseEnd" and Double.class must keep matching the
        // method below.
        assignValue("_setPhaseEnd", Double.class, getPhaseEnd(), phaseEnd, true);
    }

    public void setPhaseEndNoValidation(Double phaseEnd){
        assignValue("_setPhaseEnd", Double.class, getPhaseEnd(), phaseEnd, false);
    }

    public void _setPhaseEnd(Double phaseEnd) {
        super.setPhaseEnd(phaseEnd);
    }
}
