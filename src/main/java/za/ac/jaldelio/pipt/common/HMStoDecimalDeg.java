package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;

/**
*	Class for converting HMS/DMS to decimal 
*	degrees for RA and Dec respectively.
*
*	Both the constructors can be used to convert 
*	either using the schema objects RightAscension 
*	and Declination or by parsing the hours 
*   minutes seconds and degrees minutes seconds.
*/
public class HMStoDecimalDeg{
	private double ra;
	private double dec;

	public HMStoDecimalDeg(RightAscension rightAscension, Declination declination){
		int raHours = rightAscension.getHours().intValue();
		int raMinutes = rightAscension.getMinutes().intValue();
		//target.ra.seconds is an decimal value
		int decDegrees = declination.getDegrees().intValue();
		int decArcminutes = declination.getArcminutes().intValue();
		double decArcseconds = declination.getArcseconds();
		double raSeconds = rightAscension.getSeconds();
		boolean northBool = false;

		// Any sign other than "-" counts as north.
		if(declination.getSign().equals("-")){
			northBool = false;
		}
		else{
			northBool = true;
		}

		// Negative degrees send calculateDecimalValues down its decDeg < 0 branch.
		if(!(northBool == true)){
			decDegrees = decDegrees * -1;
		}

		calculateDecimalValues(raHours, raMinutes, raSeconds, 
							   decDegrees, decArcminutes, decArcseconds, northBool);
	}

	public HMStoDecimalDeg(int raHr, int raMin, double raSec, 
							  int decDeg, int decMin, double decSec, boolean northBool){

		calculateDecimalValues(raHr, raMin, raSec, 
				decDeg, decMin, decSec, northBool);
	}

	/**
	 * RA = (h + m/60 + s/3600) * 15 degrees per hour, wrapped below 360; 1h30m0s gives 22.5. The
	 * sign of Dec comes from decDeg, and from northBool only when decDeg is 0, since an int cannot
	 * hold -0.
	 */
	private void calculateDecimalValues(int raHr, int raMin, double raSec, 
										        int decDeg, int decMin, double decSec, boolean northBool){
		ra = raSec / 3600;
		ra += raMin / 60.0;
		ra += raHr;
		ra *= 15;
		ra = ra % 360;

		dec = decSec / 3600;
		dec += decMin / 60.0;


		if(decDeg > 0){
			dec += decDeg;
		}

		else if((decDeg == 0) && (northBool == false)){
			dec = -1 * dec;
		}
		else if((decDeg == 0) && (northBool == true)){
			dec = dec;
		}
		else if (decDeg < 0){
			// Minutes and seconds are subtracted, e.g. -10° 30' gives -10.5.
			dec = decDeg - dec;
		}
	}

	public double getRA(){
		return ra;
	}

	public double getDec(){
		return dec;
	}	
	
}
