/*
 * Adds two inverse conversions to the generated ephemeris element: from an observation time to a
 * phase counted in cycles, and back. Both use the time zero, the period and the optional period
 * derivative. Both return null when the time zero or the period has no value, and both treat a
 * missing derivative as zero.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PeriodicTargetEphemerisImpl;

@XmlType(namespace = "", name = "PeriodicTargetEphemeris")
@XmlRootElement(namespace = "", name = "PeriodicTargetEphemeris")
public class PeriodicTargetEphemeris extends PeriodicTargetEphemerisImpl {

	public PeriodicTargetEphemeris() {
		init();
	}

	@Override
	protected void customInit() {
	}

	/**
	 * @param t observation time
	 * @return phase (in number of cycles)
	 */
	public Double phase(double t) {
		// With no reference time or period there is nothing to count cycles from, so the result is
		// null rather than an exception.
		if ((getTimeZero(true).getTimeValue() == null) || (getPeriod(true).getValue() == null)) {
			return null;
		}

		double t0 = getTimeZero(true).getTimeValue();
		double P0 = getPeriod(true).getValue();
		double Pdot = (getPdot() == null || getPdot().getValue() == null) ? 0 : getPdot().getValue();

		// With a derivative, the period grows linearly from P0, so the cycles are the log term
		// shown. For example, t0 0, P0 10, Pdot 0.1 and t 10 give ln(1.1)/0.1, about 0.953; with
		// Pdot 0 the same t gives 1.0. A non-positive ratio makes Math.log return NaN or negative
		// infinity.
		return (Pdot != 0) ? 1 / Pdot * Math.log((P0 + Pdot * (t - t0)) / P0) : (t - t0) / P0;
	}

	public Double time(double phi) {
		if ((getTimeZero(true).getTimeValue() == null) || (getPeriod(true).getValue() == null)) {
			return null;
		}

		double t0 = getTimeZero().getTimeValue();
		double P0 = getPeriod().getValue();
		double Pdot = (getPdot() == null || getPdot().getValue() == null) ? 0 : getPdot().getValue();

		// Inverts phase(): with the same values, 0.953 cycles gives back about 10. With Pdot 0,
		// 2.5 cycles gives t0 plus 25.
		return (Pdot != 0) ? t0 + P0 / Pdot * (Math.exp(Pdot * phi) - 1) : t0 + P0 * phi;
	}

	@XmlType(namespace = "", name = "FakeType-226")
	public static class Pdot extends PeriodicTargetEphemerisImpl.PdotImpl {
		public Pdot() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}

	@XmlType(namespace = "", name = "FakeType-227")
	public static class Period extends PeriodicTargetEphemerisImpl.PeriodImpl {
		public Period() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}

	@XmlType(namespace = "", name = "FakeType-228")
	public static class TimeZero extends PeriodicTargetEphemerisImpl.TimeZeroImpl {
		public TimeZero() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}
}
