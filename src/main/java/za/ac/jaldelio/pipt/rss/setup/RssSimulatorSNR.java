package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.pipt.common.Grid;

/**
 * Interface for RSS SNR algorithms.
 */
public interface RssSimulatorSNR {
	
	/** 
	 * Grid.
	 * <p>
	 * Grid with SNR associated with wavelength, x. For spectroscopy, the 
	 * wavelength x is equally spaced.
	 * 
	 * @return grid with SNR associated with each wavelength x, g(x)
	 */
	Grid getGrid();
	
	/**
	 * Specific signal-to-noise ratio, SNR.
	 * 
	 * @return SNR
	 */	
	double getSNR();
	
	/**
	 * Time.
	 * <p>
	 * The exposure time for an individual exposure may be returned, or the 
	 * total exposure time of accumulated exposures.
	 * 
	 * @return Exposure time [s]
	 */
	double getTime();
	
	/**
	 * Title text.
	 * 
	 * @return title text
	 */
	String getPlotTitle();
	
	/**
	 * Abscissa grid label.
	 * <p>
	 * If within a grid, the grid label.
	 * <p>
	 * If a single SNR value, its label.
	 * 
	 * @return abscissa grid label
	 */
	String getAbscissaLabel();
	
	/**
	 * Abscissa grid units.
	 * <p>
	 * If within a grid, the grid units.
	 * <p>
	 * If a single SNR value, its units.
	 * 
	 * @return abscissa grid units
	 */
	String getAbscissaUnits();
	
	/**
	 * Ordinate grid label.
	 * <p>
	 * If within a grid, the grid label.
	 * <p>
	 * If a single SNR value, its label.
	 * 
	 * @return ordinate grid label
	 */
	String getOrdinateLabel();
	
	/**
	 * Ordinate grid units.
	 * <p>
	 * If within a grid, the grid units.
	 * <p>
	 * If a single SNR value, its units.
	 * 
	 * @return ordinate grid units
	 */
	String getOrdinateUnits();
	
	/**
	 * SNR modes.
	 * 
	 * @return SNR modes
	 */
	SNRModes getSNRModes();
	
	/** 
	 * Is SNR calculated?
	 * <p>
	 * This can be used to verify whether any SNR was calculated.  
	 * 
	 * @return is SNR calculated?
	 */
	boolean isSNRCalculated();	
	
	/**
	 * SNR info label base string.
	 * <p>
	 * If within a grid, for example, the base string may be "Average SNR ".
	 * <p>
	 * If a single SNR value, for example, it may be "SNR per bin".
	 * 
	 * @return SNR info label base string	 
	 */
	String getSNRInfoLabelString();
	
	/**
	 * Exposure time info label base string.
	 * <p>
	 * For example, "Total exposure time" for accumulated exposures. 
	 * 
	 * @return exposure time info label base string	 
	 */
	String getExposureTimeInfoLabelString();
}
