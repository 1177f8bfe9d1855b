package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.List;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.ManagerServerRequest;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Replaces a phase 2 proposal's time allocations, block observations and block codes with the
 * server's values.
 */
public class UpdateProposalConstraintsAction extends AbstractManagerAction {

	public UpdateProposalConstraintsAction() {
		super(
			"Update proposal constraints", 
			null,
			"Updates the proposal constraints"
		);
		setRequiredPhase(2);
	}
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		IProposal p = PIPTManager.getInstance().selectedProposal();
		
		try {
			updateProposalConstraints(p);
		} catch (Exception ex) {
			ThrowableHandler.displayErrorMessage(null, ex);
		}
	}
	
	/**
	 * Updates proposal constraints, like {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation BlockObservations},
	 * {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeAllocation TimeAllocations} and {@link za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockCode BlockCodes}.
	 * 
	 * <p>This method replaces all existing time allocations, block observations and block codes of the proposal with
	 * those requested from the server. Nothing is done for unsubmitted or phase 1 proposals.
	 * 
	 * @param proposal the proposal for which to update the constraints
	 * @throws Exception if a server request or the parsing of its response fails
	 */
	public static void updateProposalConstraints(IProposal proposal) throws Exception {
		
		// Proposals without a code, or whose code starts with "Unsubmitted", are skipped. So are
		// proposals with a null phase.
		if (proposal.getCode() == null || proposal.getCode().startsWith("Unsubmitted")) return;
		if (proposal.getPhase() == null || proposal.getPhase().longValue() == 1L) return;
		
		// Send a request to update the proposal constraints.
		ManagerServerRequest request = new ManagerServerRequest("Get proposal constraints", "getProposalConstraints");
		// The same authentication is reused for all three requests.
		UserAuthentication authentication = DefaultAuthentication.getInstance();
		request.setAuthentication(authentication);
		
		Element proposalConstraints = request.request(
			new RequestParameter("code", proposal.getCode())
		);
		
		za.ac.jaldelio.proposal.datamodel.xml.Proposal phase2Proposal = (za.ac.jaldelio.proposal.datamodel.xml.Proposal)proposal;
		ProposalSemester proposalSemester = phase2Proposal.proposalSemester(phase2Proposal.getYear(), phase2Proposal.getSemester(), true);
		
		List<TimeAllocation> observationConstraints = proposalSemester.getTimeAllocations(true).getTimeAllocation();
		// Cleared before parsing. If parsing fails midway, this list stays partly filled and later
		// sections keep their old content.
		observationConstraints.clear();
		//Now update all its TimeAllocations
		Element timeAllocations = proposalConstraints.element("TimeAllocations");
		List<?> observationConstraintElements = timeAllocations.elements("TimeAllocation");
		for(Object obj : observationConstraintElements) {
			Element constraint = (Element)obj;	
			
			TimeAllocation observationConstraint = XmlElement.newInstance(TimeAllocation.class);
			
			// elementTextTrim returns null for a missing child, so a missing or non-numeric
			// Priority throws NumberFormatException.
			int priority = Integer.parseInt(constraint.elementTextTrim("Priority"));
			Moon moon = Moon.fromValue(constraint.elementTextTrim("Moon"));
			double allocatedTime = Double.parseDouble(constraint.elementTextTrim("AllocatedTime"));
			
			observationConstraint.setPriority(priority);
			observationConstraint.setMoon(moon);
			observationConstraint.getAllocatedTime(true).setValue(allocatedTime);
				
			observationConstraints.add(observationConstraint);
		}
		
		//Now get the block observations from the server
		request = new ManagerServerRequest("Get block observations", "getBlockObservations");
		request.setAuthentication(authentication);
		Element blockObservationsElement = request.request(
				new RequestParameter("code", proposal.getCode())
			);
		
		List<BlockVisit> blockObservations = proposalSemester.getBlockVisits(true).getBlockVisit();
		blockObservations.clear();
		for(Object obj : blockObservationsElement.elements("BlockObservation")){
			Element blockObservationElement = (Element)obj;
			
			BlockVisit blockObservation = XmlElement.newInstance(BlockVisit.class);
				
			// An empty BlockCode falls back to BlockName. A missing BlockCode element throws
			// instead.
			if (!blockObservationElement.elementTextTrim("BlockCode").isEmpty()) {
				blockObservation.setBlockCode(blockObservationElement.elementTextTrim("BlockCode"));
			} else { //Fall back to the block name if there is no block code
				blockObservation.setBlockCode(blockObservationElement.elementTextTrim("BlockName"));
			}				
			blockObservation.setPriority(Integer.parseInt(blockObservationElement.elementTextTrim("Priority")));
			
			blockObservation.setMoon(Moon.fromValue(blockObservationElement.elementTextTrim("Moon")));
			
			blockObservation.getTotalTime(true).setValue(Double.parseDouble(blockObservationElement.elementTextTrim("TotalTime")));
			blockObservation.getOverheadTime(true).setValue(Double.parseDouble(blockObservationElement.elementTextTrim("OverheadTime")));
			
			String poolCode = blockObservationElement.elementTextTrim("PoolCode");
			// An empty pool code is stored as null, not as an empty string.
			if (poolCode.isEmpty()) poolCode = null;
			blockObservation.setPoolCode(poolCode);
			
			blockObservations.add(blockObservation);
		}
			
			
		// Now get the block codes from the server
		request = new ManagerServerRequest("Get block codes", "getBlockCodes");
		request.setAuthentication(authentication);
		Element blockCodesElement = request.request(
			new RequestParameter("code", proposal.getCode())
		);
		List<BlockCode> blockCodes = phase2Proposal.getBlockCodes(true).getBlockCode();
		blockCodes.clear();
		for(Object obj : blockCodesElement.elements("BlockCode")) {
			Element blockCodeElement = (Element)obj;
			
			BlockCode blockCode = XmlElement.newInstance(BlockCode.class);
			// The server block code is made up of the proposal code and the block number
			String serverBlockCode = String.format("%s-%s", blockCodeElement.elementTextTrim("ProposalCode_Id"), blockCodeElement.elementTextTrim("BlockNumber"));
			blockCode.setServerBlockCode(serverBlockCode);
			blockCode.setPiptBlockCode(blockCodeElement.elementTextTrim("PiptBlockCode"));
			// Only the exact text "1" counts as locked. Any other value, such as "true", means
			// unlocked.
			boolean locked = blockCodeElement.elementTextTrim("Locked").equals("1");
			blockCode.setLocked(locked);
			
			blockCodes.add(blockCode);
		}

		
	}
}
