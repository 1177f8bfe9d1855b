/*
 * Adds behaviour to a calibration block of a phase-2 proposal on top of its inherited XML-bound
 * data. customInit fills in a default code, name and done-at-night flag, and registers a listener
 * so that setups added to the block take the block's done-at-night value. setDoneAtNight also
 * pushes the flag to the setups already present. Visit counts, locking, server code and required
 * or done time are delegated to BlockHelper. Exposure and overhead come from
 * DefaultObservingTimesHandler over the setups, and are cached in obsTime only when updateObsTime
 * runs.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.UniqueCodeGenerator;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.proposal.datamodel.phase2.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.CalibrationBlockImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlock")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlock")
public class CalibrationBlock extends CalibrationBlockImpl implements za.ac.jaldelio.proposal.datamodel.phase2.Block, WithObsTime, WithProposalComponent {
    /**
     * Placeholder name, used by customInit only when no name is set.
     */
    private static final String AUTOMATIC_NAME = "[CalibrationBlock]";

    /**
     * Not bound to XML, so it is not persisted. It holds zero exposure and zero overhead until
     * updateObsTime replaces it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Stays null until updateProposalComponent is called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public CalibrationBlock() {
        init();
    }

    @Override
    protected void customInit() {
        // Each default is applied only when the value is null, so values that are already set are
        // kept.
        if (getBlockCode() == null) {
            setBlockCode(UniqueCodeGenerator.uniqueCode(this, "getBlockCode"));
        }
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }
        if (isDoneAtNight() == null) {
            setDoneAtNight(false);
        }

        // keep newly added calibration setups in line with this block's done-at-night flag
        final ElementChangeListener doneAtNightListener = new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                // New entries may arrive as references, so they are resolved through
                // referenceHandler before the type check. A direct setup and a referenced setup
                // therefore both get the flag, and any other value is ignored.
                Object newElement = event.getNewValue();
                if (newElement instanceof Reference) {
                    newElement = referenceHandler().get((Reference) newElement);
                }
                if (newElement instanceof CalibrationSetup) {
                    ((CalibrationSetup) newElement).setDoneAtNight(isDoneAtNight());
                }
            }

            @Override
            public ElementDescription getElement() {
                // Describes the same setup list that the listener is registered on below.
                return new ElementDescription(getCalibrationSetups(true), "CalibrationSetup");
            }

        };

        // The block itself is given as the target component for this listener.
        getCalibrationSetups(true).addElementChangeListener(doneAtNightListener,
                new ElementListenerTarget() {
                    @Override
                    public Object getTargetComponent() {
                        return CalibrationBlock.this;
                    }
                });
    }

    @Override
    public void setDoneAtNight(Boolean doneAtNight) {
        // The flag is stored first, so setups added later through the listener read this same
        // value from isDoneAtNight.
        super.setDoneAtNight(doneAtNight);
        // enforce a property to all underlying setups, pay attention to derefed objects if set that way
        for (ElementReference calibrationSetupRef : getCalibrationSetups(true).getCalibrationSetup()) {
            final CalibrationSetup calibrationSetup = (CalibrationSetup) referenceHandler().get(calibrationSetupRef);
            calibrationSetup.setDoneAtNight(doneAtNight);
        }
    }

    public int doneVisits() {
        return BlockHelper.doneVisits(this);
    }

    @Override
    public int remainingVisits() {
        return BlockHelper.remainingVisits(this);
    }

    @XmlTransient
    public boolean isLocked() {
        return BlockHelper.isLocked(this);
    }

    @XmlTransient
    public String getServerBlockCode() {
        return BlockHelper.getServerBlockCode(this);
    }

    @Override
    public ObservingTime totalRequiredTime(Integer priority, Moon moon) {
        return BlockHelper.totalRequiredTime(this, priority, moon);
    }

    public ObservingTime doneTime(int priority, Moon moon) {
        return BlockHelper.doneTime(this, priority, moon);
    }

    public ObservingTime doneTime() {
        return BlockHelper.doneTime(this);
    }

    public double exposureTime() {
        // Uses a visit count of one, which matches getVisits.
        return DefaultObservingTimesHandler.exposureTime(getCalibrationSetups(true).getCalibrationSetup(), 1l);
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getCalibrationSetups(true).getCalibrationSetup(), 1l);
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Only another calibration block is accepted, and between two of them the transition time
        // is always zero.
        if (!(to instanceof CalibrationBlock)) {
            throw new IllegalArgumentException("to argument must be a Block instance.");
        }
        return 0.0;
    }

    @Override
    public void updateObsTime() {
        final double exposureTime = exposureTime();
        final double overheadTime = overheadTime();
        // The first value is the total, so it includes the overhead: exposure 100 and overhead 20
        // give ObservingTime(120, 20).
        this.obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return this.obsTime;
    }

    @Override
    public Long getVisits() {
        // A calibration block always counts as a single visit.
        return 1L;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return this.proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // Rebuilt from the current setup list on each call, and the recursive flag is passed on
        // unchanged.
        this.proposalComponent = ProposalComponentHelper.createProposalComponent(this, "calibration block",
                getCalibrationSetups(true).getCalibrationSetup().toArray(), recursive);
    }

	/**
	 * Nested type for the setup list; its customInit adds nothing beyond the inherited init.
	 */
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-90")
	public static class CalibrationSetups extends CalibrationSetupsImpl {
		public CalibrationSetups() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}

}
