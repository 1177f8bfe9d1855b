package za.ac.jaldelio.astro;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.astro.util.ThreePointInterpolation;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.ColumnDataReader;

/**
 * Dynamical time is time measured with a uniform clock, such as an atomic clock. This clock time 
 * is often refered to as Terrestrial Dynamical Time TD (TerrestriaL Time TT), the time system used
 * in reductions of solar system observations and contemporary ephemeris calculations. The relation
 * between TD and Universal Time UT is:
 *    TD = UT + DeltaT
 * where DeltaT (sometimes also written as Delta(t) or DT) is the difference between a uniform clock
 * time and transient Universal Time. This difference depends upon the irregular rotation of the Earth,
 * and furthermore is a function of time because the Earth's rotation is slowly changing (slowing down). 
 */

public class DynamicalTime {
    /**
     * This single calendar is reset by every DeltaT call, and its fields are read right after
     * setTime.
     */
    private static final Calendar calendar = Calendar.getInstance(AstronomicalData.UT);

    private static double[] years;
    private static double[] dtValues;
    
/*
 * For DeltaT between years 1620 - 1998, model values every 2 years are read from a resource
 * file and fractional years are obtained with a three point interpolation.
 * 
 * For DeltaT from 1998 until 2012, the leap seconds below (as times in milliseconds and cumulative
 * leap seconds) are used, with a linear approximation between the leap second dates.
 * 
 * DeltaT from 2012 on is extrapolated linearly from 66 seconds in 2009.
 */
    private static double[][] leapSeconds = {
    		{883612800000.d, 31.0},
    		{915148800000.d, 32.0},
    		{1136073600000.d, 33.0},
    		{1230768000000.d, 34.0},
    		{1341093600000.d, 35.0}
    };
    

    /**
     * Difference between transient Universal Time and uniform TD atomic time in seconds.
     * 
     * @param t non-null Date
     * @return delta T (in seconds)
     * @throws IllegalArgumentException Thrown if the date is before 1620.
     */
    public static double DeltaT(Date t)	{
        calendar.setTime(t);
        
        int year = calendar.get(Calendar.YEAR); 				 
        
        // Day of year, starting with 1 as day one
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
       
        // Derive the "model" value with a year as base, and a fraction for the day;
        // subtract one from the day of the year, so that 1 January gives a fraction of 0
        double T = year + (dayOfYear-1)/365.0;
        
        // T divides by 365 even in leap years, so 31 December of a leap year gives year + 1.0.
        if (T < 1620) {
        	// Model values only for 1620 and later
        	throw new IllegalArgumentException("Year before 1620: " + t);
        }
        else if (T < 1998) {
        	// The model file is loaded lazily, on the first call that falls in the model range.
        	if (years == null) {
        		// Read the model data if not already loaded
        		readInModel();
        	}
        	
        	// Get the index for the 2-year interval value, with the first year value at
        	// index 0, 2 at 1, and so forth
        	int nyi = (int) Math.round((T - 1620)/2);
        	
        	// Make sure we do not use values before the start of the array
        	if (nyi == 0) {
        		// Shifted so that nyi - 1 is never below index 0.
        		nyi++;
        	}
        	
        	// Make sure we do not go beyond the end of the array
        	if (nyi == years.length-1) {
        		// Shifted so that nyi + 1 stays inside the array.
        		nyi--;
        	}
        	
        	// Three points centred on years[nyi] with a spacing of 2 years.
        	ThreePointInterpolation interpolation = 
        		new ThreePointInterpolation(years[nyi], 2, 
        				new double[] { dtValues[nyi-1], dtValues[nyi], dtValues[nyi + 1] }); 
        	
        	// Calculate the value
            return interpolation.y(T);
        }
        else if (T < 2012) {

        	// Baseline: 31 cumulative leap seconds at the first table row, giving DeltaT1998 = 63
        	// s.
        	double cumulativeLeapSeconds1998 = 31.0;
            double DeltaT1998 = cumulativeLeapSeconds1998 + 32.0; 
            
            // Between the leap second dates the predicted values are assumed to be linear
            double cumulativeLeapSeconds = cumulativeLeapSeconds1998; 
        	// Each row holds epoch milliseconds and a cumulative leap-second count. Row 0 must
        	// match the 1998 baseline, or every result shifts.
        	for (int i=1; i<leapSeconds.length; i++) {
        		// This is the first row later than t. The value is interpolated linearly from the
        		// previous row and the loop stops, e.g. halfway between rows 0 and 1 gives 31.5,
        		// so DeltaT is 63.5 s.
        		if (leapSeconds[i][0] > t.getTime()) {
        			cumulativeLeapSeconds += 
        				((t.getTime() - leapSeconds[i-1][0]) / (leapSeconds[i][0] - leapSeconds[i-1][0])) * 
        				(leapSeconds[i][1] - leapSeconds[i-1][1]);
        			break;
        		}
        		// t is at or past this row, so the full step is added.
        		cumulativeLeapSeconds += leapSeconds[i][1] - leapSeconds[i-1][1];
        	}

        	// Add the baseline added to the leap seconds, to get DeltaT
        	return DeltaT1998 + (cumulativeLeapSeconds - cumulativeLeapSeconds1998);
        }
        else {
        	// DeltaT in 2009
        	double DeltaT2009 = 66.0;		
        	// The value grows by 2/3 s per year from 66 s, e.g. T = 2015 gives 70 s.
        	return DeltaT2009 + (T - 2009)*(2.0/3.0);
        }
    }

    /**
     * Convert from TD to UT by subtracting DeltaT from TD.
     * 
     * @param td non-null Date
     * @return Date transposed to UT
     */
    public static Date convertToUT(Date td) {
    	long t = td.getTime();
    	// DeltaT is in seconds and is scaled by 1000 to milliseconds, rounded to a whole
    	// millisecond.
    	return new Date(Math.round(t - 1000*DeltaT(td)));
    }
    
    /**
     * Convert from UT to TD by adding DeltaT to UT.
     * 
     * @param ut non-null Date
     * @return Date transposed to TD
     */
    public static Date convertToTD(Date ut) {
    	long t = ut.getTime();
    	return new Date(Math.round(t + 1000*DeltaT(ut)));
    }
    
    /**
     * Read in the model of years and delta T 
     */
    private static void readInModel() {
    	// Location is in resources, with leading path from class
    	String path = "/za/ac/jaldelio/astro/model/DynamicalTime.txt";
        // A leading slash resolves the path from the classpath root, not from this class's
        // package.
        InputStream input = DynamicalTime.class.getResourceAsStream(path);
        
        List<double[]> columnValues;
        try {
        	// Expects two columns; an IOException is rethrown as an unchecked RuntimeException.
        	columnValues = ColumnDataReader.readDoubleData(input, 2);
        } catch (IOException ioe) {
        	throw new RuntimeException("Couldn't find model data: " + path);
        }
    
        // First column is increasing years with a 2 year interval
        years = columnValues.get(0);
        // Second column is DeltaT in seconds
        dtValues = columnValues.get(1); 
    }
}
