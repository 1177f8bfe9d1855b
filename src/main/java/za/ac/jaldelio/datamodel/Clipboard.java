package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clipboard of the application, which holds elements to be pasted elsewhere. Each element is held once, in the
 * order it has been added.
 */
public class Clipboard {

    private static Clipboard instance;

    private final List<XmlElement> content = new ArrayList<>();

    private Clipboard() {
    }

    /**
     * Returns the clipboard.
     *
     * @return the clipboard
     */
    public static synchronized Clipboard getInstance() {
        if (instance == null) {
            instance = new Clipboard();
        }
        return instance;
    }

    /**
     * Adds elements to the clipboard. Elements which are on the clipboard already are not added again.
     *
     * @param elements the elements
     */
    public void addToClipboard(XmlElement... elements) {
        for (XmlElement element : elements) {
            if (element != null && !containsInstance(element)) {
                content.add(element);
            }
        }
    }

    /**
     * Removes an element from the clipboard.
     *
     * @param element the element
     */
    public void removeFromClipboard(XmlElement element) {
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i) == element) {
                content.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the content of the clipboard.
     *
     * @return the elements on the clipboard (an unmodifiable list)
     */
    public List<XmlElement> content() {
        return Collections.unmodifiableList(new ArrayList<>(content));
    }

    /**
     * Returns the elements on the clipboard which are of the given type.
     *
     * @param type the type
     * @return the elements of the type
     */
    public <T> List<T> contentOfType(Class<T> type) {
        List<T> elements = new ArrayList<>();
        for (XmlElement element : content) {
            if (type.isInstance(element)) {
                elements.add(type.cast(element));
            }
        }
        return elements;
    }

    private boolean containsInstance(XmlElement element) {
        for (XmlElement item : content) {
            if (item == element) {
                return true;
            }
        }
        return false;
    }
}
