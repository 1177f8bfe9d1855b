/*
 * Makes a calibration block a schedulable block. On construction it fills in a block code, a
 * placeholder name and a false night flag wherever these are missing. It keeps each calibration
 * setup's night flag equal to the block's, both when a setup is added and when the block's flag
 * changes. Visit counts, locking, the server code and semester times are handed to BlockHelper.
 * Observing time is cached in obsTime and refreshed only by updateObsTime(), and the proposal
 * component stays null until updateProposalComponent() builds it.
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
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.CalibrationBlockImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Wrapper for the generated CalibrationBlockImpl class, adding the block functionality.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1",
        name = "CalibrationBlock")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1",
        name = "CalibrationBlock")
public class CalibrationBlock extends CalibrationBlockImpl
        implements za.ac.jaldelio.proposal.datamodel.Block, WithObsTime, WithProposalComponent {

    // Default name for blocks without a name
    private static final String AUTOMATIC_NAME = "[CalibrationBlock]";

    /**
     * Not written to XML; it holds (0, 0) until updateObsTime() recomputes it from the setups.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Not written to XML, and null until updateProposalComponent() is called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public CalibrationBlock() {
        init();
    }

    /**
     * Each default is applied only while the value is still null, so values already present on the
     * object are kept.
     */
    @Override
    protected void customInit() {
        if (getBlockCode() == null) {
            setBlockCode(UniqueCodeGenerator.uniqueCode(this, "getBlockCode"));
        }

        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }

        // This call goes through this class's setDoneAtNight override, which also creates the
        // setups container and pushes false onto any setups already referenced.
        if (isDoneAtNight() == null) {
            setDoneAtNight(false);
        }

        // Calibration setups added to the block get the block's doneAtNight value.
        ElementChangeListener doneAtNightListener =
                new ElementChangeListener() {

                    @Override
                    public void elementChanged(ElementChangeEvent event) {
                        Object newElement = event.getNewValue();
                        // Setups are held as references, so the new value is resolved through the
                        // reference handler before the type check; a value that resolves to
                        // anything but a CalibrationSetup is ignored.
                        if (newElement instanceof Reference) {
                            newElement = referenceHandler().get((Reference) newElement);
                        }

                        if (newElement instanceof CalibrationSetup) {
                            CalibrationSetup calibrationSetup = ((CalibrationSetup) newElement);
                            calibrationSetup.setDoneAtNight(isDoneAtNight());
                        }
                    }

                    @Override
                    public ElementDescription getElement() {
                        return new ElementDescription(getCalibrationSetups(true), "CalibrationSetup");
                    }
                };
        // The listener is attached to the setups container, created here if absent, with this
        // block as the target. From this point on, each change to the list copies the block's
        // current flag onto the new element, while setDoneAtNight covers setups that are already
        // there.
        getCalibrationSetups(true).addElementChangeListener(doneAtNightListener, new ElementListenerTarget() {
            @Override
            public Object getTargetComponent() {
                return CalibrationBlock.this;
            }
        });
    }

    /**
     * Stores the flag first and then copies it to every setup currently referenced; each reference
     * must resolve to a CalibrationSetup or the cast fails, and a null flag is passed on
     * unchanged.
     */
    @Override
    public void setDoneAtNight(Boolean doneAtNight) {
        super.setDoneAtNight(doneAtNight);
        for (ElementReference calibrationSetupRef : getCalibrationSetups(true).getCalibrationSetup()) {
            CalibrationSetup calibrationSetup = (CalibrationSetup) referenceHandler().get(calibrationSetupRef);
            calibrationSetup.setDoneAtNight(doneAtNight);
        }
    }

    // The following block of methods delegates the Block functionality to BlockHelper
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

    @Override
    public Boolean isNotForObserving() {
        return false;
    }

    public ObservingTime doneTimeThisSemester(int priority, Moon moon) {
        return BlockHelper.doneTimeThisSemester(this, priority, moon);
    }

    public ObservingTime doneTimeThisSemester() {
        return BlockHelper.doneTimeThisSemester(this);
    }

    // The following block of methods relate to calibrationBlocks in particular
    public double exposureTime() {
        // Computed from all referenced setups with 1 passed as the count, matching the single
        // visit that getVisits() reports.
        return DefaultObservingTimesHandler.exposureTime(getCalibrationSetups(true).getCalibrationSetup(), 1L);
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getCalibrationSetups(true).getCalibrationSetup(), 1L);
    }

    /**
     * Only another CalibrationBlock is accepted, and moving between two of them costs no time; any
     * other target throws IllegalArgumentException.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof CalibrationBlock)) {
            throw new IllegalArgumentException("to argument must be a Block instance.");
        }

        return 0D;
    }

    /**
     * The total includes the overhead, which is also kept separately: an exposure of 300 and an
     * overhead of 60 give ObservingTime(360, 60).
     */
    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    /**
     * Fixed at one visit, whatever data the block holds.
     */
    @Override
    public Long getVisits() {
        return 1L;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    /**
     * Rebuilds the component from scratch, labelled "calibration block", with the setup references
     * as its children; recursive is passed straight through to the helper.
     */
    @Override
    public void updateProposalComponent(boolean recursive) {
        proposalComponent = ProposalComponentHelper.createProposalComponent(
                this, "calibration block",
                getCalibrationSetups(true).getCalibrationSetup().toArray(), recursive);
    }


    /**
     * Concrete setups container that the generated getters return and that
     * getCalibrationSetups(true) instantiates; its constructor runs init(), and customInit adds
     * nothing.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1",
            name = "FakeType-88")
    public static class CalibrationSetups extends CalibrationBlockImpl.CalibrationSetupsImpl {
        public CalibrationSetups() {
            init();
        }

        @Override
        protected void customInit() {}
    }

}
