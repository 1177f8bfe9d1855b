package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.CoordinatesTableAux;

/**
 * A single path string. Setters validate through assignValue, and _setPath is the store it names.
 */
@XmlType(name = "CoordinatesTableImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class CoordinatesTableImpl
    extends CoordinatesTableAux
{


    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getPath() {
        return super.getPath();
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setPath(String value)
        throws IllegalArgumentException
    {
        // The old path is passed in next to the new one.
        assignValue("_setPath", String.class, getPath(), value, true);
    }

    public void setPathNoValidation(String value)
    {
        assignValue("_setPath", String.class, getPath(), value, false);
    }

    public void _setPath(String value) {
        super.setPath(value);
    }

}
