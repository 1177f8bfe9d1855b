package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the referenceable elements of a tree (usually a proposal) by their id and resolves references to them.
 * Referenceable elements of the owner's tree which haven't been added explicitly are found when they are looked up.
 * Subclasses are told when referenceables are added or removed, so that they can keep the elements in the place the
 * model requires.
 */
public class ReferenceHandler {

    private final Map<String, XmlElement> referenceables = new LinkedHashMap<>();

    /**
     * The element whose tree is searched for referenceable elements which haven't been added, or null.
     */
    XmlElement owner;

    protected ReferenceHandler() {
        this(null);
    }

    /**
     * Creates a handler which also finds the referenceable elements in the tree of the given element.
     *
     * @param owner the element owning this handler
     */
    public ReferenceHandler(XmlElement owner) {
        this.owner = owner;
    }

    /**
     * Indicates if the ids of the referenceables passed on in the next call of moveTo must be replaced with new ones.
     */
    private boolean replacingIdsInNextMove = false;

    /**
     * Adds a referenceable element. An element without id, or whose id is used by another element already, gets a
     * new id. Elements which are not referenceable are ignored.
     *
     * @param referenceable the element to add
     */
    public void addReferenceable(XmlElement referenceable) {
        if (!(referenceable instanceof Referenceable)) {
            return;
        }
        Referenceable r = (Referenceable) referenceable;
        String id = r.getId();
        XmlElement holder = get(id);
        if (holder == referenceable && id != null) {
            referenceables.put(id, referenceable);
            return;
        }
        if (id == null || holder != null) {
            id = newId(referenceable);
            r._setId(id);
        }
        referenceables.put(id, referenceable);
        onAddingReferenceable(referenceable);
    }

    /**
     * Removes a referenceable element.
     *
     * @param referenceable the element to remove
     */
    public void removeReferenceable(XmlElement referenceable) {
        if (!(referenceable instanceof Referenceable)) {
            return;
        }
        String id = ((Referenceable) referenceable).getId();
        if (id != null && referenceables.get(id) == referenceable) {
            referenceables.remove(id);
            onRemovingReferenceable(referenceable);
        }
    }

    /**
     * Returns the element referenced by the given reference.
     *
     * @param reference the reference
     * @return the referenced element, or null if there is none
     */
    public XmlElement get(Reference reference) {
        return reference != null ? get(reference.getRef()) : null;
    }

    /**
     * Returns the element with the given id.
     *
     * @param id the id
     * @return the element, or null if there is none
     */
    public XmlElement get(String id) {
        if (id == null) {
            return null;
        }
        XmlElement element = referenceables.get(id);
        if (element == null && owner != null) {
            Iterator<XmlElement> elements = owner.descendants(true, false);
            while (elements.hasNext()) {
                XmlElement candidate = elements.next();
                if (candidate instanceof Referenceable && id.equals(((Referenceable) candidate).getId())) {
                    referenceables.put(id, candidate);
                    return candidate;
                }
            }
        }
        return element;
    }

    /**
     * Returns the element of the given type referenced by the given reference.
     *
     * @param type the type of the referenced element
     * @param reference the reference
     * @return the referenced element, or null if there is none or it has another type
     */
    public <T> T get(Class<T> type, Reference reference) {
        XmlElement element = get(reference);
        return type.isInstance(element) ? type.cast(element) : null;
    }

    /**
     * Returns all referenceable elements.
     *
     * @return the referenceable elements
     */
    public Collection<XmlElement> allReferenceableElements() {
        return Collections.unmodifiableCollection(new ArrayList<>(referenceables.values()));
    }

    /**
     * Removes all referenceable elements.
     */
    public void clear() {
        referenceables.clear();
    }

    /**
     * Sets whether the ids of the referenceables are replaced with new ones when they are moved next.
     *
     * @param replacingIdsInNextMove true if the ids are replaced
     */
    public void setReplacingIdsInNextMove(boolean replacingIdsInNextMove) {
        this.replacingIdsInNextMove = replacingIdsInNextMove;
    }

    /**
     * Moves all referenceable elements of this handler to another handler, and clears this handler.
     *
     * @param other the handler to move the elements to (nothing is moved if it is null or this handler)
     */
    public void moveTo(ReferenceHandler other) {
        if (other == null || other == this) {
            return;
        }
        for (XmlElement referenceable : new ArrayList<>(referenceables.values())) {
            if (replacingIdsInNextMove) {
                ((Referenceable) referenceable)._setId(null);
            }
            other.addReferenceable(referenceable);
        }
        replacingIdsInNextMove = false;
        referenceables.clear();
    }

    /**
     * Creates an id which isn't used by any element of this handler.
     *
     * @param referenceable the element which needs the id
     * @return the id
     */
    protected String newId(XmlElement referenceable) {
        String id;
        do {
            id = referenceable.getClass().getSimpleName() + "_" + UUID.randomUUID();
        } while (referenceables.containsKey(id));
        return id;
    }

    /**
     * Called after a referenceable element has been added.
     *
     * @param referenceable the element
     */
    protected void onAddingReferenceable(XmlElement referenceable) {
        // Nothing to be done.
    }

    /**
     * Called after a referenceable element has been removed.
     *
     * @param referenceable the element
     */
    protected void onRemovingReferenceable(XmlElement referenceable) {
        // Nothing to be done.
    }
}
