/*
 * Shows the timeline of the element selected in a phase 2 proposal. References are first resolved
 * to the element they point to. Only elements carrying a proposal component are accepted, and a
 * whole proposal is turned away. The component is refreshed, a title is chosen, and the rendered
 * timeline is shown in a scroll pane capped at 600x600.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class ShowTimelineAction extends AbstractManagerAction {

	public ShowTimelineAction() {
		super(
			"Show Timeline",
			ManagerIcons.getShowTimelineIcon(),
			"Shows the timeline for the selected element"
		);
		// The action is offered only for phase 2 proposals with a selection.
		setRequiredPhase(2);
		setRequiringProposalSelection(true);		
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {
		
		XmlElement element = PIPTManager.getInstance().selectedElement();
		
		
		// Resolve references to the referenced element
		if (element instanceof Reference) {
			// Later checks and the title use the referenced element, not the reference node.
			element = element.referenceHandler().get((Reference)element);
		}
		
		// Only elements with a proposal component can be drawn.
		if (!(element instanceof WithProposalComponent)) {
			ManagerOptionPane.showMessageDialog("No timeline can be shown for the selected element.", "No timeline available", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// A proposal carries a component too, but is rejected so that blocks are viewed one at a
		// time.
		if (element instanceof Proposal) {
			ManagerOptionPane.showMessageDialog("Please select individual blocks for viewing the timelines.", "No timeline available", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		((WithProposalComponent)element).updateProposalComponent(true);
		
		// The component is read after the refresh above, so the timeline reflects current data.
		ProposalComponent proposalComponent = ((WithProposalComponent)element).getProposalComponent();
		String title = null;
		// The title is chosen by case. A pointing with at least one observation takes the name of
		// its first observation. A named element takes its own name, or "Unnamed" plus its class
		// name (for a class called Block, "Unnamed Block"). Anything else uses its class name.
		if (element instanceof Pointing && ((Pointing)element).getObservation().size() > 0) {
			ElementReference observationRef = ((Pointing)element).getObservation().get(0);
			Observation observation = element.referenceHandler().get(Observation.class, observationRef);
			title = observation.getName() == null ? "Unnamed Observation" : observation.getName();
		} else if (element instanceof Named){ 
			String name = ((Named)element).getName();
			title = name == null ? "Unnamed " + element.getClass().getSimpleName() : name;
		} else {
			title = element.getClass().getSimpleName();
		}
		
		JScrollPane timelineScrollPane = new FastScrollPane();
		Component timeline = ProposalComponentHelper.timeline(proposalComponent, title, 10.0);
		
		// The 20-pixel margin leaves room for the scroll pane border, and the size is capped at
		// 600. For example, a preferred width of 450 gives 470, while 900 gives 600 and the view
		// scrolls.
		int width = Math.min(20 + timeline.getPreferredSize().width, 600);
		int height = Math.min(20 + timeline.getPreferredSize().height, 600);
				
		timelineScrollPane.setPreferredSize(new Dimension(width, height));
		
		// The view is set after the preferred size, so the pane keeps the computed size rather
		// than the timeline's full size.
		timelineScrollPane.setViewportView(timeline);
		
		ManagerOptionPane.showMessageDialog(timelineScrollPane, "Timeline", JOptionPane.PLAIN_MESSAGE, null);
	}
}
