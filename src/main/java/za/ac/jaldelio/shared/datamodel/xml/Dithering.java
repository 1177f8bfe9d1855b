package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.DitheringImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Dithering")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Dithering")
public class Dithering
    extends DitheringImpl
    implements za.ac.jaldelio.datamodel.Dithering
{

    public Dithering() {
        super();
        init();
    }

    @Override
    protected void customInit() {
    }
    
    /**
     * The type name "FakeType-4" also occurs in SalticamDetectorAux. There it lives in the
     * Salticam Phase2 namespace, so the two qualified names do not collide.
     */
    @XmlType(name = "FakeType-4", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    public static class Offset
        extends DitheringImpl.OffsetImpl
    	implements za.ac.jaldelio.datamodel.Offset
    {

        public Offset() {
            super();
            init();
        }

        @Override
        protected void customInit() {
        }
        
    }
    
}
