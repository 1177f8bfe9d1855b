package za.ac.jaldelio.pipt.manager.navigation;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Utility class for accessing proposals.
 *
 * A proposal is accessed from local data storage; the SDB mode is not supported.
 *
 */
public class ProposalAccess {
    /**
     * Only LOCAL is handled; SDB leads to an UnsupportedOperationException.
     */
    public enum Mode {LOCAL, SDB}

    /**
     * Loaded proposals are cached by id. Entries are never removed here, so a file changed on disk
     * is not reread for an id already loaded. The map is a plain HashMap with no synchronization.
     */
    private static Map<String, Proposal> proposals = new HashMap<>();
    private static final int PHASE_TWO = 2;

    /**
     * Retrieve a proposal using the given access mode.
     *
     * @param id
     * @param mode
     * @return the proposal.
     */

    public static Proposal getProposal(String id, Mode mode) {
        try {
            Proposal p;
            switch (mode) {
                // A cached id returns the same Proposal instance each time. Only successful loads
                // are cached, since put runs after unmarshal, so a failed load is retried on the
                // next call.
                case LOCAL: // caching of proposals in memory
                    if (proposals.containsKey(id)) {
                        p = proposals.get(id);
                    } else {
                        LocalDataStorage ds = LocalDataStorage.getInstance(); // getting the singleton
                        File proposalFile = ds.getProposalFile(id);      // from local computer
                        try (FileInputStream in = new FileInputStream(proposalFile)) {
                            p = XmlElement.unmarshal(in,
                                    false,
                                    PHASE_TWO,
                                    Proposal.class);
                        }
                        proposals.put(id, p);                            // in memory caching
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("Unsupported access mode: " + mode);
            }
            return p;

        } catch (UnsupportedOperationException iae) {
            throw iae;
        } catch (Exception e) {
            throw new IllegalArgumentException("Unresolved proposal id: " + id, e);
        }
    }

    /**
     * Return the proposal with the given id
     *
     * @param id
     * @return the proposal.
     * @throws IllegalArgumentException in case the proposal is unknown or cannot be loaded.
     */

    public static Proposal getProposal(String id) throws IllegalArgumentException {
        return getProposal(id, Mode.LOCAL);
    }

    public static XmlElement getElement(String id) throws IllegalArgumentException {
        return getElement(id, Mode.LOCAL);
    }

    /**
     * Return the element with the given id, which consists of tokens separated by "//",
     * such as proposalId//Target//index. Only targets are supported.
     *
     * @throws IllegalArgumentException
     */

    public static XmlElement getElement(String id, Mode mode) throws IllegalArgumentException {
        try {
            // For "abc//Target//2" the proposal id is "abc" and the result is the target at
            // zero-based index 2. Too few tokens, a non-numeric index or an index out of range all
            // end in the catch below.
            String[] idElements = id.split("//");               // break down the id into tokens, seperated by //
            String proposalId = idElements[0];                  // proposal id is the first of these
            Proposal proposal = getProposal(proposalId, mode);
            String elementName = idElements[1];                 // now work out what type of element needs to be returned based on this
            XmlElement e;
            if (elementName.equals("Target")) {
                int index = Integer.parseInt(idElements[2]);
                e = (XmlElement) proposal.getTargets().getTarget().get(index);
            } else if (elementName.equals("Salticam")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("Rss")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("Fif")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("PayloadConfig")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("ObsConfig")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("Block")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("SubBlock")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else if (elementName.equals("SubSubBlock")) {
                throw new UnsupportedOperationException("Unsupported: " + elementName);
            } else {
                throw new UnsupportedOperationException("Unsupported element type: " + elementName);
            }

            return e;
        } catch (Exception iae) {
            throw new IllegalArgumentException("Unresolved id: " + id);
        }
    }

    public static XmlElement getByEmail(List<? extends XmlElement> elements, String email) {
        return getBy(elements, email, "getEmail");
    }

    public static XmlElement getByName(List<? extends XmlElement> elements, Object name) {
        return getBy(elements, name, "getName");
    }

    /**
     * Find an element in the given list of elements by a property value.
     *
     * @param collection the container of elements.
     * @param value      the value of the property.
     * @param getterName e.g. "getName" for the property 'name'.
     * @return the xml element if it is in the collection else null.
     * @throws IllegalArgumentException if the getter doesn't exist or calling it fails.
     */

    public static  XmlElement getBy(List<? extends XmlElement> collection, Object value, String getterName) {
        // An empty list returns null before any getter lookup, so an unknown getter name is not
        // noticed for it.
        if(collection.isEmpty()) {
            return null;
        }

        // the getter is looked up on the class of the first element
        Method getter;

        try {
            // getMethod finds public methods only, inherited ones included. The getter comes from
            // the first element's runtime class; an element of an unrelated class makes invoke
            // fail, which is reported below.
            getter = collection.get(0).getClass().getMethod(getterName);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Element type without " + getterName + "() method: "
                    + collection.get(0).getClass().getSimpleName(), e);
        }

        try {
            for (XmlElement e : collection) {
                Object v = getter.invoke(e);
                // A null property never matches, even when value is null. The property's equals
                // decides, so the types must agree (an Integer never equals a Long), and with
                // duplicates the first match is returned.
                if (v != null && v.equals(value)) {
                    return e;
                }
            }

            // value not found in list
            return null;

        } catch (Exception ex) {
            throw new IllegalArgumentException("Calling " + getterName + "() failed", ex);
        }
    }
}
