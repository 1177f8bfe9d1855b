/*
 * Binds the RssPolarimetry phase 2 element to its generated base, calling init() on construction
 * and setting no custom defaults in customInit.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssPolarimetryImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPolarimetry")
public class RssPolarimetry extends RssPolarimetryImpl {

    public RssPolarimetry() {
        init();
    }

    @Override
    protected void customInit() {
    }

}
