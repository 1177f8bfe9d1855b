/*
 * Extends the generated ephemeris with conversion between a time and a phase. It uses a reference
 * time t0, a period P0 and an optional linear period change Pdot. phase and time are inverses of
 * each other, and both return null when t0 or P0 is unset; the nested Pdot, Period and TimeZero
 * classes only call init.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PeriodicTargetEphemerisImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PeriodicTargetEphemeris")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PeriodicTargetEphemeris")
public class PeriodicTargetEphemeris extends PeriodicTargetEphemerisImpl {
    public PeriodicTargetEphemeris() {
        init();
    }

    protected void customInit() {
    }

    /**
     * With Pdot zero the phase is (t−t0)/P0, so t0=100, P0=2 and t=105 give 2.5. Otherwise a
     * period growing as P0+Pdot(t−t0) gives ln((P0+Pdot(t−t0))/P0)/Pdot. A ratio of zero or below
     * makes Math.log return -Infinity or NaN.
     */
    public Double phase(double t) {
        if (getTimeZero(true).getTimeValue() == null || getPeriod(true).getValue()==null)
            return null;
        double t0 = getTimeZero(true).getTimeValue();
        double P0 = getPeriod(true).getValue();
        // A missing Pdot element or value counts as 0, which selects the linear formula.
        double Pdot = (getPdot()!=null && getPdot().getValue()!=null) ? getPdot().getValue().doubleValue() : 0.0;
        return Pdot!=0 ? 1/Pdot * Math.log((P0+Pdot*(t-t0))/P0) : (t-t0)/P0;
    }

    /**
     * Inverse of phase: t0+P0*phi when Pdot is 0, otherwise t0+P0/Pdot*(exp(Pdot*phi)−1). With
     * t0=100, P0=2 and Pdot 0, phase 2.5 maps back to 105.
     */
    public Double time(double phi) {
        if (getTimeZero(true).getTimeValue() == null || getPeriod(true).getValue()==null)
            return null;
        double t0 = getTimeZero().getTimeValue();
        double P0 = getPeriod().getValue();
        double Pdot = (getPdot()!=null && getPdot().getValue()!=null) ? getPdot().getValue().doubleValue() : 0.0;
        return Pdot!=0 ? t0 + P0/Pdot * (Math.exp(Pdot*phi)-1.0) : t0+P0*phi;
    }


    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-16")
    public static class Pdot extends PdotImpl {

        public Pdot() {
            init();
        }

        protected void customInit() {
        }

    }


    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-17")
    public static class Period extends PeriodImpl {

        public Period() {
            init();
        }

        protected void customInit() {
        }

    }


    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-18")
    public static class TimeZero extends TimeZeroImpl {

        public TimeZero() {
            init();
        }

        protected void customInit() {
        }

    }

}
