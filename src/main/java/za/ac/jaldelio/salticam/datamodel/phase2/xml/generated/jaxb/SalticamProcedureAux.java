package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;

/**
 * JAXB binding holding the ordered sequence of SalticamFilterArray entries for a procedure.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "salticamFilterArray"
})
@XmlRootElement(name = "SalticamProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamProcedureAux
    extends Phase2XmlElement
{

    @XmlElement(name = "SalticamFilterArray", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected List<SalticamFilterArray> salticamFilterArray;

    public List<SalticamFilterArray> getSalticamFilterArray() {
    	// Created lazily, so the getter never returns null. The list is owned by this element and
    	// named "SalticamFilterArray", and entries are added through it because there is no
    	// setter.
    	if (salticamFilterArray == null) {
    		salticamFilterArray = new XmlElementList<SalticamFilterArray>(this, "SalticamFilterArray");
    	}
        return this.salticamFilterArray;
    }

}
