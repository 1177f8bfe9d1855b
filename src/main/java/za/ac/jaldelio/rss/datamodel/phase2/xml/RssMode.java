/*
 * Binds the RssMode phase 2 element, adds no defaults, and declares through choiceGroups which
 * child names belong together.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssModeImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssMode")
public class RssMode extends RssModeImpl {

    public RssMode() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public String [][][] choiceGroups() {
        // The outer array holds groups and each group holds name sets; here there is one group
        // with a single set of three names.
        return new String[][][] {
                {
                        {"Imaging", "Spectroscopy", "FabryPerot"}
                }};
    }
}
