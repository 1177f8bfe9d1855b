package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TargetsImpl;

/**
 * This is the Java binding of the {@code Targets} XML element.
 *
 */
@XmlType(namespace="", name="Targets")
@XmlRootElement(namespace="", name="Targets")
public class Targets extends TargetsImpl {

    /**
     * Key shared by both warnings below, so at most one optional-target warning is held at a time.
     */
    public static final String OPTIONAL_TARGET_NUMBER_WARNING = "OptionalTargetNumberWarning";

    public Targets() {
        this.init();
    }

    @Override
    protected void customInit() {
		// Phase 2 proposals don't request a number of optional targets to be observed.
		if (this.getProposalPhase() == 2) {
			// Only phase 2 gets a fixed zero; other phases keep whatever value was loaded or set.
			this._setNumberOfOptionalTargets(0L);
		}
	}

    @Override
    protected void onDescendantChange(XmlElement element) {
        // Reacts only to changes of this element itself, not to changes inside a nested target.
        if (element == this) {
            // Remove the observations that may have become obsolete
            // because their Targets or TargetGroups were removed.
            IProposal proposal = this.proposal();
            if ((this.getProposalPhase() == 1) && (proposal != null)) {
                // The cast relies on a phase 1 proposal being a P1Proposal; any other
                // implementation fails here with a ClassCastException.
                P1Proposal.Observations observations = ((P1Proposal)proposal).getObservations(true);
                observations.removeObsoleteObservations();
            }
        }
    }
    
    @Override
    protected void collectWarnings () {
        // Warn if no optional targets are selected while some optional targets are defined,
        // or if the number of optional targets selected exceeds the number of optional targets defined.
        TargetList optionalTargets = new TargetList(this.getTarget(), false);
        // A null number of optional targets produces neither warning.
        if ((optionalTargets.size() > 0) && (this.getNumberOfOptionalTargets() != null) &&
            this.getNumberOfOptionalTargets().longValue() == 0) {

            String msg = "Optional targets have been defined, but no observation of\n"
                    + "optional targets is requested.";
            this.nonSchemaWarnings.put(OPTIONAL_TARGET_NUMBER_WARNING, msg);
        } else if ((this.getNumberOfOptionalTargets() != null) &&
            (this.getNumberOfOptionalTargets() > optionalTargets.size())) {

            // Example: 3 requested with 1 defined gives "Observing 3 optional targets is
            // requested, but only 1 optional target has been defined."
            String plural = (this.getNumberOfOptionalTargets() > 1) ? "s" : "";
            String actualNumber;
            switch (optionalTargets.size()) {
            case 0: actualNumber = "no optional target has";
                    break;
            case 1: actualNumber = "only 1 optional target has";
                    break;
            default: actualNumber = "only " + optionalTargets.size() + " optional targets have";
                    break;
            }
            String msg = "Observing " + this.getNumberOfOptionalTargets()
                    + " optional target" + plural + " is requested,\n"
                    + "but " + actualNumber + " been defined.";
            this.nonSchemaWarnings.put(OPTIONAL_TARGET_NUMBER_WARNING, msg);
        }
    }

    public Target getTargetByName(String name) {
        // A null name matches nothing, not even a target without a name; isExistingName treats
        // null differently.
        if (name == null) {
            return null;
        } else {
            Target target = null; // found target
            for (Target t : this.getTarget()) {
                if (name.equals(t.getName())) {
                    if (target != null) {
                        throw new RuntimeException("Target name not unique: " + name);
                    } else {
                        target = t;
                        // Can't return the target here since we have to find
                        // all targets with this name so that we can throw an
                        // exception if there is more than one.
                    }
                }
            }

            return target;
        }
    }

	public Target getTargetByCode(String code) {
		if (code == null) {
			return null;
		} else {
			Target target = null; // found target
			for (Target t : this.getTarget()) {
				if (code.equals(t.getTargetCode())) {
					if (target != null) {
						throw new RuntimeException("Target code not unique: " + code);
					} else {
						target = t;
						// Can't return the target here since we have to find
						// all targets with this code so that we can throw an
						// exception if there is more than one.
					}
				}
			}

			return target;
		}
	}
    
    public boolean isExistingName(String name) {
        for (Target target : this.getTarget()) {
            // Objects.equals lets a null name match a target whose name is null.
            if (Objects.equals(target.getName(), name)) {
                return true;
            }
        }
        
        return false;
    }

