package za.ac.jaldelio.pipt.common.catalog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Catalog information from the Sesame name resolver.
 */
public class SesameTargetInfo extends CatalogTargetInfo {

    public SesameTargetInfo(String name, double rightAscension, double declination) {
        super(name, rightAscension, declination);
    }

    /**
     * Parses a Sesame XML document: for each Target, the first resolver which gives a J2000 position
     * (jradeg, jdedeg) is used.
     *
     * @return the catalog information by the target names which were looked up
     */
    public static Map<String, CatalogTargetInfo> parse(Document document) {
        Map<String, CatalogTargetInfo> targets = new LinkedHashMap<String, CatalogTargetInfo>();
        for (Element target : document.getRootElement().elements("Target")) {
            String name = target.elementTextTrim("name");
            for (Element resolver : target.elements("Resolver")) {
                String ra = resolver.elementTextTrim("jradeg");
                String dec = resolver.elementTextTrim("jdedeg");
                if (ra != null && dec != null) {
                    String catalogName = resolver.elementTextTrim("oname") != null ? resolver.elementTextTrim("oname") : name;
                    targets.put(name, new SesameTargetInfo(catalogName, Double.parseDouble(ra), Double.parseDouble(dec)));
                    break;
                }
            }
        }
        return targets;
    }
}
