package za.ac.jaldelio.datamodel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

/**Custom list implementation for XmlElement structures.
 * 
 */
public class XmlElementList<E> extends ArrayList<E> implements ListWithParent<E> {

    /**Whether list changes should be checked against the schema
     * to ensure that the changes are allowed before they are performed.
     */
    private boolean validating = true;
    
    /**Whether or not events are fired when this list changes.
     * Events should be fired when the tree state changes directly
     * (for example, as the result of a GUI action directly modifying
     * the tree).  Events should not be fired when used by stateless
     * import/export code.
     */
    private boolean firingChangeEvents = true;
    
    /**The parent XmlElement that encompasses this list, if any.
     */
    private XmlElement parent;
    
    /**The name of the elements stored in this list.
     * This is used when notifying the parent of changes. 
     */
    private String elementName;
    
    //used to store any ListChangeListeners attached to this object
    private List<ListChangeListener> listeners = new ArrayList<ListChangeListener>();
    
    /**Creates a new XmlElementList object that can validate its contents against
     * the schema.  The parent XmlElement of this list is required for validation.
     * @param parent the parent XmlElement of this list which can provide a schema 
     * against which this list of children can be validated where necessary
     * @param elementName the name of the elements stored in this list
     */
    public XmlElementList(XmlElement parent, String elementName) {
        // Parent may be null; while it is, validation always passes and no change events are
        // fired.
        this.parent = parent;
        this.elementName = elementName;
    }
    
    
    /**Creates a new XmlElementList without parent and element name
     * (validation always succeeds as there's no parent to validate against)
     */
    public XmlElementList() {
        this(null, null);
    }
    
    
    //===================================================================================
    // The following methods override normal List behaviour to trigger validations
    // and fire change events when appropriate
    //===================================================================================
    
    @Override
    public boolean add(E o) {
        // A duplicate Referenceable is skipped silently, so the size stays the same and false is
        // returned, e.g. a size of 3 before and after gives false.
        int oldSize=size();
        add(size(), o);
        return oldSize!=size();
    }
    
    /**
     * Order: skip duplicate Referenceables, set the parent, validate, insert, then notify. The
     * parent is assigned before validation, so a rejected element keeps that parent.
     */
    @Override
    public void add(int index, E o) throws InvalidValueException {
        //don't add the same Referenceable twice
        if(o instanceof Referenceable) {
            // Uses equals(), so an equal but distinct Referenceable also counts as a duplicate.
            if(this.contains(o)) {
                return;
            }
        }
        
        if(o instanceof XmlElement) {
            // The element is reparented to this list's parent even when it still belongs to
            // another parent.
            if(((XmlElement)o).getParent()==null || !((XmlElement)o).getParent().equals(parent)) {
                ((XmlElement)o).setParent(parent);
            }
        }
        
        //if we've defined that no alterations are to be validated
        if(XmlElement.isAlwaysUnsafe()) {
            // While the global unsafe flag is set, the insert happens without validation or
            // events.
            _add(index, o);
            return;
        }
        
        //if we're in validating mode check that the add operation is valid 
        //before performing it
        if(validating) {
            // The trial runs against the live list and is undone before this returns.
            boolean changeAllowed=isNodeChangeAllowed(index, o, ContentNodeChangeType.ADD);
            if(!changeAllowed) {
                // Reached only with a non-null parent, because isNodeChangeAllowed returns true
                // when parent is null.
                throw new InvalidValueException(parent.getWarnings(), parent.getErrors(), parent.getFatalErrors());
            }
        }
        
        //perform the add operation
        super.add(index, o);
        
        //if necessary, notify the listeners of this list and the parent XmlElement
        if(firingChangeEvents && parent!=null) {
            // Listeners of this list are notified before the parent's nodeChanged.
            listChanged();
            parent.nodeChanged(elementName, index, null, o);
        }
    }
    
    @Override
    public boolean addAll(Collection<? extends E> c) throws UnsupportedOperationException {
        // Each item goes through add(), so every item is validated separately. If one throws, the
        // earlier items stay added.
        for(E item : c) {
            add(item);
        }
        // Returns true for any non-empty collection, even when duplicate Referenceables were
        // skipped.
        return !c.isEmpty();
    }
    
