/*
 * Gives a phase 2 proposal five fixed tree children, its investigators, targets, blocks, pools and
 * calibration blocks in that order, and never treats the proposal as a leaf.
 */
package za.ac.jaldelio.pipt.manager.tree.impl;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeAccessForType;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

public class Phase2ProposalChildAccess implements TreeNodeAccessForType<Proposal> {
	@Override
	public XmlElement getChildAt(Proposal parent, int index) throws IndexOutOfBoundsException {
		// These indexes, the count of 5 and getIndexOfChild must stay in step; adding a child
		// means changing all three.
		switch (index) {
			case 0: return parent.getInvestigators(true);
			case 1: return parent.getTargets(true);
			case 2: return parent.getBlocks(true);
			case 3: return parent.getPools(true);
			case 4: return parent.getCalibrationBlocks(true);
			default: throw new IndexOutOfBoundsException("Index out of bounds: " + index);
		}
	}

	@Override
	public int getChildCount(Proposal parent) { return 5; }

	@Override
	public int getIndexOfChild(Proposal parent, Object child) {
		// Compares each container by equals in index order; an unknown child gives -1, the value
		// TreeModel defines for a child not under this parent.
		if(parent.getInvestigators(true).equals(child)) return 0;
		else if(parent.getTargets(true).equals(child)) return 1;
		else if(parent.getBlocks(true).equals(child)) return 2;
		else if(parent.getPools(true).equals(child)) return 3;
		else if(parent.getCalibrationBlocks(true).equals(child)) return 4;
		else return -1;
	}

	@Override
	public boolean isLeaf(Object node) { return false; }
}
