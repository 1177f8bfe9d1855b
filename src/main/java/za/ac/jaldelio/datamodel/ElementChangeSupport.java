package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the element change listeners and fires element change events to them. A change of a child element is passed
 * to each listener whose element description matches that of the changed child. The firing of events may be delayed
 * for some listeners; their events are then queued until they are fired or discarded.
 */
public class ElementChangeSupport {

    private static ElementChangeSupport instance;

    private final List<ElementChangeListener> listeners = new ArrayList<>();

    private final Set<ElementChangeListener> delayedListeners = new HashSet<>();

    private final Map<ElementChangeListener, List<ElementChangeEvent>> delayedEvents = new HashMap<>();

    private ElementChangeSupport() {
    }

    /**
     * Returns the shared instance.
     *
     * @return the instance
     */
    public static synchronized ElementChangeSupport getInstance() {
        if (instance == null) {
            instance = new ElementChangeSupport();
        }
        return instance;
    }

    public void addElementChangeListener(ElementChangeListener listener) {
        listeners.add(listener);
    }

    public void removeElementChangeListener(ElementChangeListener listener) {
        listeners.remove(listener);
        delayedListeners.remove(listener);
        delayedEvents.remove(listener);
    }

    /**
     * Fires an element change event to all listeners for the changed element.
     *
     * @param element the changed element
     * @param index the index of the changed element in its list, or -1
     * @param oldValue the old value
     * @param newValue the new value
     */
    public void fireElementChange(ElementDescription element, int index, Object oldValue, Object newValue) {
        // A copy is iterated, so that listeners may add or remove listeners while being notified.
        for (ElementChangeListener listener : new ArrayList<>(listeners)) {
            if (!listeners.contains(listener) || !element.equals(listener.getElement())) {
                continue;
            }
            ElementChangeEvent event = new ElementChangeEvent(element, index, oldValue, newValue);
            if (delayedListeners.contains(listener)) {
                delayedEvents.computeIfAbsent(listener, l -> new ArrayList<>()).add(event);
            } else {
                listener.elementChanged(event);
            }
        }
    }

    public void setFiringDelayed(List<ElementChangeListener> listeners, boolean firingDelayed) {
        for (ElementChangeListener listener : listeners) {
            if (firingDelayed) {
                delayedListeners.add(listener);
            } else {
                delayedListeners.remove(listener);
            }
        }
    }

    public boolean isFiringDelayed(ElementChangeListener listener) {
        return delayedListeners.contains(listener);
    }

    public void fireDelayedEvents(List<ElementChangeListener> listeners) {
        for (ElementChangeListener listener : listeners) {
            List<ElementChangeEvent> events = delayedEvents.remove(listener);
            if (events != null) {
                for (ElementChangeEvent event : events) {
                    listener.elementChanged(event);
                }
            }
        }
    }

    public void discardDelayedEvents(List<ElementChangeListener> listeners) {
        for (ElementChangeListener listener : listeners) {
            delayedEvents.remove(listener);
        }
    }
}
