/*
 * Binds the RssImaging phase 2 element to its generated base, calling init() on construction and
 * adding no custom defaults.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssImagingImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssImaging")
public class RssImaging extends RssImagingImpl {

    public RssImaging() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
