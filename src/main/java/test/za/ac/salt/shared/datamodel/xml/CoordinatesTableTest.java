/*
 * Checks that MovingTargetDataParser reads the RA and Dec limits from XML resource tables. Each
 * test gives the expected limits in sexagesimal form. The helper converts them to decimal degrees,
 * parses data/CoordinatesTable<index>.xml found beside this class, and compares all four limits
 * within 1e-7 degrees.
 */
package test.za.ac.salt.shared.datamodel.xml;

import java.io.InputStream;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.CoordinatesRange;
import za.ac.jaldelio.pipt.common.MovingTargetDataParser;

public class CoordinatesTableTest {
	
	@Test
	public void testCoordinatesRange1() throws Exception {
		testCoordinateRange(1, 
				14, 56, 17.1, 21, 11, 25.3, 
				-17, 26, 44.8, -13, 7, 45.8);
	}
	
	@Test
	public void testCoordinatesRange2() throws Exception {
		testCoordinateRange(2, 
				23, 11, 25.3, 1, 56, 17.1, 
				3, 7, 45.8, 7, 26, 44.8);
	}
	
	@Test
	public void testCoordinatesRange3() throws Exception {
		// Here, as in test 2, the expected minimum RA (359.99583 degrees) is larger than the
		// maximum (180 degrees), so the parser must report the limits unsorted.
		testCoordinateRange(3, 
				23, 59, 59.00, 12, 0, 0.00, 
				3, 7, 45.8, 7, 26, 44.8);
	}
	
	
	private void testCoordinateRange(int index, 
			int raHMin, int raMMin, double raSMin,
			int raHMax, int raMMax, double raSMax,
			int decSignAndDegMin, int decMMin, double decSMin,
			int decSignAndDegMax, int decMMax, double decSMax) throws Exception {
		
		
		// Hours become degrees at 15 per hour: 14h56m17.1s gives 210 + 14 + 0.07125 = 224.07125.
		double raMin = raHMin*15 + raMMin*15/60. + raSMin*15/3600.;
		double raMax = raHMax*15 + raMMax*15/60. + raSMax*15/3600.;
		
		// The sign is carried by the degree field and applied after the magnitudes are summed: -17
		// 26 44.8 gives -(17 + 0.43333 + 0.01244) = -17.44578.
		int decSignMin = decSignAndDegMin < 0 ? -1 : 1;
		int decDegMin = Math.abs(decSignAndDegMin);
		double decMin = decDegMin + decMMin/60. + decSMin/3600.;
		decMin =  decSignMin < 0 ? -decMin : decMin;
		
		int decSignMax = decSignAndDegMax < 0 ? -1 : 1;
		int decDegMax = Math.abs(decSignAndDegMax);
		double decMax = decDegMax + decMMax/60. + decSMax/3600.;
		decMax =  decSignMax < 0 ? -decMax : decMax;
		
		InputStream in = CoordinatesTableTest.class.getResourceAsStream("data/CoordinatesTable"+index+".xml");		
		CoordinatesRange range = (new MovingTargetDataParser()).coordinatesRange(in);
		
		Assert.assertEquals(raMin, range.getMinimumRA(), 1e-07);
		Assert.assertEquals(raMax, range.getMaximumRA(), 1e-07);
		Assert.assertEquals(decMin, range.getMinimumDec(), 1e-07);
		Assert.assertEquals(decMax, range.getMaximumDec(), 1e-07);
	}

}
