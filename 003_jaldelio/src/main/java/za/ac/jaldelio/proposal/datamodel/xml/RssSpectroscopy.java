package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssSpectroscopyImpl;

@XmlType(namespace = "", name = "RssSpectroscopy")
@XmlRootElement(namespace = "", name = "RssSpectroscopy")
public class RssSpectroscopy extends RssSpectroscopyImpl {

    public RssSpectroscopy() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
