package za.ac.jaldelio.pipt.manager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A proposal template built into the manager. The templates of a phase are listed in the class path
 * resource /templates/phase&lt;phase&gt;/Templates.txt, one per line as "file name|template name";
 * the template files lie in the same folder.
 */
public class Template {

    private final String resource;

    private final String name;

    private Template(String resource, String name) {
        this.resource = resource;
        this.name = name;
    }

    /**
     * @param phase the proposal phase
     * @return the built-in templates for the phase
     */
    public static List<Template> builtinTemplates(int phase) {
        List<Template> templates = new ArrayList<Template>();
        String folder = "/templates/phase" + phase + "/";
        InputStream index = Template.class.getResourceAsStream(folder + "Templates.txt");
        if (index == null) {
            return templates;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(index, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int separator = line.indexOf('|');
                if (separator > 0) {
                    templates.add(new Template(folder + line.substring(0, separator).trim(),
                            line.substring(separator + 1).trim()));
                }
            }
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        return templates;
    }

    /**
     * @return the content of the template (a proposal file)
     */
    public InputStream template() {
        return Template.class.getResourceAsStream(resource);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
