/*
 * JAXB binding for a data transfer document: any number of child elements plus the Type and
 * Version attributes. With FIELD access, JAXB reads and writes these fields directly rather than
 * going through the accessors below.
 */
package za.ac.jaldelio.datamodel.transfer.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;

/**
 * <p>Java class for the DataTransfer complex type: any number of data model elements, with the (required) type and
 * version of the transfer as attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataTransferAux", namespace = "http://www.jaldelio.ac.za/DataTransfer", propOrder = { "any" })
public class DataTransferAux extends XmlElement {
    // With lax set, children whose names the JAXB context knows become objects of their bound
    // classes, and any others stay as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "Type", required = true)
    protected String type;
    @XmlAttribute(name = "Version", required = true)
    protected Double version;

    public List<Object> getAny() {
        // The list is created on the first call, with this element as owner and "Any" as its name;
        // until then the field stays null.
        if (any == null) {
            any = new XmlElementList<Object>(this, "Any");
        }
        return this.any;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Double getVersion() {
        return version;
    }

    public void setVersion(Double value) {
        this.version = value;
    }
}
