/*
 * Builds phase 1 and phase 2 proposal trees in memory with XmlElement.newInstance, asks
 * FormFactory.newInstance for the form of each element, and checks both the exact form class and
 * the element the form holds. Instruments are checked through a helper that places them where each
 * phase keeps them, since a phase 1 instrument is reached through its configuration while a phase
 * 2 one is selected directly. A third test finds the text field after the Surname label in an
 * investigator form and checks that a typed value reaches the investigator. No manager, storage or
 * file is involved here.
 */
package test.za.ac.salt.pipt.manager.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.manager.gui.forms.AcquisitionForm;
import za.ac.jaldelio.pipt.manager.gui.forms.BlockForm;
import za.ac.jaldelio.pipt.manager.gui.forms.BlocksForm;
import za.ac.jaldelio.pipt.manager.gui.forms.BvitForm;
import za.ac.jaldelio.pipt.manager.gui.forms.HrsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.InvestigatorForm;
import za.ac.jaldelio.pipt.manager.gui.forms.InvestigatorsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.NirForm;
import za.ac.jaldelio.pipt.manager.gui.forms.NoSelectionForm;
import za.ac.jaldelio.pipt.manager.gui.forms.ObservationForm;
import za.ac.jaldelio.pipt.manager.gui.forms.PayloadConfigurationForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1BvitForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1HrsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1InstrumentConfigurationsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1NirForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1ProposalBasicForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1ProposalForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1RssForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase1SalticamForm;
import za.ac.jaldelio.pipt.manager.gui.forms.Phase2ProposalForm;
import za.ac.jaldelio.pipt.manager.gui.forms.PointingForm;
import za.ac.jaldelio.pipt.manager.gui.forms.PoolForm;
import za.ac.jaldelio.pipt.manager.gui.forms.PoolsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.ProposalsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.RssForm;
import za.ac.jaldelio.pipt.manager.gui.forms.SalticamForm;
import za.ac.jaldelio.pipt.manager.gui.forms.SubBlockForm;
import za.ac.jaldelio.pipt.manager.gui.forms.SubSubBlockForm;
import za.ac.jaldelio.pipt.manager.gui.forms.TargetForm;
import za.ac.jaldelio.pipt.manager.gui.forms.TargetsForm;
import za.ac.jaldelio.pipt.manager.gui.forms.TelescopeConfigurationForm;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.navigation.FormFactory;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * The form factory gives every element of a proposal its form, and the forms write edits back.
 */
public class FormFactoryTest {

    @Test
    public void formsForPhase1Proposal() {
        // Only the elements whose forms are checked are created: one investigator, one target and
        // the instrument configurations container, each attached to the proposal so it sits in the
        // proposal's tree.
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode("Unsubmitted-001");
        proposal.setProposalType(ProposalType.SCIENCE);
        Investigator investigator = XmlElement.newInstance(Investigator.class);
        proposal.getInvestigators(true).getInvestigator().add(investigator);
        Target target = XmlElement.newInstance(Target.class);
        proposal.getTargets(true).getTarget().add(target);
        // The configurations container is passed to each instrument check below, and each check
        // adds a new configuration to it, so the list grows by one per instrument.
        P1Proposal.InstrumentConfigurations configurations = proposal.getInstrumentConfigurations(true);

        // With the type set to science, the proposal gets the full phase 1 form; the basic form
        // case below uses the same proposal after only its type changes.
        assertForm(Phase1ProposalForm.class, proposal);
        assertForm(InvestigatorsForm.class, proposal.getInvestigators());
        assertForm(InvestigatorForm.class, investigator);
        assertForm(TargetsForm.class, proposal.getTargets());
        assertForm(TargetForm.class, target);
        assertForm(Phase1InstrumentConfigurationsForm.class, configurations);
        // Each instrument gets its own configuration, and the form is asked for that configuration
        // but must hold the instrument itself.
        assertInstrumentForm(Phase1SalticamForm.class, configurations, XmlElement.newInstance(P1Salticam.class));
        assertInstrumentForm(Phase1RssForm.class, configurations, XmlElement.newInstance(P1Rss.class));
        assertInstrumentForm(Phase1HrsForm.class, configurations, XmlElement.newInstance(P1Hrs.class));
        assertInstrumentForm(Phase1NirForm.class, configurations, XmlElement.newInstance(P1Nir.class));
        assertInstrumentForm(Phase1BvitForm.class, configurations, XmlElement.newInstance(P1Bvit.class));

        // a proposal type not requiring full details gets the basic form
        proposal.setProposalType(ProposalType.DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME);
        // The same proposal object now yields a different form class, so the choice is made from
        // the proposal type each time a form is asked for.
        assertForm(Phase1ProposalBasicForm.class, proposal);
    }

