package za.ac.jaldelio.pipt.common.convert;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/************************************
 * Contains some static convenience methods to support conversions.
 * 
 */
public class ConversionSupport {

	/**
	 * Looks for all descendant elements of the given element with the specified QName.
	 * 
	 * @return A list of descendants of the specified element with the given QName
	 * @param element Element to find match in
	 * @param elementQName QName to match against
	 */
	public static List<?> getDescendants(Element element, QName elementQName) {
		List<Element> searchList = new ArrayList<Element>();
		addDescendants(element, elementQName, searchList);
		return searchList;
	}

	private static void addDescendants(Element element, QName elementQName,
			List<Element> searchList) {
		// The starting element itself is included when it matches, not only its descendants.
		if (element.getQName().equals(elementQName))
			searchList.add(element);
		for (Object e : element.elements()) {
            addDescendants((Element) e, elementQName, searchList);
        }
	}

	/**
	 * Renames the element as is supplied by the QName.
	 * 
	 * @return The element renamed. This will be the same reference passed to this method.
	 * @param parent Parent element that will contain the child element
	 * @param oldQName QName of child element to find
	 * @param newQName QName to assign to child element
	 */
	public static Element renameElement(Element parent, QName oldQName, QName newQName) {
		// Only the first matching child is renamed; when there is none, element is null and
		// setQName throws.
		Element element = parent.element(oldQName);
		element.setQName(newQName);
		return element;
	}

	public static void changeNamespace(Element element, Namespace oldNamespace, Namespace newNamespace) {
		if (element.getNamespace().equals(oldNamespace)) {
			QName newQName = QName.get(element.getName(), newNamespace);
			element.setQName(newQName);
			element.remove(oldNamespace);
		}
		for (Object child : element.elements()) {
            changeNamespace((Element) child, oldNamespace, newNamespace);
        }
	}

	public static void changeNamespace(Element element, String oldNamespaceURI, String newNamespaceURI) {
		if (element.getNamespaceURI().equals(oldNamespaceURI)) {
			Namespace oldNamespace = element.getNamespace();
			// The prefix is kept and only the URI changes, e.g. prefix rss moving from
			// .../RSS/Phase2/1.8 to .../RSS/Phase2/1.9.
			Namespace newNamespace = Namespace.get(element.getNamespacePrefix(), newNamespaceURI);
			QName newQName = QName.get(element.getName(), newNamespace);
			element.setQName(newQName);
			element.remove(oldNamespace);
			// The old declaration is also dropped from the root, where it may be declared for the
			// whole document; the element must be attached to a document.
			element.getDocument().getRootElement().remove(oldNamespace);
		}
        for (Object child : element.elements()) {
            changeNamespace((Element) child, oldNamespaceURI, newNamespaceURI);
        }
	}

	/**
	 * This just tries to find an child element and remove it.
	 */
	public static void removeElement(Element parent, QName childQName) {
		// Only the first child with this QName is removed.
		Element element = parent.element(childQName);
		parent.remove(element);
	}

	public static void removeElement(Element parent, String childName, String namespaceURI) {
		Element element = null;
        for (Object o : parent.elements()) {
            Element child = (Element) o;
            if (child.getName().equals(childName) && child.getNamespaceURI().equals(namespaceURI)) {
                element = child;
                break;
            }
        }
		if (element != null)
			parent.remove(element);
	}

	public static Element moveElement(Element parent, Element newParent, QName childQName) {
		// Throws IndexOutOfBoundsException when parent has no such child.
		Element element = parent.elements(childQName).get(0);
		parent.remove(element);
		newParent.add(element);
		return element;
	}

	public static void moveElements(Element oldParent, Element newParent, QName elementName) {
		List<?> elements = oldParent.elements(elementName);
		for (Object element1 : elements) {
			// Only elements still attached to oldParent are moved.
			if (((Element) element1).getParent().equals(oldParent)) {
				oldParent.remove((Element) element1);
				newParent.add((Element) element1);
			}
		}
	}

	public static boolean elementExists(Element parent, QName childQName) {
		return parent.elements(childQName).size() > 0;
	}

	public static Element insertBefore(Element parent, QName childQName, QName refQName) {
		Element newNode = parent.addElement(childQName);
		// addElement serves only to create the node; detaching it lets the list insertion below
		// place it.
		parent.remove(newNode);	// the new node is inserted before the reference node below
		Element refNode = parent.element(refQName);
		return insertBefore(parent, newNode, refNode);
	}

	public static Element insertBefore(Element parent, Element newNode, Element refNode) {
		// dom4j's elements() list is backed by the parent, so adding to it inserts into the
		// parent's content.
		List list = parent.elements();
		int indexOfRefNode = list.indexOf(refNode);
		// If refNode is not a child of parent, indexOf gives -1 and add throws
		// IndexOutOfBoundsException.
		list.add(indexOfRefNode, newNode);
		return newNode;
	}

	/**
	 * Returns the index (in the list of child elements) just after the last child whose name is one of
	 * the given names, or 0 if there is no such child.
	 */
	public static int findIndexAfter(Element parent, String[] names) {
		List<String> nameList = java.util.Arrays.asList(names);
		List<Element> children = parent.elements();
		for (int i = children.size() - 1; i >= 0; i--) {
			if (nameList.contains(children.get(i).getName())) {
				return i + 1;
			}
		}
		return 0;
	}

	/**
	 * Returns the element and all its descendants with the given (local) name, in document order.
	 */
	static List<Element> descendants(Element element, String name) {
		List<Element> found = new ArrayList<Element>();
		if (element.getName().equals(name))
			found.add(element);
		for (Element child : element.elements()) {
			found.addAll(descendants(child, name));
		}
		return found;
	}

	/**
	 * Replaces the text of the element and all its descendants with the given (local) name whose
	 * trimmed text is oldText by newText.
	 */
	static void replaceText(Element element, String name, String oldText, String newText) {
		for (Element e : descendants(element, name)) {
			if (e.getTextTrim().equals(oldText))
				e.setText(newText);
		}
	}

	/**
	 * Returns the namespace with the given URI used by the element or one of its descendants, or a
	 * namespace with the given prefix and URI if there is none.
	 */
	static Namespace namespaceForURI(Element element, String namespaceURI, String defaultPrefix) {
		if (element.getNamespaceURI().equals(namespaceURI))
			return element.getNamespace();
		for (Element child : element.elements()) {
			Namespace namespace = namespaceForURI(child, namespaceURI, null);
			if (namespace != null)
				return namespace;
		}
		return defaultPrefix != null ? Namespace.get(defaultPrefix, namespaceURI) : null;
	}

	public static void replace(Element oldNode, Element newNode) {
		Element parent = oldNode.getParent();
		// Inserted before removal, so the new node takes exactly the old node's position.
		insertBefore(parent, newNode, oldNode);
		parent.remove(oldNode);
	}

}
