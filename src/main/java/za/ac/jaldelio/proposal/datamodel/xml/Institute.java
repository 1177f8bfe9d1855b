/*
 * Institute element bound to the Institute XML tag that adds a readable toString joining the
 * institute name and its department in brackets.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.InstituteImpl;

/**
 *'The details of an Institute.'
 *
 */
@XmlType(namespace="", name = "Institute")
@XmlRootElement(namespace="", name = "Institute")
public class
Institute extends InstituteImpl{
    public Institute() {
        init();
    }
    
    protected void customInit() {
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // A null name becomes empty, and the space is added only when both name and department are
        // present: name "X" with department "Y" gives "X (Y)", a department "Y" alone gives "(Y)",
        // and both null give an empty string.
        String instituteDepartment = ( (getName() != null) ? getName() : "");
        if(! instituteDepartment.equals("")) {
            if(getDepartment() != null) {
                instituteDepartment += " ";
            }
        }
        instituteDepartment += ((getDepartment() != null) ? "(" + getDepartment() + ")" : "");
        return instituteDepartment;
    }
}
