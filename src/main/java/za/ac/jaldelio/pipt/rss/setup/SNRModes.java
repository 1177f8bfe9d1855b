/*
 * Holds the SNR mode for the spatial direction and the mode for the spectral direction. Both are
 * set in the constructor, and the class has no setters.
 */
package za.ac.jaldelio.pipt.rss.setup;

public class SNRModes {
	
	/** Spatial SNR mode. */
	private SNRMode spatialMode;
	
	/** Spectral SNR mode. */
	private SNRMode spectralMode;
	
	public SNRModes(SNRMode spatialMode, SNRMode spectralMode) {
		this.spatialMode = spatialMode;
		this.spectralMode = spectralMode;
	}
	
	public SNRMode getSpatialMode() {
		return spatialMode;
	}
	
	public SNRMode getSpectralMode() {
		return spectralMode;
	}
}
