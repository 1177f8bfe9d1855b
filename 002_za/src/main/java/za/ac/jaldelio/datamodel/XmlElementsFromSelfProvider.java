/*
 * Supplies a class loader, per-phase JAXB contexts and a set of detector plugins, each built on
 * first request and then cached in static fields shared by every instance. getPlugins reads the
 * four detector properties resources from the classpath and wraps each one in a DetectorPlugin
 * that uses the shared class loader. getContext builds a context path from the phase's data model
 * packages, a fixed transfer package and the contexts of every plugin, so the plugins are loaded
 * before the first context is created. A failure while loading a plugin or creating a context is
 * rethrown as a runtime exception.
 */
package za.ac.jaldelio.datamodel;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class XmlElementsFromSelfProvider implements XmlElementProvider {
    private static ClassLoader classLoader;
    /**
     * Keyed by phase number, so each phase's context is built once and then reused.
     */
    private static Map<Integer, JAXBContext> contexts = new HashMap<Integer, JAXBContext>();
    private static Set<DetectorPlugin> plugins;
    /**
     * Absolute classpath paths, read in list order by getPlugins.
     */
    private static final List<String> detectorProperties = Arrays.asList("/za/ac/jaldelio/salticam/datamodel/Detector.properties",
            "/za/ac/jaldelio/rss/datamodel/Detector.properties",
            "/za/ac/jaldelio/nir/datamodel/Detector.properties",
            "/za/ac/jaldelio/hrs/datamodel/Detector.properties");

    @Override
    public ClassLoader getClassLoader() {
        if (classLoader == null) {
            classLoader = XmlElement.class.getClassLoader();
        }
        return classLoader;
    }

    @Override
    public JAXBContext getContext(int phase) {
        if (contexts.get(phase) == null) {
            createJAXBContext(phase);
        }
        return contexts.get(phase);
    }

    @Override
    public Set<DetectorPlugin> getPlugins() {
        if (plugins == null) {
            plugins = new HashSet<DetectorPlugin>();
            for (String propertiesFile : detectorProperties) {
                try {
                    // A leading slash makes the path resolve from the classpath root, not from
                    // this class's package.
                    InputStream pluginStream = XmlElementsFromSelfProvider.class.getResourceAsStream(propertiesFile);
                    DetectorPlugin plugin = new DetectorPlugin(pluginStream, getClassLoader());
                    plugins.add(plugin);
                } catch (Exception exception) {
                    throw new DataModelException("Couldn't obtain detector plugin", exception);
                }
            }
        }
        return plugins;
    }

    /**
     * The context path is joined with colons. For example, phase items "a" and "b" plus one plugin
     * context "p" give "a:b:za.ac.jaldelio.datamodel.transfer.xml:p".
     */
    private void createJAXBContext(int phase) {
        StringBuilder contextPath = new StringBuilder();
        for (String contextPathItem : XmlElement.proposalDataModelContext(phase)) {
            contextPath.append(contextPathItem).append(":");
        }
        contextPath.append("za.ac.jaldelio.datamodel.transfer.xml");
        for (DetectorPlugin plugin : getPlugins()) {
            for (String pluginContext : plugin.dataModelContext()) {
                contextPath.append(":").append(pluginContext);
            }
        }
        try {
            // Using the shared loader lets JAXB find the plugin packages as well as the core ones.
            contexts.put(phase, JAXBContext.newInstance(contextPath.toString(), getClassLoader()));
        } catch (JAXBException je) {
            throw new IllegalArgumentException("Cannot create JAXB context", je);
        }
    }
}
