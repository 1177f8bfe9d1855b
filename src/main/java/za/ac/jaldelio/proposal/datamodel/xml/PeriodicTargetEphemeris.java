/*
 * Converts between time and phase for a periodic target whose period changes linearly, P(t) = P0 +
 * Pdot·(t − t0), using timeZero, period and the optional pdot. phase and time are inverses of each
 * other, and each returns null when the timeZero value or the period value is missing. The nested
 * Pdot, Period and TimeZero classes only bind the generated value types.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PeriodicTargetEphemerisImpl;

@XmlType(namespace = "", name = "PeriodicTargetEphemeris")
@XmlRootElement(namespace = "", name = "PeriodicTargetEphemeris")
public class PeriodicTargetEphemeris
        extends PeriodicTargetEphemerisImpl{
    public PeriodicTargetEphemeris () {
        init();
    }

    protected void customInit () {
    }

    public Double phase (final double t) {
        if ((this.getTimeZero(true).getTimeValue() == null) || (this.getPeriod(true).getValue() == null)) {
            return null;
        }
        final double t0 = this.getTimeZero(true).getTimeValue();
        final double P0 = this.getPeriod(true).getValue();
        // A missing pdot, or one without a value, is treated as a constant period.
        final double Pdot1 = ((this.getPdot() != null) && (this.getPdot().getValue() != null)) ? this.getPdot().getValue() : 0;
        if (Pdot1 == 0) {
            // Constant period: with t0 = 0 and P0 = 2, t = 5 gives phase 2.5.
            return (t - t0) / P0;
        } else {
            // With pdot set, phase = ln((P0 + Pdot·(t − t0)) / P0) / Pdot; when P0 + Pdot·(t − t0)
            // is zero or negative, Math.log gives -Infinity or NaN.
            return 1.0 / Pdot1 * Math.log((P0 + Pdot1 * (t - t0)) / P0);
        }
    }

    public Double time (final double phi) {
        if ((this.getTimeZero(true).getTimeValue() == null) || (this.getPeriod(true).getValue() == null)) {
            return null;
        }
        final double t0 = this.getTimeZero().getTimeValue();
        final double P0 = this.getPeriod().getValue();
        final double Pdot1 = ((this.getPdot() != null) && (this.getPdot().getValue() != null)) ? this.getPdot().getValue() : 0;
        if (Pdot1 == 0) {
            // Inverse of the constant-period phase: t0 = 0, P0 = 2 and phi = 2.5 give 5.
            return t0 + P0 * phi;
        } else {
            // Solves the pdot phase formula for t, so time(phase(t)) returns t.
            return t0 + P0 / Pdot1 * (Math.exp(Pdot1 * phi) - 1);
        }
    }

    @XmlType(namespace = "", name = "FakeType-230")
    public static class Pdot
            extends PdotImpl {
        public Pdot () {
            init();
        }

        protected void customInit () {
        }
    }

    @XmlType(namespace = "", name = "FakeType-231")
    public static class Period
            extends PeriodImpl {
        public Period () {
            init();
        }

        protected void customInit () {
        }
    }

    @XmlType(namespace = "", name = "FakeType-232")
    public static class TimeZero
    extends TimeZeroImpl {
        public TimeZero () {
            init();
        }

        protected void customInit () {
        }
    }
}
