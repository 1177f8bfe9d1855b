/*
 * Picks and builds the editing form for a data model element. A null element gives an empty
 * selection form, and a phase 1 instrument configuration with wrapped content is replaced by that
 * content. An instanceof chain then maps each element type to its form, and any type that is not
 * matched gets a placeholder form. Instrument elements are handled by reflection:
 * instrumentFormClass maps the runtime class's simple name to a form class, and that form's
 * constructor taking the same runtime class is then called. Apart from the element, the only other
 * input is the input complexity of the element's proposal, which decides whether a pointing is
 * shown itself or replaced by its first observation.
 */
package za.ac.jaldelio.pipt.manager.navigation;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.InputComplexity;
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
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Factory class to create the forms that show and allow the editing
 * of data model elements.
 *
 * In each case, we are given an object of the relevant data type (or
 * an element of that type) and an instance of the required form is returned.
 */
public class FormFactory {

    /**
     * Construct and return an appropriate form for showing/editing the given element.
     */

    public static Form newInstance(XmlElement element) {

        // no selection gives you a noSelectionForm

        if (element == null) {
            // This check comes first because every later branch calls methods on the element.
            return new NoSelectionForm();
        }

        // When the configuration holds wrapped content, the form is chosen for that content
        // instead. When the content is null, the configuration goes through the type checks below
        // as itself.
        if ((element instanceof P1InstrumentConfiguration) &&
                (((P1InstrumentConfiguration) element).getAny() != null)) {
            element = (XmlElement) ((P1InstrumentConfiguration) element).getAny();
        }

        // The root proposals node is the only type tested before the proposal lookup, so it needs
        // no owning proposal.
        if (element instanceof Proposals) {
            return new ProposalsForm((Proposals) element);
        } else if (element.proposal() == null) {
            // The message names the element and its parent so the element that has no proposal
            // link can be found.
            String loggingInfo = "";
            if (element != null) {
                loggingInfo = loggingInfo + "Proposal is null for element: " + element + "\n";
                loggingInfo = loggingInfo + "Parent for this element: " + element.getParent();
            } else {
                loggingInfo = loggingInfo + "element passed to FormFactory.newInstance() is null";
            }
            za.ac.jaldelio.pipt.common.InternalError.raiseInternalError(loggingInfo);
        }

        // This is looked up from the element's proposal, and only the pointing branch uses it.
        InputComplexity ic = InputComplexity.getInstance(element.proposal());

        // P1Proposal is tested before Proposal, so a phase 1 proposal always reaches one of the
        // two phase 1 forms.
        if (element instanceof P1Proposal) {
            // The fullDetailsRequired flag chooses between the full phase 1 form and the reduced
            // basic form.
            if (((P1Proposal) element).fullDetailsRequired()) {
                return new Phase1ProposalForm((P1Proposal) element);
            } else {    // full details not required
                return new Phase1ProposalBasicForm((P1Proposal) element);
            }
        } else if (element instanceof Proposal) {
            return new Phase2ProposalForm((Proposal) element);

        } else if (element instanceof Investigators) {
            return new InvestigatorsForm((Investigators) element);

        } else if (element instanceof Investigator) {
            return new InvestigatorForm((Investigator) element);

        } else if (element instanceof Targets) {
            return new TargetsForm((Targets) element);

        } else if (element instanceof Target) {
            return new TargetForm((Target) element);

        } else if (element instanceof P1Proposal.InstrumentConfigurations) {
            return new Phase1InstrumentConfigurationsForm((P1Proposal.InstrumentConfigurations) element);

        } else if (element instanceof Pointing) {

            Pointing p = (Pointing) element;

            // If Observation is ignored at this proposal's input complexity and at least one
            // observation exists, the pointing level is skipped and a recursive call builds the
            // form for the first observation. For example, a pointing with two observations shows
            // only the first one's form. An empty observation list keeps the pointing form, which
            // avoids calling get(0) on an empty list.
            if (p.getObservation().size() != 0 && ic.isIgnored(Observation.class)) {

                return newInstance((XmlElement) p.getObservation().get(0));
            } else {
                return new PointingForm(p);
            }

        } else if (element instanceof Observation) {

            return new ObservationForm((Observation) element);

        } else if (element instanceof Acquisition) {

            return new AcquisitionForm((Acquisition) element);

        } else if (element instanceof TelescopeConfig) {

            return new TelescopeConfigurationForm((TelescopeConfig) element);

        } else if (element instanceof PayloadConfig) {

            return new PayloadConfigurationForm((PayloadConfig) element);

        } else if (element instanceof ProposalSemester.Blocks) {
            // Blocks and Pools are container types nested in ProposalSemester, each tested before
            // the Block or Pool items it holds.
            return new BlocksForm((ProposalSemester.Blocks) element);

        } else if (element instanceof Block) {
            return new BlockForm((Block) element);

        } else if (element instanceof SubBlock) {
            return new SubBlockForm((SubBlock) element);

        } else if (element instanceof SubSubBlock) {
            return new SubSubBlockForm((SubSubBlock) element);

        } else if (element instanceof ProposalSemester.Pools) {
            return new PoolsForm((ProposalSemester.Pools) element);

        } else if (element instanceof Pool) {
            return new PoolForm((Pool) element);

        } else if (element instanceof za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation) {
            return new za.ac.jaldelio.pipt.manager.gui.forms.InstrumentSimulationForm((za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation) element);

        } else if (element instanceof Instrument) {
            try {
                // the form class is constructed with the instrument element itself
                Class<? extends Form> clazz = instrumentFormClass((Instrument) element);
                // The constructor is looked up with the element's exact runtime class as its
                // parameter type, so the form class needs a public constructor declared with that
                // class. A missing constructor, an unsupported instrument name, or an exception
                // thrown inside the constructor is caught below and wrapped in one
                // RuntimeException that names the element type.
                return (Form) clazz.getConstructor(element.getClass()).newInstance(element);
            } catch (Exception e) {
                String msg = "Form couldn't be created for element type: " + element.getClass().getSimpleName();
                throw new RuntimeException(msg, e);
            }
        } else {
            // Any element type not matched above gets a placeholder form instead of an error.
            return new DummyForm();
        }
    }

    /**
     * The match is on the simple class name only, so an instrument class named P1Rss gets
     * Phase1RssForm and one named Rss gets RssForm. Any other name, such as that of a differently
     * named subclass, throws IllegalArgumentException, which newInstance then wraps in a
     * RuntimeException.
     */
    private static Class<? extends Form> instrumentFormClass(Instrument instrument) {

        String instrumentClass = instrument.getClass().getSimpleName();
        return switch (instrumentClass) {
            case "P1Salticam" -> Phase1SalticamForm.class;
            case "Salticam" -> SalticamForm.class;
            case "P1Rss" -> Phase1RssForm.class;
            case "Rss" -> RssForm.class;
            case "P1Hrs" -> Phase1HrsForm.class;
            case "Hrs" -> HrsForm.class;
            case "P1Nir" -> Phase1NirForm.class;
            case "Nir" -> NirForm.class;
            case "P1Bvit" -> Phase1BvitForm.class;
            case "Bvit" -> BvitForm.class;
            default -> throw new IllegalArgumentException("Unsupported instrument class: " + instrumentClass);
        };
    }
}
