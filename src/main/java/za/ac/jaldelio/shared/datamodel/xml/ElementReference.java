package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.generated.ElementReferenceImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ElementReference")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ElementReference")
public class ElementReference
	extends ElementReferenceImpl
	implements Reference
{
    /**
     * XmlTransient, so the last referenced element is runtime state only and is never serialized.
     */
    @XmlTransient
	private XmlElement referencedLast;

	public ElementReference() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}

	@Override
    public void setReferencedLast(XmlElement referencedLast) {
        this.referencedLast = referencedLast;
    }

    public XmlElement getReferencedLast() {
        return referencedLast;
    }

	@Override
	public String toString() {
		ReferenceHandler referenceHandler = referenceHandler();
		// Falls back to placeholder text when there is no handler or when ref resolves to nothing.
		// A dangling reference therefore prints a message instead of throwing.
		return (referenceHandler != null && referenceHandler.get(ref) != null) ? referenceHandler.get(ref).toString() : "<referenced element missing>";
	}
}
