/*
 * Binds the RssProcedure phase 2 element to its generated base, calling init() on construction and
 * adding no custom defaults.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssProcedureImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssProcedure")
public class RssProcedure extends RssProcedureImpl {

    public RssProcedure() {
        init();
    }

    @Override
    protected void customInit() {
    }

}
