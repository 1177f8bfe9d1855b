package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.ElementReferenceAux;

/**
 * Holds one reference string. Setters validate through assignValue and store via _setRef, which is
 * named by string.
 */
@XmlType(name = "ElementReferenceImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class ElementReferenceImpl
    extends ElementReferenceAux
{


    /**
     * Gets the value of the ref property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getRef() {
        return super.getRef();
    }

    /**
     * Sets the value of the ref property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setRef(String value)
        throws IllegalArgumentException
    {
        // The current ref is passed with the new value to assignValue.
        assignValue("_setRef", String.class, getRef(), value, true);
    }

    public void setRefNoValidation(String value)
    {
        assignValue("_setRef", String.class, getRef(), value, false);
    }

    public void _setRef(String value) {
        super.setRef(value);
    }

}
