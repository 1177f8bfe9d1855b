package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssEtalonPatternImpl;

@XmlType(namespace = "", name = "RssEtalonPattern")
@XmlRootElement(namespace = "", name = "RssEtalonPattern")
public class RssEtalonPattern extends RssEtalonPatternImpl {

    public RssEtalonPattern() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
