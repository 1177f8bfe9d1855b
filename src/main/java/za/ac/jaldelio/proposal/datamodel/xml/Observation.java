package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ObservationImpl;

/**
 * An observation: an acquisition followed by telescope configurations, with time restrictions and
 * phase constraints.
 */
@XmlType(namespace = "", name = "Observation")
@XmlRootElement(namespace = "", name = "Observation")
public class Observation extends ObservationImpl implements WithObsTime, WithProposalComponent, Named {

    private static final String AUTOMATIC_NAME = "[Observation]";

    @XmlTransient
    public static final String TIME_RESTRICTION_WARNING = "TimeRestrictionWarning";

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    @XmlTransient
    private ProposalComponent proposalComponent;

    public Observation() {
        init();
    }

    @Override
    protected void customInit() {
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }
        if (getTelescopeConfig().size() == 0) {
            getTelescopeConfig().add(XmlElement.newInstance(TelescopeConfig.class));
        }
    }

    @Override
    protected void collectWarnings() {
        IProposalDates dates = new IProposalDates();
        String warning = "";
        for (TimeRestriction timeRestriction : getTimeRestriction()) {
            for (Date date : new Date[] { date(timeRestriction.getTimeStart()), date(timeRestriction.getTimeEnd()) }) {
                if (date != null && dates.isOutside(date)) {
                    if (!warning.equals("")) {
                        warning += "\n\n";
                    }
                    warning += "The date " + date + " lies outside the observation semester.";
                }
            }
        }
        if (!warning.equals("")) {
            nonSchemaWarnings.put(TIME_RESTRICTION_WARNING, warning);
        }
    }

    private static Date date(XMLGregorianCalendar calendar) {
        return calendar != null ? calendar.toGregorianCalendar().getTime() : null;
    }

    /**
     * The semester dates of the proposal, or null bounds without a proposal.
     */
    private class IProposalDates {
        private final Date start = proposal() != null ? proposal().getSemesterStart() : null;
        private final Date end = proposal() != null ? proposal().getSemesterEnd() : null;

        boolean isOutside(Date date) {
            return (start != null && date.before(start)) || (end != null && date.after(end));
        }
    }

    /**
     * The acquisition's telescope configuration (if requested and present) comes first, followed by
     * the observation's own telescope configurations.
     */
    public List<TelescopeConfig> telescopeConfigurations(boolean includeAcquisition) {
        List<TelescopeConfig> telescopeConfigs = new ArrayList<>();
        if (includeAcquisition && getAcquisition() != null && getAcquisition().getTelescopeConfig() != null) {
            telescopeConfigs.add(getAcquisition().getTelescopeConfig());
        }
        for (TelescopeConfig tc : getTelescopeConfig()) {
            if (tc != null) {
                telescopeConfigs.add(tc);
            }
        }
        return telescopeConfigs;
    }

    public List<PayloadConfig> payloadConfigurations(boolean includeAcquisition) {
        List<PayloadConfig> payloadConfigs = new ArrayList<>();
        for (TelescopeConfig tc : telescopeConfigurations(includeAcquisition)) {
            payloadConfigs.addAll(tc.payloadConfigurations(includeAcquisition));
        }
        return payloadConfigs;
    }

    public List<XmlElement> instruments(boolean includeAcquisition) {
        List<XmlElement> instruments = new ArrayList<>();
        for (TelescopeConfig tc : telescopeConfigurations(includeAcquisition)) {
            instruments.addAll(tc.instruments(includeAcquisition));
        }
        return instruments;
    }

    /**
     * The time restrictions as a list of intervals. Restrictions lacking a start or an end are
     * ignored.
     */
    public IntervalList<Date> timeRestrictionIntervals() {
        List<Interval<Date>> intervals = new ArrayList<>();
        for (TimeRestriction timeRestriction : getTimeRestriction()) {
            if (date(timeRestriction.getTimeStart()) != null && date(timeRestriction.getTimeEnd()) != null) {
                intervals.add(new Interval<>(date(timeRestriction.getTimeStart()), date(timeRestriction.getTimeEnd())));
            }
        }
        return new IntervalList<>(intervals);
    }

    /**
     * The acquisition overhead, which depends on the science instruments: the HRS and BVIT
     * overheads replace the default one.
     */
    public double acquisitionOverhead() {
        double overhead = SaltData.DEFAULT_ACQUISITION_OVERHEAD;
        for (XmlElement instrument : instruments(false)) {
            if (instrument instanceof Hrs) {
                overhead = SaltData.hrsAcquisitionOverhead(proposal());
            } else if (instrument instanceof Bvit) {
                overhead = SaltData.bvitAcquisitionOverhead(proposal());
            }
        }
        return overhead;
    }

    /**
     * The time of the calibrations done before (or after) the science exposures of the
     * observation's instruments.
     */
    public double calibrationTimeBeforeOrAfterScience(boolean before) {
        double t = 0;
        for (XmlElement instrument : instruments(false)) {
            if (instrument instanceof Instrument) {
                t += before ? InstrumentProcedureStep.calibrationTimeBeforeScience((Instrument) instrument)
                        : InstrumentProcedureStep.calibrationTimeAfterScience((Instrument) instrument);
            }
        }
        return t;
    }

    public double exposureTime() {
        double exposureTime = getAcquisition() != null ? getAcquisition().exposureTime() : 0.0;
        return exposureTime + DefaultObservingTimesHandler.exposureTime(getTelescopeConfig(), 1L);
    }

    public double overheadTime() {
        double overhead = getAcquisition() != null ? getAcquisition().overheadTime() : 0.0;
        return overhead + DefaultObservingTimesHandler.overheadTime(getTelescopeConfig(), 1L);
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof Observation)) {
            throw new IllegalArgumentException("to argument must be an Observation instance.");
        }
        return 0.0;
    }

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

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        List<Object> children = new ArrayList<>();
        if (getAcquisition() != null) {
            children.add(getAcquisition());
        }
        children.addAll(getTelescopeConfig());
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "observation", children.toArray(),
                recursive);
    }
}