    /**Adds a Collection of XmlElements to the list, without firing events or performing validations
     * @param c the collection to add to this list
     * @return true if the given collection was not empty, false otherwise
     * @throws UnsupportedOperationException
     */
    public boolean _addAll(Collection<? extends E> c) throws UnsupportedOperationException {
        // Bypasses the duplicate check, the parent assignment, validation and events.
        super.addAll(c);
        return !c.isEmpty();
    }
    
    @Override
    public boolean addAll(int index, Collection<? extends E> c)
    throws UnsupportedOperationException {
        throw new UnsupportedOperationException("The addAll() operation isn't supported.");
    }
    
    
    @Override
    public void clear() throws UnsupportedOperationException {
        // After _clear() the size is 0, so originalSize is 0 and the loop below does nothing.
        if(XmlElement.isAlwaysUnsafe()) {
            _clear();
        }
        int originalSize=size();
        //call remove(0) for each element, so that the validations
        //(which may cancel the removal) are performed.
        for(int i=0; i<originalSize; i++) {
            // Always removes index 0, because each removal shifts the remaining elements down. A
            // rejected removal throws and leaves the remaining elements in place.
            remove(0);
        }
    }
    
    @Override
    public boolean remove(Object o) {
        int index=indexOf(o);
        // indexOf uses equals(), so the first equal element is the one removed.
        if(index==-1) {
            //element not in list
            return false;
        }
        
        int oldSize=size();
        remove(index);
        return oldSize!=size();
    }
    
    @Override
    public E remove(int index) throws InvalidValueException {
        //if we've set this list to never validate anything
        if(XmlElement.isAlwaysUnsafe()) {
            // Unsafe removal leaves the removed element's parent set, unlike the validated path.
            return _remove(index);
        }
        
        //if we're validating ensure the change is allowed against the schema
        if(validating) {
            boolean changeAllowed=isNodeChangeAllowed(index, null, ContentNodeChangeType.REMOVE);
            if(!changeAllowed) {
                throw new InvalidValueException(parent.getWarnings(), parent.getErrors(), parent.getFatalErrors());
            }
        }
        
        //perform the remove operation
        E removedElement=super.remove(index);
        
        //if necessary, notify the listeners of this list and the parent XmlElement
        if(firingChangeEvents && parent!=null) {
            // Events fire before the removed element is detached, so listeners still see its old
            // parent.
            listChanged();
            parent.nodeChanged(elementName, index, removedElement, null);
        }
        
        //detaching the XmlElement from its parent can be one method of 
        //removing it from the data model
        if(removedElement instanceof XmlElement) {
            ((XmlElement)removedElement).setParent(null);
        }
        return removedElement;
    }
    
