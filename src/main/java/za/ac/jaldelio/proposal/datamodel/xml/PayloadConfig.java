/*
 * Models a payload configuration: an ordered list of instrument and calibration-setup elements,
 * plus a name, type and guide method that customInit fills with defaults when absent. Exposure and
 * overhead times are delegated to DefaultObservingTimesHandler over all elements with one cycle.
 * updateObsTime caches these times, and getObsTime returns that cache, which stays zero until the
 * first update. transitionTimeTo compares the boundary elements of two configurations to decide
 * whether to charge a 300-second instrument change. updateProposalComponent builds the component
 * that getProposalComponent returns. Pellicle configurations make the time and component methods
 * throw.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;

/**
 * A payload configuration, i.e. the instruments (and calibration setups) to be used together.
 */
@XmlType(namespace = "", name = "PayloadConfig")
@XmlRootElement(namespace = "", name = "PayloadConfig")
public class PayloadConfig extends PayloadConfigImpl implements WithObsTime, Named, WithProposalComponent {
    /**
     * Starts at zero total and zero overhead, so getObsTime never returns null, even before
     * updateObsTime has run.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0d, 0d);

    /**
     * Null until updateProposalComponent has run.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    static final String AUTOMATIC_NAME = "[Payload Configuration]";

    public PayloadConfig() {
        init();
    }

    @Override
    protected void customInit() {
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }
        if (getType() == null) {
            setType(PayloadConfigType.SCIENCE);
        }
        if (getGuideMethod() == null) {
            setGuideMethod(GuideMethod.DEFAULT);
        }
    }

    public Object getCalibrationLamp() {
        // Only the first element decides the lamp. An empty list, or a first element that isn't an
        // Instrument, gives null.
        if (instruments().isEmpty()) {
            return null;
        } else {
            if (!(instruments().get(0) instanceof Instrument)) {
                return null;
            }
            Instrument instrument = (Instrument) instruments().get(0);
            return instrument.getCalibrationLamp();
        }
    }

    public XmlElementList<XmlElement> instruments() {
        return getSalticamOrRssOrHrs();
    }

    @XmlTransient
    public List<XmlElement> getNonSalticam() {
        List<XmlElement> nonSalticamList = new ArrayList<>();
        for (XmlElement instrument : instruments()) {
            if (!(instrument instanceof Salticam)) {
                nonSalticamList.add(instrument);
            }
        }
        return nonSalticamList;
    }


    @XmlTransient
    private List<XmlElement> getNonCalibrationNonSalticam() {
        List<XmlElement> nonCalibrationNonSalticamList = new ArrayList<>();
        for (XmlElement instrumentElement : instruments()) {
            // Every element must implement Instrument and report a non-null calibration flag,
            // because of the cast here and the unboxing in the test below.
            Instrument instrument = (Instrument) instrumentElement;
            if (!(instrument instanceof Salticam || instrument.isInCalibration())) {
                nonCalibrationNonSalticamList.add((XmlElement)instrument);
            }
        }
        return nonCalibrationNonSalticamList;
    }

    @XmlTransient
    private List<XmlElement> getNonInCalibrationInstrument() {
        List<XmlElement> nonInCalibrationInstrumentList = new ArrayList<>();
        for (XmlElement instrumentElement : instruments()) {
            if (instrumentElement instanceof Instrument) {
                Instrument instrument = (Instrument) instrumentElement;
                // A null flag counts as not in calibration. Elements that are calibration setups
                // but not Instruments are kept, and any other element type is dropped.
                if (instrument.isInCalibration() == null || !instrument.isInCalibration()) {
                    nonInCalibrationInstrumentList.add(instrumentElement);
                }
            } else if (instrumentElement instanceof CalibrationSetup) {
                nonInCalibrationInstrumentList.add(instrumentElement);
            }
        }
        return nonInCalibrationInstrumentList;
    }

    @XmlTransient
    public boolean isCalibration() {
        // Reads the type field directly, and only the two calibration types count.
        return (this.type == PayloadConfigType.NIGHTTIME_CALIBRATION) || (this.type == PayloadConfigType.DAYTIME_CALIBRATION);
    }

    public double exposureTime() {
        if ((isPellicleConfig() != null) && (isPellicleConfig())) {
            throw new RuntimeException("Pellicle setups aren't supported yet.");
        }
        // The second argument fixes the cycle count at one.
        return DefaultObservingTimesHandler.exposureTime(instruments(), (long) 1);
    }

    public double overheadTime() {
        if ((isPellicleConfig() != null) && isPellicleConfig()) {
            throw new RuntimeException("Pellicle setups aren't supported yet.");
        }
        return DefaultObservingTimesHandler.overheadTime(instruments(), (long) 1);
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof PayloadConfig)) {
            throw new IllegalArgumentException("The argument must be a PayloadConfig.");
        }

        PayloadConfig toPayloadConfig = (PayloadConfig) to;

        // An acquisition on either side costs no transition time, and no instruments are compared.
        if ((this.getType() == PayloadConfigType.ACQUISITION) || (toPayloadConfig.getType() == PayloadConfigType.ACQUISITION)) {
            return 0;
        }

        // compare the last instrument of this configuration with the first of the next one
        XmlElement instrumentForType1 = (instruments().isEmpty()) ? null : instruments().get(instruments().size() - 1);
        XmlElement instrumentForType2 = (toPayloadConfig.instruments().isEmpty()) ? null : toPayloadConfig.instruments().get(0);

        // Elements of two different classes at the boundary cost 300 seconds. An empty list on
        // either side skips this test.
        if ((instrumentForType1 != null) && (instrumentForType2 != null)) {
            if (!instrumentForType1.getClass().equals(instrumentForType2.getClass())) {
                return 300.0;
            }
        }

        // same comparison, ignoring instruments which are in calibration
        List<XmlElement> nonInCalibration1 = getNonInCalibrationInstrument();
        List<XmlElement> nonInCalibration2 = toPayloadConfig.getNonInCalibrationInstrument();
        XmlElement element1 = nonInCalibration1.isEmpty() ? null : nonInCalibration1.get(nonInCalibration1.size() - 1);
        XmlElement element2 = nonInCalibration2.isEmpty() ? null : nonInCalibration2.get(0);
        // Calibration setups and empty lists leave these null, in which case no time is charged.
        Instrument instrument1 = (element1 instanceof Instrument) ? (Instrument) element1 : null;
        Instrument instrument2 = (element2 instanceof Instrument) ? (Instrument) element2 : null;

        if ((instrument1 != null) && (instrument2 != null)) {
            if (!instrument1.getClass().equals(instrument2.getClass())) {
                return 300.0;
            }
            // When both sides have the same class, the instrument itself decides the time; for
            // example, P1Salticam always answers 0.
            return instrument1.transitionTimeTo(instrument2);
        }
        return 0;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = this.exposureTime();
        double overheadTime = this.overheadTime();
        // The first argument is exposure plus overhead; for example, 100 s exposure and 50 s
        // overhead give 150 and 50.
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
        // Checked before building, so a pellicle configuration keeps its previous component.
        if ((isPellicleConfig() != null) && (isPellicleConfig())) {
            throw new RuntimeException("Pellicle setups aren't supported yet.");
        }
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "payload configuration", instruments().toArray(), true);
    }
}
