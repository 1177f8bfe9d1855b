/*
 * Upgrades a tree to schema 6.1 by passing "6.1" to Converter.updateSchemaVersion and rewriting
 * each ArcLamp whose trimmed text is "HgAr and ThAr" to "HgAr;ThAr", at any depth.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

public class ConverterVersion_6_0 {

    public Element convert(Element element) {
        Converter.updateSchemaVersion(element, "6.1");
        updateHgArThAr(element);
        return element;
    }

    private void updateHgArThAr(Element element) {
        if (element.getName().equals("ArcLamp") && element.getTextTrim().equals("HgAr and ThAr")) {
            element.setText("HgAr;ThAr");
        }
        for (Element child : element.elements()) {
            updateHgArThAr(child);
        }
    }

}