    /**Performs a remove operation without firing events or validating against the schema.
     * @param o the object to remove
     */
    public void _remove(Object o) {
        super.remove(o);
    }
    
    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException("The removeAll() operation isn't supported.");
    }
    
    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException("The retainAll() operation isn't supported.");
    }
    
    @Override
    public E set(int index, E o) throws InvalidValueException {
        //if we've set this list to never validate anything
        if(XmlElement.isAlwaysUnsafe()) {
            return unsafeSet(index, o);
        }
        
        //if we're validating ensure the change is allowed against the schema
        if(validating) {
            boolean changeAllowed=isNodeChangeAllowed(index, o, ContentNodeChangeType.REPLACE);
            if(!changeAllowed) {
                throw new InvalidValueException(parent.getWarnings(), parent.getErrors(), parent.getFatalErrors());
            }
        }
        
        // Read before the set so that the replaced element can be returned and reported.
        E replacedElement=super.get(index);
        
        //perform the set, replacing the old element with the new one
        super.set(index, o);
        
        //if necessary, notify the listeners of this list and the parent XmlElement
        if(firingChangeEvents && parent!=null) {
            listChanged();
            // get(index) reads back the value that was just stored, which is o.
            parent.nodeChanged(elementName, index, replacedElement, get(index));
        }
        
        return replacedElement;
    }
    
    /**Returns the parent XmlElement of this list.
     * @return the parent XmlElement of this list
     */
    @Override
    public XmlElement getParent() {
        return parent;
    }
    
    /**Returns the name used to access this XmlElementList
     * from the parent element.
     * @return the name used to access this XmlElementList
     * from the parent element
     */
    @Override
    public String getElementName() {
        return elementName;
    }
    
    
    /**
     * Adds a reference to the given referenceable element at the end of this list. The element is added to the
     * reference handler of the parent.
     *
     * @param element the element to refer to
     */
    public <T> void addAsReference(T element) {
        addAsReference(size(), element);
    }

    /**
     * Adds a reference to the given referenceable element at the given index of this list. The element is added to
     * the reference handler of the parent, and the reference gets the type of the items of this list.
     *
     * @param index the index
     * @param element the element to refer to
     */
    @SuppressWarnings("unchecked")
    public <T> void addAsReference(int index, T element) {
        parent.referenceHandler().addReferenceable((XmlElement) element);
        try {
            Type itemType = ((ParameterizedType) parent.getGetterMethod(elementName).getGenericReturnType())
                    .getActualTypeArguments()[0];
            XmlElement reference = XmlElement.newInstance((Class<? extends XmlElement>) itemType);
            ((Reference) reference).setRef(((Referenceable) element).getId());
            add(index, (E) reference);
        } catch (NoSuchMethodException | ClassCastException exception) {
            throw new ContentNodeException("No reference can be added to the list " + elementName, exception);
        }
    }

    /**
     * Removes the (first) reference to the given element from this list.
     *
     * @param element the referenced element
     */
    public <T> void removeAsReference(T element) {
        String id = ((Referenceable) element).getId();
        for (int i = 0; i < size(); i++) {
            Object item = get(i);
            if (item instanceof Reference && id != null && id.equals(((Reference) item).getRef())) {
                remove(i);
                return;
            }
        }
    }
    
    
    //===================================================================================
    // Schema-validating the data
    //===================================================================================
    
    /**Tests whether the given alteration is allowed
     * according to the schema.  This check is made prior to the given change being made.
     * @param index the index at which to perform the edit
     * @param newValue the new value to set at the index
     * @param changeType the ContentNodeChangeType (add, remove or replace) being tested for validity
     * in this change
     * @return true if the change doesn't violate the schema, false otherwise
     * @throws ContentNodeException if the change cannot be tested for some reason
     */
    private boolean isNodeChangeAllowed(int index, E newValue, ContentNodeChangeType changeType) {
        // The change is applied to this list, the parent's tree is checked, and then the change is
        // reverted. Callers must not rely on the list contents during the check.
        try {
            E currentValue=null;
            if(changeType==ContentNodeChangeType.REMOVE
                    || changeType==ContentNodeChangeType.REPLACE) {
                // An out-of-range index throws here and surfaces as a ContentNodeException.
                currentValue=get(index);
            }
            
            // Replacing an element with an equal one is accepted without touching the tree.
            if(changeType==ContentNodeChangeType.REPLACE && currentValue!=null 
                    && newValue!=null && currentValue.equals(newValue)) {
                return true;
            }
            
            //perform the change we're interested in testing
            switch(changeType) {
                case ADD : _add(index, newValue);
                break;
                case REMOVE : _remove(index);
                break;
                case REPLACE : unsafeSet(index, newValue);
                break;
            }
            
            //determine if the tree is still valid
            boolean valid=parent==null || parent.isValid(SchemaType.LENIENT);
            
            //undo the change we've just performed
            switch(changeType) {
                // Each undo mirrors its trial step, e.g. a trial add at 2 is undone by removing at
                // 2.
                case ADD : _remove(index);
                break;
                case REMOVE : _add(index, currentValue);
                break;
                case REPLACE : unsafeSet(index, currentValue);
                break;
            }
            return valid;
        } catch(Exception exception) {
            // Any failure, including the range check above, is wrapped in ContentNodeException.
            throw new ContentNodeException(exception);
        }
    }
    
    
    /**Adds the object to the list at the given index, performing no
     * validation and without firing events.
     * @param index the index at which to add the object
     * @param o the object to add
     */
    public void _add(int index, E o) {
        super.add(index, o);
    }
    
    
    /**Adds the object to the list, performing no
     * validation and without firing events.
     * @param o the object to add
     */
    public void _add(E o) {
        super.add(o);
    }
    
    /**Removes the object from the list at the given index, performing no
     * validation and without firing events.
     * @param index the index of the object to remove
     * @return the removed object
     */
    public E _remove(int index) {
        return super.remove(index);
    }
    
    /**Clears all the elements from the list, performing no
     * validation and without firing events.
     */
    public void _clear() {
        super.clear();
    }
    
    /**Replaces the object at the given index with the new object, performing no
     * validation and without firing events.
     * @param index the index at which to insert the new object
     * @param o the object to insert
     * @return the object that was previously at the given index
     */
    private E unsafeSet(int index, E o) {
        return super.set(index, o);
    }
    
    //===================================================================================
    // Getters and Setters
    //===================================================================================
    
    /**Sets whether this List should be validated against the schema
     * before alterations are made.  If true, alterations to the list are tested
     * and disallowed if they wouldn't be allowed in terms of the
     * schema.  If false, alterations are performed with no check made as to 
     * whether the alteration is valid or not.
     * @param validating true if this List should be validated against the schema
     * before performing alterations, false otherwise
     */
    public void setValidating(boolean validating) {
        this.validating=validating;
    }
    
    /**Sets whether this list should fire events when changed.  This is true
     * when the list changes directly (for example, as the result of a GUI action directly)
     * but is false when the list is changed as a result of some stateless transformation
     * (such as an input or export transformation).
     */
    public void setFiringChangeEvents(boolean firingChangeEvents) {
        this.firingChangeEvents=firingChangeEvents;
    }
    
    
    /**The inner class that signals that the XmlElementList
     * has been altered.  Objects that register listeners will
     * receive this event.
     */
    public static class ListChangeEvent extends EventObject {
        
        /**Creates a new ListChangeEvent caused by the provided
         * list object.
         * @param source the list that has caused this change to 
         * occur.
         */
        public ListChangeEvent(List<?> source) {
            super(source);
            this.source=source;
        }
    }
    
    //===================================================================================
    // Methods and inner classes required for ChangeEvent handling
    //===================================================================================
    
    /**Interface used to notify classes when changes to an XmlElementList have occurred.
     */
    public interface ListChangeListener extends EventListener {
        public void listChanged(ListChangeEvent evt);
    }
    
    /**Fires a ListChangeEvent upon this list.
     */
    public void listChanged() {
        // One event object is shared by all listeners.
        ListChangeEvent event=new ListChangeEvent(this);
        // Listeners must not add or remove listeners while being notified, because the ArrayList
        // iterator would throw.
        for(ListChangeListener listener : listeners) {
            listener.listChanged(event);
        }
    }
    
    /**Adds the given ListChangeListener to be notified when changes to the list
     * are made.
     * @param listener the listener to notify when changes occur.
     */
    public void addListChangeListener(ListChangeListener listener) {
        listeners.add(listener);
    }
    
    /**Removes the given ListChangeListener from the list of listeners that
     * are notified when changes to the list data occur.
     * @param listener the ListChangeListener to remove 
     */
    public void removeListChangeListener(ListChangeListener listener) {
        listeners.remove(listener);
    }
    
    /**Sets the parent of this list
     */    
    public void setParent(XmlElement parent) {
        // A parent can be set once. Setting the same parent again is accepted, while a different
        // parent or null throws.
        if(this.parent!=null) {
            if(!this.parent.equals(parent)) {
                throw new IllegalStateException("Parent set already");            
            }
        }
        this.parent=parent;
    }
    
    @Override
    public String toString() {
        StringBuilder content=new StringBuilder();
        content.append("{");
        // Produces "{a, b}" for two elements and "{}" for an empty list.
        for(int i=0; i<size(); i++) {
            content.append(get(i));
            if(i<size()-1) {
                content.append(", ");
            }
        }
        content.append("}");
        return content.toString();
    }
    
}
