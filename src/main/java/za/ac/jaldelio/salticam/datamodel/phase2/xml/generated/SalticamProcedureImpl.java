/*
 * Narrows the inherited filter-array list getter to an XmlElementList return type.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamProcedureAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamProcedureImpl")
public class SalticamProcedureImpl extends SalticamProcedureAux {

    /**
     * maxOccurs unbounded allows any number of filter arrays; the raw cast on the base List throws
     * ClassCastException if the stored list is not an XmlElementList.
     */
    @Override
    @Constraints(value = @Constraint(name = "maxOccurs", value = "unbounded"))
    public XmlElementList<SalticamFilterArray> getSalticamFilterArray() {
        return (XmlElementList)super.getSalticamFilterArray();
    }

}
