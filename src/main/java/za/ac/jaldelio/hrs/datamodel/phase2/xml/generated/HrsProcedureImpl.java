/*
 * Binds the HRS procedure type to its schema name and adds nothing to the inherited behaviour.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsProcedureAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsProcedureImpl")
public class HrsProcedureImpl
    extends HrsProcedureAux
{


}
