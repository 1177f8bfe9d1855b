package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.datamodel.Semester;

/**
 * Quantum efficiency of the RSS (and Salticam) CCDs, read from the grid data file ccd.txt. For a
 * spectroscopic setup only the wavelengths that fall onto a chip are detected; those falling into
 * the chip gaps or beyond the chip edges give nothing.
 * <p>
 * The static methods give the wavelengths at the chip and gap edges for a grating setup. Until
 * semester 2027-1 the detector is a row of three chips of 2048 pixels with gaps of 95 pixels
 * (6334 pixels from edge to edge); from 2027-1 it spans 6144 pixels without gaps. The pixels are
 * 15 micron wide and the camera's focal length is 328 mm.
 */
public class CCD extends Filter {
	private static final double PIXEL_SIZE = 0.015; // mm
	private static final double CAMERA_FOCAL_LENGTH = 328; // mm
	private static final double CHIP_PIXELS = 2048;
	private static final double GAP_PIXELS = 95;
	private static final Semester SEMESTER_2027_1 = new Semester(2027L, 1L);
	/** Semester used when none is given: the pre-2027 detector. */
	private static final Semester DEFAULT_SEMESTER = new Semester(2026L, 1L);

	private final boolean spectroscopy;
	private double gratingAngle;
	private double cameraAngle;
	private double gratingFrequency;

	/** The quantum efficiency for all wavelengths (imaging). */
	public CCD() {
		spectroscopy = false;
	}

	/** The quantum efficiency for the wavelengths which a grating setup puts onto the chips. */
	public CCD(double gratingAngle, double cameraAngle, double gratingFrequency) {
		spectroscopy = true;
		this.gratingAngle = gratingAngle;
		this.cameraAngle = cameraAngle;
		this.gratingFrequency = gratingFrequency;
	}

	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(new GridResource("ccd.txt").getInputStream(), true);
		if (spectroscopy) {
			double blueChipEdge = getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency);
			double blueGapFarEdge = getBlueGapFarEdge(gratingAngle, cameraAngle, gratingFrequency);
			double blueGapNearEdge = getBlueGapNearEdge(gratingAngle, cameraAngle, gratingFrequency);
			double redGapNearEdge = getRedGapNearEdge(gratingAngle, cameraAngle, gratingFrequency);
			double redGapFarEdge = getRedGapFarEdge(gratingAngle, cameraAngle, gratingFrequency);
			double redChipEdge = getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency);
			for (int i = 0; i < grid.n(); i++) {
				double lambda = grid.x(i);
				boolean onChip = (lambda >= blueChipEdge && lambda <= blueGapFarEdge)
						|| (lambda >= blueGapNearEdge && lambda <= redGapNearEdge)
						|| (lambda >= redGapFarEdge && lambda <= redChipEdge);
				if (!onChip) {
					grid.y[i] = 0;
				}
			}
		}
	}

	/**
	 * The wavelength (in Angstrom) falling onto the given distance (in pixels) from the detector
	 * centre, from the grating equation lambda = Lambda (sin alpha + sin beta).
	 */
	private static double wavelength(double pixels, double gratingAngle, double cameraAngle, double gratingFrequency) {
		double Lambda = 1E7 / gratingFrequency;
		double alpha = Math.toRadians(gratingAngle);
		double beta = Math.toRadians(cameraAngle - gratingAngle) + pixels * PIXEL_SIZE / CAMERA_FOCAL_LENGTH;
		return Lambda * (Math.sin(alpha) + Math.sin(beta));
	}

	private static boolean withGaps(Semester semester) {
		return semester == null || semester.isEarlierThan(SEMESTER_2027_1);
	}

	private static double chipEdgePixels(Semester semester) {
		return withGaps(semester) ? 1.5 * CHIP_PIXELS + GAP_PIXELS : 1.5 * CHIP_PIXELS;
	}

	private static double gapFarEdgePixels(Semester semester) {
		return withGaps(semester) ? 0.5 * CHIP_PIXELS + GAP_PIXELS : 0.5 * CHIP_PIXELS;
	}

	public static double getBlueChipEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getBlueChipEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(-chipEdgePixels(semester), gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getBlueGapFarEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getBlueGapFarEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getBlueGapFarEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(-gapFarEdgePixels(semester), gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getBlueGapNearEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getBlueGapNearEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getBlueGapNearEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(-0.5 * CHIP_PIXELS, gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getCentralWavelength(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return wavelength(0, gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getRedGapNearEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getRedGapNearEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getRedGapNearEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(0.5 * CHIP_PIXELS, gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getRedGapFarEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getRedGapFarEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getRedGapFarEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(gapFarEdgePixels(semester), gratingAngle, cameraAngle, gratingFrequency);
	}

	public static double getRedChipEdge(double gratingAngle, double cameraAngle, double gratingFrequency) {
		return getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency, DEFAULT_SEMESTER);
	}

	public static double getRedChipEdge(double gratingAngle, double cameraAngle, double gratingFrequency, Semester semester) {
		return wavelength(chipEdgePixels(semester), gratingAngle, cameraAngle, gratingFrequency);
	}

	/** The dispersion (in Angstrom per binned pixel) at the detector centre. */
	public static double getCentralDispersion(double gratingAngle, double cameraAngle, double gratingFrequency, long binning) {
		double Lambda = 1E7 / gratingFrequency;
		double beta = Math.toRadians(cameraAngle - gratingAngle);
		return Lambda * Math.cos(beta) * binning * PIXEL_SIZE / CAMERA_FOCAL_LENGTH;
	}

	@Override
	public String name() {
		return "CCD";
	}

	@Override
	public String information() {
		return "CCD quantum efficiency";
	}
}
