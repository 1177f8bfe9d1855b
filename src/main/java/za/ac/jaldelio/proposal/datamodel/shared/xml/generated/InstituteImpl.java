/*
 * Holds an institute's name and optional department for the shared proposal XML. Each field has a
 * getter that defers to the superclass, a setter that passes true to assignValue and a
 * NoValidation setter that passes false. Each also has an underscore setter whose name is the
 * string handed to assignValue and which writes straight to the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InstituteAux;

/**
* 
        A representation of an Institute structure
    
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="InstituteImpl")
public class InstituteImpl
    extends InstituteAux
{


    /**
    * 
                    The name of the Institution
                
    */
    @Override
    public String getName() {
        return super.getName();
    }

    /**
    * 
                    The name of the Institution
                
    */
    @Override
    public void setName(String value)
        throws IllegalArgumentException
    {
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, this.getName(), value, false);
    }

    public void _setName(String value) {
        // This bypasses assignValue entirely, so calling it directly skips whatever assignValue
        // does around the write.
        super.setName(value);
    }


    /**
    * 
                    The department where the investigator is situated
                
    */
    @Override
    @Constraints({
        // Marks the department as optional (minOccurs 0), unlike the name, which carries no such
        // constraint.
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getDepartment() {
        return super.getDepartment();
    }

    /**
    * 
                    The department where the investigator is situated
                
    */
    @Override
    public void setDepartment(String value)
        throws IllegalArgumentException
    {
        assignValue("_setDepartment", String.class, this.getDepartment(), value, true);
    }

    public void setDepartmentNoValidation(String value) {
        // This takes the same path as setDepartment, but with the final assignValue flag set to
        // false.
        assignValue("_setDepartment", String.class, this.getDepartment(), value, false);
    }

    public void _setDepartment(String value) {
        super.setDepartment(value);
    }

}