    // This inner class is used to provide a client with a view on an array
    // (XmlElementList) of Target objects from the Targets array, as either
    // a mandatory or optional list of Target objects. The original array is
    // not changed, and changes made through this class will be reflected in
    // the original array.
    public static class TargetList extends XmlElementList<Target> {
        private XmlElementList<Target> allTargets;
        private boolean mandatory;
        
        /**
         * mandatory selects which part of allTargets this view shows: true for mandatory targets,
         * false for optional ones.
         */
        public TargetList(XmlElementList<Target> allTargets, boolean mandatory) {
            super(allTargets.getParent(), allTargets.getElementName());
            this.allTargets = allTargets;
            this.mandatory = mandatory;
        }
        
        public boolean isMandatory() {
            return mandatory;
        }
        
        /**
         * Maps an index in this view to one in allTargets. Example: with allTargets [M, O, M, O],
         * optional index 1 maps to 3 and mandatory index 1 maps to 2. An index of -1 passes
         * through unchanged.
         */
        private int allTargetsIndex(int index) throws IndexOutOfBoundsException {
            if (index == -1) {
                return -1;
            } else {
                int i = -1;
                for (int k = 0; k < allTargets.size(); k++) {
                    Target t = allTargets.get(k);
                    if (hasSameMandatoryStatus(t) && (++i == index)) {
                        return k;
                    }
                }
                
                // One past the last element of this view maps to the end of allTargets.
                if (index == i + 1) {
                    return allTargets.size();
                } else {
                    throw new IndexOutOfBoundsException("Index out of bounds: " + index);
                }
            }
        }
        
        private boolean hasSameMandatoryStatus(Target target) {
            // A target with no mandatory flag counts as mandatory, so it appears only in the
            // mandatory view.
            boolean targetMandatory = (target.isMandatory() == null) ? true : target.isMandatory();
            return (targetMandatory == this.mandatory);
        }        
        
        // Insert the target at the position in allTargets corresponding to the index in this list.
        @Override
        public void add(int index, Target o) throws InvalidValueException {
            // The flag is set before inserting so that the target belongs to this view and lands
            // at the requested view index.
            o.setMandatory(mandatory);
            allTargets.add(allTargetsIndex(index), o);
        }

        @Override
        public Target remove(int index) throws InvalidValueException {
            return allTargets.remove(allTargetsIndex(index));
        }
        
        @Override
        public Target set(int index, Target o) throws InvalidValueException {
            // Setting the flag first keeps the replacement inside this view, so the indices of the
            // other targets in the view don't shift.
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
            // Counts only targets in this view, so the result is a view index, not an allTargets
            // index.
            int i = -1;
            for (Target t : allTargets) {
                if (hasSameMandatoryStatus(t)) {
                    i++;
                    if (t.equals(o)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public int size() {
            // Recounted on every call by scanning allTargets; get, add and remove rescan as well,
            // so looping over the view by index takes quadratic time.
            int i = 0;
            for (Target t : allTargets) {
                if (hasSameMandatoryStatus(t)) {
                    i++;
                }
            }
            return i;
        }

        @Override
        public boolean contains(Object o) {
            return (this.indexOf(o) != -1);
        }

        @Override
        public Target get(int index) {
            return allTargets.get(allTargetsIndex(index));
        }
        
        @Override
        public boolean isEmpty() {
            return (this.size() == 0);
        }
        
        @Override
        public int lastIndexOf(Object o) {
            throw new UnsupportedOperationException("Unsupported: lastIndexOf");
        }

        @Override
        protected void removeRange(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("Unsupported: removeRange");
        }
        
        @Override
        public Object[] toArray() {
            // Returns a new array; writing to it doesn't change allTargets.
            List<Target> targets = new ArrayList<Target>();
            for (Target t : allTargets) {
                if (hasSameMandatoryStatus(t)) {
                    targets.add(t);
                }
            }
            return targets.toArray();
         }

        @Override
        public <T> T[] toArray(T[] ts) {
            List<Target> targets = new ArrayList<Target>();
            for (Target t : allTargets) {
                if (hasSameMandatoryStatus(t)) {
                    targets.add(t);
                }
            }
            return targets.toArray(ts);
        }
    }
}
