package za.ac.jaldelio.datamodel;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.UUID;

/**
 * Generates codes (such as block or pool codes) which are unique among the elements of the same type in the tree an
 * element belongs to.
 */
public class UniqueCodeGenerator {

    /**
     * Generates a code which no other element of the same class in the tree of the given element has.
     *
     * @param element the element which needs the code
     * @param getterName the name of the getter method of the code, such as "getBlockCode"
     * @return the code
     */
    public static String uniqueCode(XmlElement element, String getterName) {
        XmlElement root = element;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        String code;
        do {
            code = UUID.randomUUID().toString();
        } while (isUsed(root, element, getterName, code));
        return code;
    }

    private static boolean isUsed(XmlElement root, XmlElement element, String getterName, String code) {
        Iterator<XmlElement> elements = root.descendants(true, false);
        while (elements.hasNext()) {
            XmlElement other = elements.next();
            if (other == element || other.getClass() != element.getClass()) {
                continue;
            }
            try {
                Method getter = other.getClass().getMethod(getterName);
                if (code.equals(getter.invoke(other))) {
                    return true;
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("No code getter " + getterName + " for " + other.getClass(), e);
            }
        }
        return false;
    }
}
