/*
 * Registers three kinds of listener on a target inside a proposal: an element listener for the
 * target's Name child, a descendant listener on the proposal, and a global listener. It then
 * changes the name and another child and counts the events each listener got. All listeners share
 * one ElementListenerTarget. The global listener is removed after each test, so it doesn't outlive
 * that test.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * The change events of the data model: an element change listener hears only the child it describes, global
 * listeners hear every change, and the ancestors of a changed element are told of the change.
 */
public class ElementChangeEventsTest {

    /**
     * The same object is passed when adding and when removing listeners, so the global listener
     * added in a test can be removed after it.
     */
    private final ElementListenerTarget listenerTarget = () -> this;

    private final List<ElementChangeEvent> globalEvents = new ArrayList<>();

    /**
     * Static registration means this listener would hear changes from later tests unless
     * removeGlobalListener removes it.
     */
    private final GlobalChangeListener globalListener = event -> globalEvents.add(event);

    @After
    public void removeGlobalListener() {
        XmlElement.removeGlobalChangeListener(globalListener, listenerTarget);
    }

    @Test
    public void testListenersHearTheirChanges() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        Target target = XmlElement.newInstance(Target.class);
        proposal.getTargets(true).getTarget().add(target);

        final List<ElementChangeEvent> nameEvents = new ArrayList<>();
        target.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                nameEvents.add(event);
            }

            @Override
            public ElementDescription getElement() {
                // The description ties this listener to the Name child of this target alone.
                return new ElementDescription(target, "Name");
            }
        }, listenerTarget);
        final List<XmlElement> changedDescendants = new ArrayList<>();
        proposal.addDescendantChangeListener(new DescendantChangeListener() {
            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                changedDescendants.add(event.getDescendant());
            }
        }, listenerTarget);
        XmlElement.addGlobalChangeListener(globalListener, listenerTarget);

        // A first value gives no old value and ELEMENT_ADDED. The global event's changed element
        // is the Name child, whose parent is the target, while the proposal's descendant event
        // names the target itself.
        target.setName("NGC 1234");
        assertEquals(1, nameEvents.size());
        assertNull(nameEvents.get(0).getOldValue());
        assertEquals("NGC 1234", nameEvents.get(0).getNewValue());
        assertEquals(ElementChangeEvent.ElementChangeType.ELEMENT_ADDED, nameEvents.get(0).getChangeType());
        assertEquals(1, globalEvents.size());
        assertSame(target, globalEvents.get(0).getChangedElement().getParent());
        assertEquals(1, changedDescendants.size());
        assertSame(target, changedDescendants.get(0));

        // assigning the same value again is no change
        target.setName("NGC 1234");
        assertEquals(1, nameEvents.size());
        assertEquals(1, globalEvents.size());

        // a change of another child isn't passed to the listener of the name
        target.setTargetCode("another code");
        assertEquals(1, nameEvents.size());
        assertEquals(2, globalEvents.size());
        assertEquals("TargetCode", globalEvents.get(1).getChangedElement().getName());

        // Replacing an existing value reports ELEMENT_MODIFIED, with the previous name as the old
        // value.
        target.setName("NGC 4321");
        assertEquals(2, nameEvents.size());
        assertEquals("NGC 1234", nameEvents.get(1).getOldValue());
        assertEquals(ElementChangeEvent.ElementChangeType.ELEMENT_MODIFIED, nameEvents.get(1).getChangeType());
    }
}
