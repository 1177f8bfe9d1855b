/*
 * Exercises the handlers that ElementAdditionHandlerFactory returns for an element. The tests
 * cover which child types a handler allows and at which indices, where added children end up, and
 * what removing a child does to related elements. Each phase 1 proposal is placed in a Proposals
 * container before its handlers are used. For the phase 2 proposal, the semester is set up first
 * so that a block and its observation exist to hold an acquisition.
 */
package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandlerFactory;
import za.ac.jaldelio.pipt.manager.tree.ElementFactory;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;

/**
 * Adding and removing children through the handlers which the element popup menus use.
 */
public class ElementAdditionHandlerTest {

    @Test
    public void investigatorsAreAddedAtValidIndicesAndRemoved() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        new Proposals().getProposal().add(proposal);
        Investigators investigators = proposal.getInvestigators(true);

        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(investigators);
        assertEquals(Collections.singletonList(Investigator.class), handler.allowedChildTypes());
        // On an empty list only index 0 is allowed, since valid indices run from 0 to the current
        // size.
        assertFalse(handler.isAllowedAsChild(Investigator.class, 1));

        Investigator first = XmlElement.newInstance(Investigator.class);
        Investigator second = XmlElement.newInstance(Investigator.class);
        handler.addElement(0, first);
        // Adding at index 0 inserts before the existing child, so the later addition comes first.
        handler.addElement(0, second);
        assertEquals(second, investigators.getInvestigator().get(0));
        assertEquals(first, investigators.getInvestigator().get(1));
        // With two children, index 2 appends to the list, while index 3 lies beyond its end.
        assertTrue(handler.isAllowedAsChild(Investigator.class, 2));
        assertFalse(handler.isAllowedAsChild(Investigator.class, 3));

        handler.remove(second);
        assertEquals(Collections.singletonList(first), investigators.getInvestigator());
    }

    @Test
    public void anExistingSingleChildCannotBeAddedAgain() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        new Proposals().getProposal().add(proposal);
        proposal.getTargets(true);
        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(proposal);
        assertTrue(handler.allowedChildTypes().contains(za.ac.jaldelio.proposal.datamodel.xml.Targets.class));
        // Once the proposal has its Targets element, no index allows another one.
        for (int index = 0; index < 5; index++) {
            assertFalse(handler.isAllowedAsChild(za.ac.jaldelio.proposal.datamodel.xml.Targets.class, index));
        }
    }

    @Test
    public void aPhase1InstrumentIsAddedToItsInstrumentConfiguration() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        new Proposals().getProposal().add(proposal);
        P1InstrumentConfiguration configuration = XmlElement.newInstance(P1InstrumentConfiguration.class);
        proposal.getInstrumentConfigurations(true).getInstrumentConfiguration().add(configuration);

        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(configuration);
        assertTrue(handler.allowedChildTypes().contains(P1Rss.class));
        P1Rss rss = XmlElement.newInstance(P1Rss.class);
        handler.addElement(0, rss);
        // The instrument is stored as the configuration's single any child, so a second one is
        // refused at index 0.
        assertEquals(rss, configuration.getAny());
        assertFalse(handler.isAllowedAsChild(P1Rss.class, 0));
    }

    @Test
    public void aNewTargetOfAnAcquisitionGoesIntoTheProposalsTargets() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal._setYear(2027L);
        proposal._setSemester(1L);
        proposal.updateForSemesterChange();
        Block block = ElementFactory.newElement(Block.class, proposal, Block.class);
        proposal.getProposalSemester().get(0).getBlocks(true).getBlock().add(block);
        Acquisition acquisition = XmlElement.newInstance(Acquisition.class);
        // The block made by ElementFactory already has an observation, and the acquisition is
        // attached to it.
        block.observations().get(0).setAcquisition(acquisition);

        Target target = ElementFactory.newElement(Target.class, proposal, Target.class);
        // The acquisition's handler puts the new target into the proposal's target list and also
        // links it as the acquisition's target.
        ElementAdditionHandlerFactory.getInstance(acquisition).addElement(0, target);
        assertEquals(Collections.singletonList(target), proposal.getTargets().getTarget());
        assertSame(target, acquisition.getTarget());
    }

    @Test
    public void removingATargetRemovesItsObservation() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        new Proposals().getProposal().add(proposal);
        Targets targets = proposal.getTargets(true);
        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(targets);
        Target observed = XmlElement.newInstance(Target.class);
        handler.addElement(0, observed);
        handler.addElement(1, XmlElement.newInstance(Target.class));
        // Gives the first target an observation, creating one or reusing one that already exists.
        P1Observation.newOrExistingObservation(observed);

        // one observation is left for one target, but it belongs to the removed target
        handler.remove(observed);
        assertTrue(proposal.getObservations(true).getObservation().isEmpty());
    }
}
