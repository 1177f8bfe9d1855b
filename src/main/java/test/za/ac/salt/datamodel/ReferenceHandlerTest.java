package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * References are resolved by id within the proposal, and ids stay unique.
 */
public class ReferenceHandlerTest {

    @Test
    public void testReferencesResolveWithinTheProposal() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        Target first = XmlElement.newInstance(Target.class);
        Target second = XmlElement.newInstance(Target.class);
        first._setId("target-1");
        second._setId("target-2");
        proposal.getTargets(true).getTarget().add(first);
        proposal.getTargets(true).getTarget().add(second);

        // every element of the proposal uses the proposal's handler
        ReferenceHandler handler = second.referenceHandler();
        assertSame(proposal.referenceHandler(), handler);
        assertSame(first, handler.get("target-1"));
        assertSame(second, handler.get("target-2"));
        assertNull(handler.get("target-3"));

        // a referenceable whose id is taken gets a new one
        Target copy = XmlElement.newInstance(Target.class);
        copy._setId("target-1");
        handler.addReferenceable(copy);
        assertNotEquals("target-1", copy.getId());
        assertSame(copy, handler.get(copy.getId()));
        assertSame(first, handler.get("target-1"));

        // the same referenceable isn't added to a list twice
        assertFalse(proposal.getTargets().getTarget().add(first));
        assertEquals(2, proposal.getTargets().getTarget().size());
    }
}
