/*
 * Maps the RssSpectroscopy element of the Phase1 RSS schema to Java. The constructor calls the
 * inherited init(), and customInit adds nothing, so all fields and behaviour come from
 * RssSpectroscopyImpl.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssSpectroscopyImpl;

@XmlType(name = "RssSpectroscopy", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
@XmlRootElement(name = "RssSpectroscopy", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
public class RssSpectroscopy extends RssSpectroscopyImpl {

    public RssSpectroscopy() {
        init();
    }

    @Override
    protected void customInit() {
        // Nothing to do here
    }
}
