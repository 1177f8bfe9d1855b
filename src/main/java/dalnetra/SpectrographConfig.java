package dalnetra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A spectrograph configuration preset: a name and its settings. The presets are read from XML of
 * the form
 * <pre>
 * &lt;specconfigs&gt;
 *   &lt;specconfig name="..."&gt;&lt;property name="..." value="..."/&gt;&lt;/specconfig&gt;
 * &lt;/specconfigs&gt;
 * </pre>
 */
public class SpectrographConfig {
    private static List<SpectrographConfig> configs = new ArrayList<SpectrographConfig>();

    private final String name;
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    private SpectrographConfig(String name) {
        this.name = name;
    }

    /**
     * Replaces the presets with those read from the source.
     */
    public static void load(InputSource source) throws Exception {
        NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source).getElementsByTagName("specconfig");
        List<SpectrographConfig> loaded = new ArrayList<SpectrographConfig>();
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            SpectrographConfig config = new SpectrographConfig(element.getAttribute("name"));
            NodeList properties = element.getElementsByTagName("property");
            for (int j = 0; j < properties.getLength(); j++) {
                Element property = (Element) properties.item(j);
                config.properties.put(property.getAttribute("name"), property.getAttribute("value"));
            }
            loaded.add(config);
        }
        configs = Collections.unmodifiableList(loaded);
    }
}
