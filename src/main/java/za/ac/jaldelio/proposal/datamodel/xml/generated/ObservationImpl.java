/*
 * Describes an observation: a name, an acquisition, a pipeline config, and three repeatable lists
 * of telescope configs, phase constraints and time restrictions. The single-valued fields follow
 * the getter/setter/NoValidation/underscore-setter scheme. The two setters reach the underscore
 * setter's name through assignValue with a true or false flag, and the underscore setter writes
 * the superclass field and makes an XmlElement value point back to this object. The lists have
 * getters only; the superclass value is cast to XmlElementList on the way out.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ObservationAux;

@XmlType(name = "ObservationImpl", namespace = "")
public class ObservationImpl
    extends ObservationAux
{


    public String getName()
    {
        return super.getName();
    }

    public void setName( String value)
        throws IllegalArgumentException
    {
        // Passes "_setName" as a string, so the literal must match the method name declared below.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation( String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName( String value) {
        super.setName(value);
        // A String is never an XmlElement, so the name never gets a parent; only the super.setName
        // call matters.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    public Acquisition getAcquisition()
    {
        return super.getAcquisition();
    }

    public synchronized Acquisition getAcquisition(boolean ensureExistence)
    {
        // With ensureExistence true and no acquisition, a new Acquisition is installed via
        // _setAcquisition, which bypasses assignValue but links this object as its parent. The
        // method is synchronized so two callers of it cannot each create one.
        if (ensureExistence&&(getAcquisition() == null)) {
            _setAcquisition(XmlElement.newInstance(Acquisition.class));
        }
        return getAcquisition();
    }

    public void setAcquisition( Acquisition value)
        throws IllegalArgumentException
    {
        assignValue("_setAcquisition", Acquisition.class, getAcquisition(), value, true);
    }

    public void setAcquisitionNoValidation( Acquisition value) {
        assignValue("_setAcquisition", Acquisition.class, getAcquisition(), value, false);
    }

    public void _setAcquisition( Acquisition value) {
        super.setAcquisition(value);
        // Sets this object as the parent of a new acquisition. Passing null stores null and skips
        // this step, because instanceof is false for null.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * The annotation allows zero to any number of entries. This class declares no setter for the
     * list; callers reach it only through this getter.
     */
    @Constraints({@Constraint(name="minOccurs",value="0"), @Constraint(name="maxOccurs",value="unbounded")})
    public XmlElementList<TelescopeConfig> getTelescopeConfig()
    {
        // The cast assumes the superclass list is an XmlElementList; a different list type there
        // would make this line throw ClassCastException.
        return ((XmlElementList<TelescopeConfig> ) super.getTelescopeConfig());
    }

    @Constraints({@Constraint(name="minOccurs",value="0"), @Constraint(name="maxOccurs",value="unbounded")})
    public XmlElementList<PhaseConstraint> getPhaseConstraint()
    {
        return ((XmlElementList<PhaseConstraint> ) super.getPhaseConstraint());
    }

    /**
     * Same unbounded, optional list shape as the telescope configs and phase constraints above.
     */
    @Constraints({@Constraint(name="minOccurs",value="0"), @Constraint(name="maxOccurs",value="unbounded")})
    public XmlElementList<TimeRestriction> getTimeRestriction()
    {
        return ((XmlElementList<TimeRestriction> ) super.getTimeRestriction());
    }

    public PipelineConfig getPipelineConfig()
    {
        return super.getPipelineConfig();
    }

    public synchronized PipelineConfig getPipelineConfig(boolean ensureExistence)
    {
        // Lazy creation on the same pattern as getAcquisition(boolean): a repeat call with true
        // returns the instance made the first time.
        if (ensureExistence&&(getPipelineConfig() == null)) {
            _setPipelineConfig(XmlElement.newInstance(PipelineConfig.class));
        }
        return getPipelineConfig();
    }

    public void setPipelineConfig( PipelineConfig value)
        throws IllegalArgumentException
    {
        // Like every public setter here, it is declared to throw IllegalArgumentException, and
        // delegates to assignValue with the flag true.
        assignValue("_setPipelineConfig", PipelineConfig.class, getPipelineConfig(), value, true);
    }

    public void setPipelineConfigNoValidation( PipelineConfig value) {
        assignValue("_setPipelineConfig", PipelineConfig.class, getPipelineConfig(), value, false);
    }

    public void _setPipelineConfig( PipelineConfig value) {
        super.setPipelineConfig(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
