package za.ac.jaldelio.pipt.common.spectrum;

/**
 * Whether a target is a point source or a diffuse (extended) one.
 */
public enum SourceExtent {
	POINT, DIFFUSE
}
