/*
 * Holds a proposal's targets and splits them into mandatory and optional views through TargetList.
 * In phase 2 the number of optional targets is set to 0 at initialisation. In phase 1, a change to
 * this element makes the enclosing proposal remove obsolete observations. collectWarnings records
 * one warning when the requested number of optional targets is inconsistent with how many optional
 * targets are defined.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TargetsImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Targets")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Targets")
public class Targets extends TargetsImpl {
    
    public static final String OPTIONAL_TARGET_NUMBER_WARNING = "OptionalTargetNumberWarning";
    
    public Targets() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        if ( getProposalPhase() == 2 )
            _setNumberOfOptionalTargets(0l);
    }

    @Override
    protected void onDescendantChange(XmlElement element) {
        // Reacts only when this element itself changed, not when one of its descendants did.
        if ( element == this ) {
            Proposal proposal = ancestor(Proposal.class);
            if ( getProposalPhase() == 1 && proposal != null ) {
                (((za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal) proposal).getObservations(true)).removeObsoleteObservations();
            }
        }
    }

    @Override
    protected void collectWarnings() {
        // false selects the view that holds only optional targets.
        TargetList optionalTargets = new TargetList(getTarget(), false);

        // A null count produces no warning. This case returns early, so only one of the two
        // warnings can be recorded.
        if ( optionalTargets.size() > 0 && getNumberOfOptionalTargets() != null && getNumberOfOptionalTargets() == 0 ) {
            String message = "Optional targets have been defined, but no observation of\noptional targets is requested.";
            nonSchemaWarnings.put(OPTIONAL_TARGET_NUMBER_WARNING, message);
            return;
        }
        if ( getNumberOfOptionalTargets() != null && getNumberOfOptionalTargets() > optionalTargets.size() ) {
            // Example: a count of 3 with two optional targets defined produces "Observing 3
            // optional targets is requested, but only 2 optional targets have been defined."
            String plural = getNumberOfOptionalTargets() > 1 ? "s" : "";
            String actualNumber;
            switch ( optionalTargets.size() ) {
            case 0:
                actualNumber = "no optional target has";
                break;
            case 1:
                actualNumber = "only 1 optional target has";
                break;
            default:
            	actualNumber = "only " + optionalTargets.size() + " optional targets have";
            }
            String message = "Observing " + getNumberOfOptionalTargets() + " optional target" + plural + " is requested,\nbut "
                + actualNumber + " been defined.";
            // Both warnings use the same key, so a newer message replaces an older one.
            nonSchemaWarnings.put(OPTIONAL_TARGET_NUMBER_WARNING, message);
        }
    }
    
    
    /**
     * A live, filtered view over the full target list that shows only mandatory or only optional
     * targets. Every read and write goes through the backing list, and view indices are translated
     * to backing indices.
     */
    public static class TargetList extends XmlElementList<Target> {
    	
    	private XmlElementList<Target> allTargets;
    	private boolean mandatory;
    	
    	public TargetList(XmlElementList<Target> allTargets, boolean mandatory) {
    		// Takes the parent and element name of the backing list, so the view reports the same
    		// place in the document.
    		super( allTargets.getParent(), allTargets.getElementName() );
    		this.allTargets = allTargets;
    		this.mandatory = mandatory;
    	}
    	
		public boolean isMandatory() {
			return mandatory;
		}

		/**
		 * Translates a view index into a backing index by counting matching targets. Example:
		 * backing list [M, O, M, O] with the optional view and index 1 gives backing index 3. An
		 * index of -1 passes through unchanged.
		 */
		private int allTargetsIndex(int index) throws IndexOutOfBoundsException {
			if ( index == -1 ) return -1;
			int i = -1;
			for ( int k=0; k<allTargets.size(); k++ ) {
				Target target = allTargets.get(k);
				if ( hasSameMandatoryStatus(target) ) {
					i++;
					if ( i == index ) return k;
				}
			}
			// An index one past the last match maps to the backing list's size, so inserting at
			// the view's end appends to the full list. Example: backing list [M, O, M] with the
			// optional view and index 1 gives 3.
			if ( index == i+1 ) return allTargets.size();
			throw new IndexOutOfBoundsException("Index out of bounds: "+index);
		}

		private boolean hasSameMandatoryStatus(Target target) {
			// A target whose mandatory flag is null counts as mandatory.
			boolean targetMandatory = target.isMandatory() == null || target.isMandatory();
			return targetMandatory == mandatory;
		}

		@Override
		public void add(int index, Target o) throws InvalidValueException {
			// The flag is set before insertion so the new target belongs to this view; set, _add
			// and addAsReference do the same.
			o.setMandatory(mandatory);
			allTargets.add(allTargetsIndex(index), o);
		}

		@Override
		public <T> void addAsReference(int index, T element) throws IllegalArgumentException, InvalidValueException {
			((Target) element).setMandatory(mandatory);
			allTargets.addAsReference(allTargetsIndex(index), element);
		}

		@Override
		public Target remove(int index) throws InvalidValueException {
			// Removes from the backing list, so the target disappears from the full list too.
			return allTargets.remove(allTargetsIndex(index));
		}

		@Override
		public Target set(int index, Target o) throws InvalidValueException {
			o.setMandatory(mandatory);
			return allTargets.set(allTargetsIndex(index), o);
		}

		@Override
		public void _add(int index, Target o) {
			o.setMandatory(mandatory);
			allTargets._add(allTargetsIndex(index), o);
		}

		@Override
		public int indexOf(Object o) {
			// Returns the position within the view, not within the backing list.
			int i = -1;
			for ( Target target : allTargets ) {
				if ( hasSameMandatoryStatus(target) ) {
					i++;
					if ( target.equals(o) ) return i;
				}
			}
			return -1;
		}

		@Override
		public int size() {
			// Counted fresh by scanning the whole backing list on each call.
			int i = 0;
			for ( Target target : allTargets ) {
				if ( hasSameMandatoryStatus(target) ) i++;
			}
			return i;
		}

		@Override
		public boolean contains(Object o) {
			return indexOf(o) != -1;
		}

		@Override
		public Target get(int index) {
			return allTargets.get(allTargetsIndex(index));
		}

		@Override
		public boolean isEmpty() {
			return size() == 0;
		}

		@Override
		public int lastIndexOf(Object o) {
			// lastIndexOf and removeRange are not supported by the view and throw.
			throw new UnsupportedOperationException("Unsupported: lastIndexOf");
		}

		@Override
		protected void removeRange(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("Unsupported: removeRange");
		}

		@Override
		public Object[] toArray() {
			// Returns a snapshot array of the matching targets; later changes to the list do not
			// affect it.
			List<Target> targets = new ArrayList<Target>();
			for ( Target target : allTargets ) {
				if ( hasSameMandatoryStatus(target) ) targets.add(target);
			}
			return targets.toArray();
		}

		@Override
		public <T> T[] toArray(T[] array) {
			List<Target> targets = new ArrayList<Target>();
			for ( Target target : allTargets ) {
				if ( hasSameMandatoryStatus(target) ) targets.add(target);
			}
			return targets.toArray(array);
		}

    }
    
}