    @Test
    public void formsForPhase2Proposal() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setCode("Unsubmitted-002");
        proposal.setProposalType(ProposalType.COMMISSIONING);
        // The semester is requested with true so that blocks and pools can be hung under it; the
        // year and semester number only need to match between creation and use.
        ProposalSemester semester = proposal.proposalSemester(2024L, 1L, true);
        Block block = XmlElement.newInstance(Block.class);
        semester.getBlocks(true).getBlock().add(block);
        SubBlock subBlock = XmlElement.newInstance(SubBlock.class);
        // Each level is added to its parent's list so the chain proposal, semester, block,
        // sub-block, sub-sub-block, pointing, observation, telescope configuration, payload
        // configuration is complete.
        block.getSubBlock().add(subBlock);
        SubSubBlock subSubBlock = XmlElement.newInstance(SubSubBlock.class);
        subBlock.getSubSubBlock().add(subSubBlock);
        Pointing pointing = XmlElement.newInstance(Pointing.class);
        subSubBlock.getPointing().add(pointing);
        Observation observation = XmlElement.newInstance(Observation.class);
        // Inserting at index 0 makes this the pointing's first observation, the one whose form
        // replaces the pointing's form below.
        pointing.getObservation().add(0, observation);
        Acquisition acquisition = observation.getAcquisition(true);
        TelescopeConfig telescopeConfig = XmlElement.newInstance(TelescopeConfig.class);
        observation.getTelescopeConfig().add(telescopeConfig);
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        telescopeConfig.getPayloadConfig().add(payloadConfig);
        Pool pool = XmlElement.newInstance(Pool.class);
        semester.getPools(true).getPool().add(pool);

