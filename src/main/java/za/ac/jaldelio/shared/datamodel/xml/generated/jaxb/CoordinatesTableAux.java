/*
 * Wraps a single path string as a root XML element of the shared namespace, read and written by
 * JAXB through its field.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CoordinatesTableAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
        "path"
})@XmlRootElement(name = "CoordinatesTableAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class CoordinatesTableAux extends Phase2XmlElement {
    // Stored as the text exactly as read, with no check here that it names anything existing; a
    // null path omits the element on output.
    @XmlElement(name = "Path", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected String path;

    public CoordinatesTableAux() {
        super();
    }
    public String getPath(){
        return this.path;
    }
    public void setPath(String value) {
        this.path = value;
    }

}
