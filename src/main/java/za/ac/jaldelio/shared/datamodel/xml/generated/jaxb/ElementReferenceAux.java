/*
 * Holds a single reference string, written as a ref attribute on a root element and bound by JAXB
 * through its field.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ElementReferenceAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2")
@XmlRootElement(name = "ElementReferenceAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class ElementReferenceAux extends Phase2XmlElement{
    /**
     * The attribute has no namespace, so it stays unqualified even though elements in the package
     * are qualified; a null ref omits the attribute.
     */
    @XmlAttribute(name="ref")
    protected String ref;

    public ElementReferenceAux() {
        super();
    }
    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        this.ref = value;
    }
}
