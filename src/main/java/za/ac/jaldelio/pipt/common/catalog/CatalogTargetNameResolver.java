package za.ac.jaldelio.pipt.common.catalog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Resolves target names with a catalog. Resolved names are kept, and can be saved and loaded again, so that
 * each name is looked up in the catalog once.
 */
public abstract class CatalogTargetNameResolver {

    private final Map<String, CatalogTargetInfo> resolvedNames = new HashMap<String, CatalogTargetInfo>();

    /**
     * Looks up the given name in the catalog.
     *
     * @return the catalog information, or null if the catalog doesn't know the name
     */
    protected abstract CatalogTargetInfo resolveNameFromCatalog(String name) throws Exception;

    /**
     * Returns the catalog information for the given name, or null if the catalog doesn't know the name.
     */
    public synchronized CatalogTargetInfo resolveName(String name) throws Exception {
        if (!resolvedNames.containsKey(name)) {
            resolvedNames.put(name, resolveNameFromCatalog(name));
        }
        return resolvedNames.get(name);
    }

    /**
     * Loads catalog information saved with saveCatalogInfo (an XML document with a Target element for each
     * name, holding the Name, CatalogName, RightAscension and Declination (in degrees)).
     */
    public synchronized void loadCatalogData(InputStream input) throws DocumentException {
        SAXReader reader = new SAXReader();
        Document document = reader.read(input);
        for (Element target : document.getRootElement().elements("Target")) {
            resolvedNames.put(target.elementText("Name"), new CatalogTargetInfo(target.elementText("CatalogName"),
                    Double.parseDouble(target.elementTextTrim("RightAscension")),
                    Double.parseDouble(target.elementTextTrim("Declination"))));
        }
    }

    /**
     * Saves the catalog information of those of the given names which have been resolved and are known to the
     * catalog.
     */
    public synchronized void saveCatalogInfo(Set<String> names, OutputStream output) throws IOException {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("CatalogTargetData");
        for (String name : new TreeSet<String>(names)) {
            CatalogTargetInfo info = resolvedNames.get(name);
            if (info != null) {
                Element target = root.addElement("Target");
                target.addElement("Name").setText(name);
                target.addElement("CatalogName").setText(info.getName());
                target.addElement("RightAscension").setText(Double.toString(info.getRightAscension()));
                target.addElement("Declination").setText(Double.toString(info.getDeclination()));
            }
        }
        XMLWriter writer = new XMLWriter(output, OutputFormat.createPrettyPrint());
        writer.write(document);
        writer.flush();
    }
}
