/*
 * JUnit helpers for comparing two targets field by field, covering name, right ascension,
 * declination, magnitude range, proper motion and periodic ephemeris. Every comparison goes
 * through checkValuesEqual, which allows for a missing declination sign and rounding in
 * floating-point values.
 */
package test.za.ac.salt.proposal;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

public class MultipleTargetDefinitionWriterTest {
	
	@Test
	public void testWrite() throws Exception {
	}
	
	/**
	 * Fails the running test at the first field where the targets differ.
	 */
	private void checkTargetsEqual(Target t1, Target t2) {
		checkValuesEqual(t1.getName(), t2.getName());
		
		RightAscension ra1 = t1.getCoordinates(true).getRightAscension(true);
		RightAscension ra2 = t2.getCoordinates(true).getRightAscension(true);
		
		checkValuesEqual(ra1.getHours(), ra2.getHours());
		checkValuesEqual(ra1.getMinutes(), ra2.getMinutes());
		checkValuesEqual(ra1.getSeconds(), ra2.getSeconds());
		
		Declination dec1 = t1.getCoordinates().getDeclination(true);
		Declination dec2 = t2.getCoordinates().getDeclination(true);
		
		checkValuesEqual(dec1.getSign(), dec2.getSign());
		checkValuesEqual(dec1.getDegrees(), dec2.getDegrees());
		checkValuesEqual(dec1.getArcminutes(), dec2.getArcminutes());
		checkValuesEqual(dec1.getArcseconds(), dec2.getArcseconds());
				
		MagnitudeRange mr1 = t1.getMagnitudeRange(true);
		MagnitudeRange mr2 = t2.getMagnitudeRange(true);
		
		checkValuesEqual(mr1.getBandpass(), mr2.getBandpass());
		checkValuesEqual(mr1.getMinimum(), mr2.getMinimum());
		checkValuesEqual(mr1.getMaximum(), mr2.getMaximum());
		
		ProperMotionAndEpoch pmae1 = t1.getCoordinates().getProperMotionAndEpoch(true);
		ProperMotionAndEpoch pmae2 = t2.getCoordinates().getProperMotionAndEpoch(true);
		
		checkValuesEqual(pmae1.getRightAscensionDot(), pmae2.getRightAscensionDot());
		checkValuesEqual(pmae1.getDeclinationDot(), pmae2.getDeclinationDot());
		checkValuesEqual(pmae1.getEpoch(), pmae2.getEpoch());
		
		PeriodicTargetEphemeris pte1 = t1.getPeriodicTargetEphemeris(true);
		PeriodicTargetEphemeris pte2 = t2.getPeriodicTargetEphemeris(true);
		
		checkValuesEqual(pte1.getTimeZero(true).getTimeValue(), pte2.getTimeZero(true).getTimeValue());
		checkValuesEqual(pte1.getTimeZero().getTimeBase(), pte2.getTimeZero().getTimeBase());
		
		checkValuesEqual(pte1.getPeriod(true).getValue(), pte2.getPeriod(true).getValue());
		checkValuesEqual(pte1.getPdot(true).getValue(), pte2.getPdot(true).getValue());
	}
	
	/**
	 * Asserts that two values match, with two relaxations: a null on one side equals Sign.MINUS on
	 * the other, and Double values only need to agree to a relative tolerance.
	 */
	private void checkValuesEqual(Object value1, Object value2) {
		// a missing value counts as equal to a minus sign
		if (value1 == null && Sign.MINUS.equals(value2)) {
			value1 = Sign.MINUS;
		}
		if (value2 == null && Sign.MINUS.equals(value1)) {
			value2 = Sign.MINUS;
		}
		
		// Both null passes; a null first value with any other non-null second value fails, with
		// the second value shown in the message.
		if (value1 != null) {
			if (value1 instanceof Double) {
				Assert.assertTrue(value2 instanceof Double);
				
				Assert.assertNotNull(value2);
				
				double v1 = (double) value1;
				double v2 = (double) value2;
				
				// The allowed difference scales with the first value, for example 100.0 allows
				// 0.0001, while 0.0 allows none, so zero must match exactly.
				Assert.assertEquals(v1, v2, 0.000001 * Math.abs(v1));
			} else {
				Assert.assertEquals(value1, value2);
			}
		} else {
			Assert.assertNull("Not null: " + value2, value2);
		}
	}
}
