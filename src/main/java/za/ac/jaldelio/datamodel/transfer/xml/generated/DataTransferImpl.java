/*
 * JAXB-mapped transfer element that adds constraint metadata and validating setters to the
 * inherited type, version and any-content properties. Each public setter passes assignValue the
 * name of its underscore setter, the value class, the current value and the new value, with a
 * final flag that is true for the validating setter and false for its NoValidation twin. The
 * underscore setter is the one that writes through the superclass setter.
 */
package za.ac.jaldelio.datamodel.transfer.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.transfer.xml.generated.jaxb.DataTransferAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/DataTransfer", name = "DataTransferImpl")
public class DataTransferImpl extends DataTransferAux {
    @Constraints(@Constraint(name = "use", value = "required"))
    @Override
    public String getType() {
        return super.getType();
    }

    @Override
    public void setType(String value) throws IllegalArgumentException {
        assignValue("_setType", String.class, getType(), value, true);
    }

    public void setTypeNoValidation(String value) {
        assignValue("_setType", String.class, getType(), value, false);
    }

    public void _setType(String value) {
        super.setType(value);
    }

    /**
     * Version is required, and its fixed value is "1.0".
     */
    @Constraints({@Constraint(name = "use", value = "required"),
                  @Constraint(name = "fixed", value = "1.0")})
    @Override
    public Double getVersion() {
        return super.getVersion();
    }

    @Override
    public void setVersion(Double value) throws IllegalArgumentException {
        assignValue("_setVersion", Double.class, getVersion(), value, true);
    }

    public void setVersionNoValidation(Double value) {
        assignValue("_setVersion", Double.class, getVersion(), value, false);
    }

    public void _setVersion(Double value) {
        super.setVersion(value);
    }

    @Override
    public XmlElementList<Object> getAny() {
        // The cast assumes the superclass list is an XmlElementList; if it is not, a
        // ClassCastException is thrown here.
        return (XmlElementList<Object>) super.getAny();
    }
}
