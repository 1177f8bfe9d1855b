package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.CoordinatesImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Coordinates")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Coordinates")
public class Coordinates
    extends CoordinatesImpl
{

    /**
     * init() runs only after the generated superclass is fully constructed.
     */
    public Coordinates() {
        super();
        init();
    }

    /**
     * Empty, so this type sets no defaults of its own.
     */
    @Override
    protected void customInit() {
    }
}
