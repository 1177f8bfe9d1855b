package za.ac.jaldelio.pipt.manager.add;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.Detectors;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * An addition handler working on the element children of a parent, as the parent's getter methods
 * give them. The children are indexed in the order of the parent's child elements; for example,
 * with an acquisition and two telescope configurations, the acquisition has index 0 and the
 * telescope configurations have the indices 1 and 2.
 */
public class DefaultElementAdditionHandler extends ElementAdditionHandler {

    /** The element name of the parent for each allowed child type. */
    private final Map<Class<? extends XmlElement>, String> elementNames =
            new LinkedHashMap<Class<? extends XmlElement>, String>();

    /** The element names of the parent's element children, in order. */
    private final List<String> allChildNames = new ArrayList<String>();

    /**
     * Creates a handler for children of a single type.
     *
     * @param childType the type of the children
     * @param parent the parent
     */
    public DefaultElementAdditionHandler(Class<? extends XmlElement> childType, XmlElement parent) {
        this(parent);
        elementNames.keySet().retainAll(Collections.singleton(childType));
    }

    /**
     * Creates a handler for the children of a parent which are shown in the navigation tree when
     * all levels of the proposal are shown.
     *
     * @param parent the parent
     */
    static DefaultElementAdditionHandler forTreeChildren(XmlElement parent) {
        DefaultElementAdditionHandler handler = new DefaultElementAdditionHandler(parent);
        for (Class<? extends XmlElement> type : handler.allowedChildTypes()) {
            boolean optionalLevel = type.equals(SubBlock.class) || type.equals(SubSubBlock.class)
                    || type.equals(Observation.class) || type.equals(TelescopeConfig.class)
                    || type.equals(PayloadConfig.class)
                    // a phase 1 instrument is shown through its instrument configuration's node
                    || parent instanceof P1InstrumentConfiguration;
            if (!optionalLevel && !TreeNodeFactory.isTreeNodeType(type, parent.proposal())) {
                handler.elementNames.remove(type);
            }
        }
        return handler;
    }

    /**
     * Creates a handler for all element children of a parent.
     *
     * @param parent the parent
     */
    DefaultElementAdditionHandler(XmlElement parent) {
        super(parent);
        Map<String, Method> getters = parent.getterMethods();
        for (String name : parent.elements()) {
            Method getter = getters.get(name);
            if (getter == null) {
                continue;
            }
            Class<? extends XmlElement> type = childType(getter);
            if (type != null) {
                allChildNames.add(name);
                // a list of any element holds the instruments (such as "SalticamOrRssOrHrs")
                List<Class<? extends XmlElement>> types = type.equals(XmlElement.class)
                        ? Detectors.detectorTypes(parent.getProposalPhase(), Detectors.DetectorSetupType.BOTH)
                        : Collections.<Class<? extends XmlElement>>singletonList(type);
                for (Class<? extends XmlElement> t : types) {
                    if (!elementNames.containsKey(t)) {
                        elementNames.put(t, name);
                    }
                }
            }
        }
    }

    /**
     * @return the type of the child element, or of the items of the child list, which a getter
     *         gives, or null if they aren't elements
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends XmlElement> childType(Method getter) {
        // a covariant getter comes with a bridge method, which lacks the type argument
        if (getter.isBridge()) {
            for (Method method : getter.getDeclaringClass().getDeclaredMethods()) {
                if (method.getName().equals(getter.getName()) && method.getParameterCount() == 0 && !method.isBridge()) {
                    getter = method;
                }
            }
        }
        Class<?> returnType = getter.getReturnType();
        if (XmlElement.class.isAssignableFrom(returnType)) {
            return (Class<? extends XmlElement>) returnType;
        }
        if (List.class.isAssignableFrom(returnType) && getter.getGenericReturnType() instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) getter.getGenericReturnType()).getActualTypeArguments()[0];
            if (itemType instanceof Class<?> && XmlElement.class.isAssignableFrom((Class<?>) itemType)) {
                return (Class<? extends XmlElement>) itemType;
            }
        }
        return null;
    }

    @Override
    public List<Class<? extends XmlElement>> allowedChildTypes() {
        return Collections.unmodifiableList(new ArrayList<Class<? extends XmlElement>>(elementNames.keySet()));
    }

    private String elementName(Class<? extends XmlElement> type) {
        for (Map.Entry<Class<? extends XmlElement>, String> entry : elementNames.entrySet()) {
            if (entry.getKey().isAssignableFrom(type)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private Object child(String name) {
        try {
            return getParent().getterMethods().get(name).invoke(getParent());
        } catch (Exception e) {
            throw new IllegalArgumentException("The child " + name + " couldn't be read", e);
        }
    }

    /**
     * @return the index of the first child with the given element name, counting the children
     *         of the allowed types only
     */
    private int firstIndex(String name) {
        int index = 0;
        for (String childName : allChildNames) {
            if (childName.equals(name)) {
                return index;
            }
            if (!elementNames.containsValue(childName)) {
                continue;
            }
            Object child = child(childName);
            if (child instanceof List<?>) {
                index += ((List<?>) child).size();
            } else if (child != null) {
                index++;
            }
        }
        return index;
    }

    @Override
    public boolean isAllowedAsChild(Class<? extends XmlElement> elementType, int index) {
        String name = elementName(elementType);
        if (name == null) {
            return false;
        }
        Object child = child(name);
        int first = firstIndex(name);
        if (child instanceof List<?>) {
            int size = ((List<?>) child).size();
            return index >= first && index <= first + size && size < getParent().getMaxOccurs(name);
        }
        return child == null && index == first;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(int index, XmlElement element) throws IllegalArgumentException {
        if (!isAllowedAsChild(element, index)) {
            throw new IllegalArgumentException("Cannot add " + element + " at index " + index);
        }
        String name = elementName(element.getClass());
        Object child = child(name);
        if (child instanceof List<?>) {
            ((List<XmlElement>) child).add(index - firstIndex(name), element);
        } else {
            if (element instanceof Target) {
                // an acquisition stores only its target's id (as BlockHelper has it), so the target goes
                // into the proposal's targets; a copy gets an id of its own
                getParent().referenceHandler().addReferenceable(element);
                getParent().proposal().getTargets(true).getTarget().add((Target) element);
            }
            getParent().setProperty(name, element);
        }
    }

    @Override
    public void remove(XmlElement element) {
        String name = elementName(element.getClass());
        if (name == null) {
            return;
        }
        Object child = child(name);
        if (child instanceof List<?>) {
            ((List<?>) child).remove(element);
        } else if (child == element) {
            getParent().setProperty(name, null);
        }
    }
}