        // A null element must give the no-selection form, whose held element is then also null, as
        // assertForm compares it with assertSame.
        assertForm(NoSelectionForm.class, null);
        // A fresh Proposals container, not linked to the proposal built here, is enough to get the
        // proposals form.
        assertForm(ProposalsForm.class, new Proposals());
        assertForm(Phase2ProposalForm.class, proposal);
        // Investigators and targets are requested with true here, as this phase 2 proposal was
        // given none above.
        assertForm(InvestigatorsForm.class, proposal.getInvestigators(true));
        assertForm(TargetsForm.class, proposal.getTargets(true));
        assertForm(BlocksForm.class, semester.getBlocks());
        assertForm(BlockForm.class, block);
        assertForm(SubBlockForm.class, subBlock);
        assertForm(SubSubBlockForm.class, subSubBlock);
        // a pointing shows its first observation's form if observations are hidden
        proposal.getDetail(true).getRequestedElements(true).setShowObservation(false);
        // With observations hidden, the form for the pointing is an ObservationForm holding the
        // first observation rather than the pointing.
        Form pointingForm = FormFactory.newInstance(pointing);
        assertSame(ObservationForm.class, pointingForm.getClass());
        assertSame(observation, pointingForm.getElementContainer());
        // Showing observations again must bring back the pointing's own form for the same
        // pointing.
        proposal.getDetail(true).getRequestedElements(true).setShowObservation(true);
        assertForm(PointingForm.class, pointing);
        assertForm(ObservationForm.class, observation);
        assertForm(AcquisitionForm.class, acquisition);
        assertForm(TelescopeConfigurationForm.class, telescopeConfig);
        assertForm(PayloadConfigurationForm.class, payloadConfig);
        assertForm(PoolsForm.class, semester.getPools());
        assertForm(PoolForm.class, pool);
        // All five instruments are added to one payload configuration in turn, so its list
        // accumulates them; each form must still hold the instrument it was asked for.
        assertInstrumentForm(SalticamForm.class, payloadConfig, XmlElement.newInstance(Salticam.class));
        assertInstrumentForm(RssForm.class, payloadConfig, XmlElement.newInstance(Rss.class));
        assertInstrumentForm(HrsForm.class, payloadConfig, XmlElement.newInstance(Hrs.class));
        assertInstrumentForm(NirForm.class, payloadConfig, XmlElement.newInstance(Nir.class));
        assertInstrumentForm(BvitForm.class, payloadConfig, XmlElement.newInstance(Bvit.class));
    }

    @Test
    public void editInFormChangesElement() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode("Unsubmitted-003");
        proposal.setProposalType(ProposalType.SCIENCE);
        Investigator investigator = XmlElement.newInstance(Investigator.class);
        proposal.getInvestigators(true).getInvestigator().add(investigator);

        // Only the investigator is passed to the factory; the proposal exists so that the
        // investigator sits in a proposal's tree.
        Form form = FormFactory.newInstance(investigator);
        JTextField surnameField = (JTextField) componentAfterLabel((Container) form.getComponent(), "Surname");
        // The cast requires the field after the Surname label to be a JTextField that also
        // implements UpdatableValue; a missing label yields null and a NullPointerException at
        // setText.
        surnameField.setText("Smith");
        ((UpdatableValue) surnameField).forceUpdate();

        // The value is read only after forceUpdate, so the check doesn't depend on when the field
        // would write on its own.
        assertEquals("Smith", investigator.getSurname());
    }

    /**
     * assertSame on getClass demands the exact form class, so a subclass of the expected form
     * fails; the held element must be the very same object, and the form must have built a
     * component.
     */
    private static void assertForm(Class<? extends Form> formClass, XmlElement element) {
        Form form = FormFactory.newInstance(element);
        assertSame(formClass, form.getClass());
        assertSame(element, form.getElementContainer());
        assertNotNull(form.getComponent());
    }

    /**
     * Adds the instrument to the instrument configurations (phase 1) or payload configuration
     * (phase 2) and checks the form made for it.
     */
    private static void assertInstrumentForm(Class<? extends Form> formClass, XmlElement parent, XmlElement instrument) {
        // For phase 2 the instrument itself is the element handed to the factory; the phase 1
        // branch replaces it with a new configuration wrapping the instrument.
        XmlElement selected = instrument;
        if (parent instanceof P1Proposal.InstrumentConfigurations) {
            P1InstrumentConfiguration configuration = XmlElement.newInstance(P1InstrumentConfiguration.class);
            ((P1Proposal.InstrumentConfigurations) parent).getInstrumentConfiguration().add(configuration);
            // The cast to Instrument throws ClassCastException for a phase 1 element that isn't an
            // instrument.
            configuration.setAny((Instrument) instrument);
            selected = configuration;
        } else {
            ((PayloadConfig) parent).getSalticamOrRssOrHrs().add(instrument);
        }
        // Unlike assertForm, this doesn't check the form's component, only its class and that it
        // holds the instrument whichever element was passed in.
        Form form = FormFactory.newInstance(selected);
        assertSame(formClass, form.getClass());
        assertSame(instrument, form.getElementContainer());
    }

    /**
     * Depth-first search returning the component right after a JLabel whose text equals the label,
     * which suits layouts that put a field straight after its label. The label must not be the
     * last child of its container, or components[i + 1] throws ArrayIndexOutOfBoundsException.
     * Returns null if no label matches.
     */
    private static Component componentAfterLabel(Container container, String label) {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JLabel && label.equals(((JLabel) components[i]).getText())) {
                return components[i + 1];
            }
            // A JLabel is itself a Container, so a label that doesn't match is searched into as
            // well.
            if (components[i] instanceof Container) {
                Component found = componentAfterLabel((Container) components[i], label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
