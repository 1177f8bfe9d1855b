package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InstrumentSimulationAux;

/**
* 
        A representation of a simulated instrument and image
    
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="InstrumentSimulationImpl")
public class InstrumentSimulationImpl
    extends InstrumentSimulationAux
{


    /**
    * 
            The path or filename of the simulated instrument image
        
    */
    @Override
    public String getPath() {
        return super.getPath();
    }

    /**
    * 
            The path or filename of the simulated instrument image
        
    */
    @Override
    public void setPath(String value)
        throws IllegalArgumentException
    {
        // "_setPath" must match the method below. The current path is read first and passed as the
        // old value, and true marks the validating variant.
        assignValue("_setPath", String.class, this.getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, this.getPath(), value, false);
    }

    /**
     * This calls super directly, because this.setPath would re-enter assignValue and loop.
     */
    public void _setPath(String value) {
        super.setPath(value);
    }


    /**
    * 
            The name of the Instrument
        
    */
    @Override
    public String getName() {
        return super.getName();
    }

    /**
    * 
            The name of the Instrument
        
    */
    @Override
    public void setName(String value)
        throws IllegalArgumentException
    {
        // This follows the same pattern. Renaming _setName without changing this string breaks the
        // link between them.
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, this.getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }


    /**
    * 
                        Any comments to go with the simulated image
                     
    */
    @Override
    @Constraints({
        // Comments are optional (minOccurs 0). Path and name have no such constraint.
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getComments() {
        return super.getComments();
    }

    /**
    * 
                        Any comments to go with the simulated image
                     
    */
    @Override
    public void setComments(String value)
        throws IllegalArgumentException
    {
        assignValue("_setComments", String.class, this.getComments(), value, true);
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, this.getComments(), value, false);
    }

    public void _setComments(String value) {
        super.setComments(value);
    }

}
