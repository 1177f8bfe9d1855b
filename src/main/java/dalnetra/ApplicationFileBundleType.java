package dalnetra;

/**
 * The kinds of file an application file bundle (several named files kept in one file) is stored in.
 */
public enum ApplicationFileBundleType {
	/** A zip file with one entry per file. */
	ZIP
}
