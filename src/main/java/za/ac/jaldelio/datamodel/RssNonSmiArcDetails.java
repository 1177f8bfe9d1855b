package za.ac.jaldelio.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Calculates the preferred arc lamp and the exposure time depending on the
 * instrument configuration.<br>
 * <br>
 * The information is read from a file which is maintained by the PIPT by using
 * the menu command "Online->Update Science Database Information". The exposure
 * times in this file are only taking care of the grating and articulation
 * station information.<br>
 * <br>
 * The actual exposure time will be scaled down according to the binning.
 * Furthermore it can be scaled by a slit width factor and a user defined
 * factor.
 * 
 */

class RssNonSmiArcDetails extends RssArcDetails {

	private static Long checksum = null;

	/** The content is 'grating::art_station::lamp = exposure_time'. */
	private static Map<String, Double> exposureTimes = null;

	/**
	 * The content is 'arc lamp = exposure_time' taking the maximum of any
	 * grating and articulation station combination.
	 */
	private static Map<RssArcLamp, Double> maximumExposureTimes = null;

	/** The content is 'grating::art_station = set(lamp)'. */
	private static Map<String, Set<String>> allowedLamps = null;

	/** The content is 'grating::art_station = lamp'. */
	private static Map<String, String> preferredLamps = null;

	/** Marker in the arc details text file which starts the exposure times. */
	private static final String EXPOSURE_TIMES_MARKER = "# --- exposure times";

	/** Marker in the arc details text file which starts the allowed arc lamps. */
	private static final String ALLOWED_LAMPS_MARKER = "# --- allowed lamps";

	/** Marker in the arc details text file which starts the preferred arc lamps. */
	private static final String PREFERRED_LAMPS_MARKER = "# --- preferred lamps";

	/** The separator used in the keys of the lists. */
	private static final String KEY_SEPARATOR = "::";

	/** The arc details file. */
	private static File ARC_DETAILS_FILE = new File(
			LocalDataStorage.getGeneralDataDirectory(), "RssArcDetails.txt");

	/**
	 * Maps a grating to a data list with information about the arc lamps.<br>
	 * <br>
	 * The data list entries are 0 = articulation station, 1 = arc lamp and 2 =
	 * exposure time.<br>
	 * <br>
	 * The data list is one of the CSV text files describing the arc lamps. If
	 * the grating is a special multiplexed grating, the key
	 * RssNonSmiArcDetails.MULTIPLEXED_GRATING_KEY will be used and the data
	 * list entries will be 0 = filter ID, 1 = arc lamp and 2 = exposure time.
	 */
	private static Map<String, List<List<Object>>> arcLampData = new HashMap<String, List<List<Object>>>();

	/** The key used for the multiplexed grating in the arcLampData map. */
	private static final String MULTIPLEXED_GRATING_KEY = "MultiplexedGrating";

	private final Rss rss;
	private final double exposureScaleFactor;

	/**
	 * Creates the instance for the given RSS.
	 * 
	 * @param rss
	 *            the RSS instance
	 */
	public RssNonSmiArcDetails(Rss rss) {
		// A factor of 1 leaves the computed exposure time unscaled.
		this(rss, 1);
	}

	/**
	 * Creates the instance for the given RSS and scaling factor.
	 * 
	 * @param rss
	 *            the RSS instance
	 * @param exposureScaleFactor
	 *            the factor by which the exposure time is scaled
	 */
	public RssNonSmiArcDetails(Rss rss, double exposureScaleFactor) {
		this.rss = rss;
		this.exposureScaleFactor = exposureScaleFactor;
	}

	/**
	 * Returns the checksum of the content of the data file with the exposure
	 * times which were used to generate the exposure times.
	 * 
	 * @return the checksum of the file or null if no file was found
	 */
	public static Long checksum() {
		// A file without a checksum line leaves this null, so every call reloads the file.
		if (checksum == null) {
			try {
				loadDetails();
			} catch (Exception e) {
				return null;
			}
		}
		return checksum;
	}

	@Override
	public String preferredLamp() throws Exception {

		if (preferredLamps == null) {
			try {
				loadDetails();
			} catch (Exception e) {
				return null;
			}
		}

		RssSpectroscopy spectroscopy = rss.getRssConfig().getMode()
				.getSpectroscopy();

		// Without spectroscopy there is no grating or station to look up.
		if (spectroscopy == null) {
			return null;
		}

		RssGrating grating = spectroscopy.getGrating();
		RssArtStation artStation = spectroscopy.getArtStation();
		if (grating == null || artStation == null) {
			// no defined grating or articulation station
			return null;
		}
		int artStationNumber = ArticulationStations
				.getArticulationStationNumber(artStation.value());

		// The station number, not the station name, is used because the details file stores
		// art_station as an integer.
		String key = grating.value() + KEY_SEPARATOR + artStationNumber;
		if (!preferredLamps.containsKey(key)) {
			return null;
		}

		return preferredLamps.get(key);
	}

	@Override
	public Set<String> allowedLamps() throws Exception {

		if (allowedLamps == null) {
			try {
				loadDetails();
			} catch (Exception e) {
				return null;
			}
		}

		RssSpectroscopy spectroscopy = rss.getRssConfig().getMode()
				.getSpectroscopy();
		RssGrating grating = spectroscopy.getGrating();
		RssArtStation artStation = spectroscopy.getArtStation();

		int artStationNumber = ArticulationStations
				.getArticulationStationNumber(artStation.value());
		String key = grating.value() + KEY_SEPARATOR + artStationNumber;

		// Unlike preferredLamp(), a missing combination here is an error rather than a null
		// result.
		if (!allowedLamps.containsKey(key)) {
			String message = "No allowed lamp is defined for grating "
					+ grating + " and articulation station " + artStationNumber
					+ ".";
			throw new Exception(message);
		}

		return allowedLamps.get(key);
	}

	/**
	 * Returns the exposure time for the given arc lamp
	 * 
	 * @param lamp
	 *            the arc lamp
	 * @return the exposure time
	 */
	@Override
	public Double exposureTime(RssArcLamp lamp) throws Exception {

		// The maximum times map is rebuilt whenever this map is reloaded. Because of this,
		// update() only has to clear exposureTimes for both maps to be refreshed.
		if (exposureTimes == null) {
			try {
				loadDetails();
			} catch (Exception e) {
				return null;
			}
		}

		// A null RSS or lamp gives 0.0, not the 2 s minimum. A failed load gives null, so callers
		// can tell the two cases apart.
		if (rss == null || lamp == null) {
			return 0.0;
		}

		RssSpectroscopy spectroscopy = rss.spectroscopy();
		if (spectroscopy == null) {
			return 0.0;
		}
		RssGrating grating = spectroscopy.getGrating();
		RssArtStation artStation = spectroscopy.getArtStation();

		if (rss.getRssConfig() == null || rss.getRssConfig().getDalneTra() == null
				|| grating == null || artStation == null) {
			// no defined grating, articulation station or slit mask
			return 0.0;
		}

		RssPredefinedMask mask = rss.getRssConfig().getDalneTra().getPredefinedMask();
		// With no predefined mask, or a barcode without a known width, the reference width of 1.5
		// arcsec is used, so the slit factor below is 1.
		Double slitWidth = (mask != null) ? RssDalneTraProperties
				.slitWidthFromBarcode(mask.getBarcode()) : null;
		if (slitWidth == null) {
			slitWidth = 1.5;
		}

		long binnedRows = rss.getRssDetector().getPreBinRows();
		long binnedColumns = rss.getRssDetector().getPreBinCols();

		int artStationNumber = ArticulationStations
				.getArticulationStationNumber(artStation.value());
		// The key must match the key built by loadDetails from the trimmed file fields: grating
		// value, station number and lamp value, joined by "::". If the combination is missing, the
		// largest time listed for this lamp over all gratings and stations is used instead.
		String key = grating.value() + KEY_SEPARATOR + artStationNumber
				+ KEY_SEPARATOR + lamp.value();

		// get the known exposure time for 1x1 binning and 1.5 arcsec slit width
		double exposureTime = (exposureTimes.containsKey(key)) ? exposureTimes
				.get(key) : maximumExposureTimes.get(lamp);

		// for 1x1 binning knocking down the given exposure time
		exposureTime /= 8.;

		// individual lamp scaling
		if (lamp == RssArcLamp.CUAR)
			exposureTime *= 3.;
		// The lamp factors are applied after dividing by 8, so CuAr ends at 3/8 and Ne at 10/8 of
		// the table time before binning and slit scaling. The 4 / (rows * columns) factor leaves
		// 2x2 binning unchanged and multiplies 1x1 binning by 4.
		if (lamp == RssArcLamp.NE)
			exposureTime *= 10.;

		// binning scaling
		exposureTime *= 4. / (binnedRows * binnedColumns);

		// slit width scaling
		exposureTime *= 1.5 / slitWidth;

		// Worked example for a table time of 40 s, 2x2 binning, a 1.5 arcsec slit and a factor of
		// 1: CuAr gives 40 / 8 = 5, then 5 * 3 = 15, then 15 * 4 / 4 = 15, then 15 * 1.5 / 1.5 =
		// 15 s. The same CuAr settings with 1x1 binning give 60 s. Ne with 4x4 binning and a 2.0
		// arcsec slit gives 40 / 8 * 10 * 4 / 16 * 0.75 = 9.375 s.
		exposureTime *= exposureScaleFactor;

		// Every result is at least 2 s. This includes a lamp that never appears in the exposure
		// table, whose fallback maximum is 0.
		if (exposureTime < 2.0) {
			exposureTime = 2.0;
		}

		return exposureTime;
	}

	/**
	 * Returns the arc lamp for the given spectroscopy information, as given by
	 * the arc lamp data files.
	 * 
	 * @param spectroscopy
	 *            The spectroscopy information for which to return the arc lamp.
	 *            May be null, indicating no mode selected for the current
	 *            observation.
	 * @param filterId
	 *            The filter ID for which to return the arc lamp. May be null,
	 *            indicating no mode selected for the current observation.
	 */
	public RssArcLamp lampWithOutdatedCalculation(RssSpectroscopy spectroscopy,
			RssFilterId filterId) throws IOException {

		if (spectroscopy == null || filterId == null) {
			return null;
		}

		// Filter IDs starting with "PC", in any case, use the grating tables. Those starting with
		// "PI" use the multiplexed table, and all others give null.
		if (filterId.value().toUpperCase().startsWith("PC")) {

			RssGrating grating = spectroscopy.getGrating();
			if (grating == null || grating == RssGrating.OPEN) {
				return null;
			}

			// PG0300 entries are looked up by filter, not by articulation station.
			if (grating == RssGrating.PG_0300)
				return pg0300ArcLamp(filterId);

			RssArtStation artStation = spectroscopy.getArtStation();
			if (artStation == null) {
				// no defined articulation station
				return null;
			}

			return nonPG0300ArcLamp(grating, artStation);
		}

		else if (filterId.value().toUpperCase().startsWith("PI")) {
			return multiplexedGratingArcLamp(filterId);
		}

		return null;
	}

	/**
	 * Returns the arc lamp for the PG0300 grating and the given filter.
	 * 
	 * @return The arc lamp for the given filter.
	 * @throws IllegalArgumentException
	 *             if no entry found for the given filterId
	 * @throws IOException
	 */
	private static RssArcLamp pg0300ArcLamp(RssFilterId filterId)
			throws IllegalArgumentException, IOException {

		readPG0300Data();
		List<List<Object>> data = arcLampData.get(RssGrating.PG_0300.value());

		// The three data lists are parallel, so the index of the filter in list 0 also selects its
		// lamp in list 1 and its time in list 2.
		int index = data.get(0).indexOf(filterId);
		if (index == -1) {
			throw new IllegalArgumentException(
					"The filter is no order blocking filter: "
							+ filterId.value());
		}

		return (RssArcLamp) data.get(1).get(index);
	}

	/**
	 * Returns the arc exposure time for the PG0300 grating and the given
	 * filter.
	 * 
	 * @return The exposure time for the given filter.
	 * @throws IllegalArgumentException
	 *             if no entry found for the given filterId
	 * @throws IOException
	 */
	private static Double pg0300ArcExposureTime(RssFilterId filterId)
			throws IllegalArgumentException, IOException {

		readPG0300Data();
		List<List<Object>> data = arcLampData.get(RssGrating.PG_0300.value());

		int index = data.get(0).indexOf(filterId);
		if (index == -1) {
			throw new IllegalArgumentException(
					"The filter is no order blocking filter: "
							+ filterId.value());
		}

		return (Double) data.get(2).get(index);
	}

	/**
	 * Returns the lamp for the given grating and articulation station.
	 * 
	 * @return The arc lamp, or null if no entry found for the given grating
	 *         and articulation station combination.
	 * @throws IOException
	 */
	private static RssArcLamp nonPG0300ArcLamp(RssGrating grating,
			RssArtStation artStation) throws IllegalArgumentException,
			IOException {

		readGratingData(grating);
		List<List<Object>> data = arcLampData.get(grating.value());

		int index = data.get(0).indexOf(artStation);
		if (index == -1) {
			return null;
		}

		return (RssArcLamp) data.get(1).get(index);
	}

	/**
	 * Returns the arc exposure time for the given grating and articulation
	 * station.
	 * 
	 * @return The exposure time, or null if no entry found for the given
	 *         grating and articulation station combination.
	 * @throws IOException
	 */
	private static Double nonPG0300ArcExposureTime(RssGrating grating,
			RssArtStation artStation) throws IllegalArgumentException,
			IOException {

		readGratingData(grating);
		List<List<Object>> data = arcLampData.get(grating.value());

		int index = data.get(0).indexOf(artStation);
		if (index == -1) {
			return null;
		}

		return (Double) data.get(2).get(index);
	}

	/**
	 * Returns the lamp for the multiplexed grating and the given filter.
	 * 
	 * @return The arc lamp, or null if no entry found for the given filter.
	 * @throws IllegalArgumentException
	 *             if the filter is no interference filter
	 * @throws IOException
	 */
	private static RssArcLamp multiplexedGratingArcLamp(RssFilterId filterId)
			throws IllegalArgumentException, IOException {

		readMultiplexedGratingData();

		// The caller already routes only "PI" filters here, but direct calls are checked as well.
		if (!filterId.value().toUpperCase().startsWith("PI")) {
			throw new IllegalArgumentException("No interference filter: "
					+ filterId.value());
		}

		List<List<Object>> data = arcLampData.get(MULTIPLEXED_GRATING_KEY);
		int index = data.get(0).indexOf(filterId);
		if (index == -1) {
			return null;
		}

		return (RssArcLamp) data.get(1).get(index);
	}

	/**
	 * Returns the exposure time for the multiplexed grating and the given
	 * filter.
	 * 
	 * @return The exposure time, or null if no entry found for the given
	 *         filter.
	 * @throws IllegalArgumentException
	 *             if the filter is no interference filter
	 * @throws IOException
	 */
	private static Double multiplexedGratingExposureTime(RssFilterId filterId)
			throws IllegalArgumentException, IOException {

		readMultiplexedGratingData();

		if (!filterId.value().toUpperCase().startsWith("PI")) {
			throw new IllegalArgumentException("No interference filter: "
					+ filterId.value());
		}

		List<List<Object>> data = arcLampData.get(MULTIPLEXED_GRATING_KEY);
		int index = data.get(0).indexOf(filterId);
		if (index == -1) {
			return null;
		}

		return (Double) data.get(2).get(index);
	}

	/**
	 * Reads the arc lamp data for the PG0300 grating.
	 * 
	 * @throws IOException
	 */
	private static void readPG0300Data() throws IOException {

		// Data is read at most once per grating for the lifetime of the class. Later calls reuse
		// the cached lists.
		if (arcLampData.containsKey(RssGrating.PG_0300.value())) {
			return;
		}

		// column value parser
		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {

				// filter id
				if (column == 2) {
					// The value is lower-cased before conversion so that indexOf can match it
					// against the RssFilterId passed in.
					return RssFilterId.fromValue(value.toLowerCase());
				}

				// lamp
				if (column == 6) {
					return RssArcLamp.fromValue(value);
				}

				// exposure time
				if (column == 7) {
					return Double.parseDouble(value);
				}

				return value;
			}
		};

		// column data reader
		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(
				columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		// Of the nine columns, only 2, 6 and 7 are kept. They become data lists 0, 1 and 2, which
		// the lookup methods index directly.
		reader.setSkippedColumns(0, 1, 3, 4, 5, 8);

		// read the data
		InputStream in = RssNonSmiArcDetails.class
				.getResourceAsStream("lamps/PG0300.txt");
		arcLampData.put(RssGrating.PG_0300.value(), reader.readData(in, 9));
	}

	/**
	 * Reads the arc lamp data for the given grating.
	 * 
	 * @param grating
	 *            the grating to read
	 * @throws IOException
	 */
	private static void readGratingData(RssGrating grating) throws IOException {

		if (arcLampData.containsKey(grating.value())) {
			return;
		}

		// column value parser
		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {

				// articulation station
				if (column == 2) {
					// The file gives the station as a number. It is turned into an RssArtStation
					// so that indexOf(artStation) in the lookups can match it.
					int stationNumber = Integer.parseInt(value);
					String station = ArticulationStations
							.getArticulationStationForStationNumber(stationNumber);
					return RssArtStation.fromValue(station);
				}

				// lamp
				if (column == 6) {
					return RssArcLamp.fromValue(value);
				}

				// exposure time
				if (column == 7) {
					return Double.parseDouble(value);
				}

				return value;
			}
		};

		// column data reader
		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(
				columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		reader.setSkippedColumns(0, 1, 3, 4, 5, 8);

		// read the data
		InputStream in = RssNonSmiArcDetails.class
				.getResourceAsStream("lamps/" + grating.value().toUpperCase()
						+ ".txt");
		arcLampData.put(grating.value(), reader.readData(in, 9));
	}

	/**
	 * Reads the arc lamp data for the multiplexed gratings.
	 * 
	 * @throws IOException
	 */
	private static void readMultiplexedGratingData() throws IOException {

		if (arcLampData.containsKey(MULTIPLEXED_GRATING_KEY)) {
			return;
		}

		// column value parser
		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {

				// filter id
				if (column == 1) {
					return RssFilterId.fromValue(value.toLowerCase());
				}

				// lamp
				if (column == 5) {
					return RssArcLamp.fromValue(value);
				}

				// exposure time
				if (column == 6) {
					return Double.parseDouble(value);
				}

				return value;
			}
		};

		// column data reader
		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(
				columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		// Of the eight columns, only 1, 5 and 6 are kept. They become filter, lamp and time lists
		// 0, 1 and 2.
		reader.setSkippedColumns(0, 2, 3, 4, 7);

		// read the data
		InputStream in = RssNonSmiArcDetails.class
				.getResourceAsStream("lamps/MultiplexedGratingSpectroscopy.txt");
		arcLampData.put(MULTIPLEXED_GRATING_KEY, reader.readData(in, 8));
	}

	/**
	 * Loads the arc details from the arc details file.
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	private static void loadDetails() throws IOException {

		if (!ARC_DETAILS_FILE.isFile()) {
			throw new IOException(
					"No RSS arc details file found. Please use the menu item Online > Update Science Database information "
							+ "to create the file.");
		}

		InputStream in = new FileInputStream(ARC_DETAILS_FILE);
		boolean loaded = false;
		try {

		// Fresh maps replace the old ones before parsing. The getters load only while their map is
		// null, so once this succeeds they no longer reload on their own.
		checksum = null;
		exposureTimes = new HashMap<String, Double>();
		maximumExposureTimes = new HashMap<RssArcLamp, Double>();
		allowedLamps = new HashMap<String, Set<String>>();
		preferredLamps = new HashMap<String, String>();

		// Every lamp starts at 0, so the maximum comparison never meets a missing entry. A lamp
		// that is not listed keeps 0 as its fallback time.
		for (RssArcLamp arcLamp : RssArcLamp.values()) {
			maximumExposureTimes.put(arcLamp, 0.);
		}

		boolean readingExposureTimes = false;
		boolean readingAllowedLamps = false;
		boolean readingPreferredLamps = false;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line;

		// read the file line by line
		while ((line = reader.readLine()) != null) {
			line = line.trim();

			// The markers are checked before the comment filter below. They start with "#", so
			// they would otherwise be skipped as comments.
			if (line.startsWith(EXPOSURE_TIMES_MARKER)) {
				readingExposureTimes = true;
				readingAllowedLamps = false;
				readingPreferredLamps = false;
				continue;
			}
			if (line.startsWith(ALLOWED_LAMPS_MARKER)) {
				readingExposureTimes = false;
				readingAllowedLamps = true;
				readingPreferredLamps = false;
				continue;
			}
			if (line.startsWith(PREFERRED_LAMPS_MARKER)) {
				readingExposureTimes = false;
				readingAllowedLamps = false;
				readingPreferredLamps = true;
				continue;
			}

			// ignore all lines which start with the comment symbol or are
			// empty, except for the checksum
			if (line.isEmpty() || line.startsWith("#")) {
				// This expects the form written by storeDetails, "# Checksum: <number>". A
				// checksum written as "null" makes parseLong throw, so the whole load fails and
				// the getters return null.
				if (line.contains("Checksum:")) {
					checksum = Long.parseLong(line.split(":")[1].trim());
				}
				continue;
			}

			// split the line
			String parts[] = line.split(",");

			if (readingExposureTimes) {
				// time line
				String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim()
						+ KEY_SEPARATOR + parts[2].trim();
				double exposureTime = Double.parseDouble(parts[3].trim());
				exposureTimes.put(key, exposureTime);
				RssArcLamp arcLamp = RssArcLamp.fromValue(parts[2].trim());
				if (exposureTime > maximumExposureTimes.get(arcLamp)) {
					maximumExposureTimes.put(arcLamp, exposureTime);
				}
				continue;
			}

			if (readingAllowedLamps) {
				String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim();
				Set<String> lamps = new HashSet<String>();
				for (int i = 2; i < parts.length; ++i) {
					lamps.add(parts[i].trim());
				}
				allowedLamps.put(key, lamps);
				continue;
			}

			if (readingPreferredLamps) {
				String key = parts[0].trim() + KEY_SEPARATOR + parts[1].trim();
				String lamp = parts[2].trim();
				preferredLamps.put(key, lamp);
			}
		}
		loaded = true;
		} finally {
			if (!loaded) {
				checksum = null;
				exposureTimes = null;
				maximumExposureTimes = null;
				allowedLamps = null;
				preferredLamps = null;
			}
			in.close();
		}
	}

	/**
	 * Storing the arc details to the details file.
	 * 
	 * @param arcDetails
	 * @throws Exception
	 */
	private static void storeDetails(JsonArcDetails arcDetails)
			throws Exception {

		// Written in full first, so that a failure leaves the previous file intact.
		StringWriter buffer = new StringWriter();
		PrintWriter out = new PrintWriter(buffer);

		out.println("# RSS arc details.");
		out.println("#");
		out.println("# Checksum: " + arcDetails.getChecksum());
		out.println();

		// The markers and the field order must match what loadDetails parses. A section may be
		// empty, because each marker only switches which map the following lines go to.
		out.println(EXPOSURE_TIMES_MARKER);
		out.println();

		for (JsonExposureTime exposureTime : arcDetails.getExposure_times()) {
			// Locale.US makes sure the decimal point is ".", which Double.parseDouble in
			// loadDetails expects. Times are rounded to two decimals.
			out.println(String.format(Locale.US, "%s, %d, %s, %.2f",
					exposureTime.getGrating(),
					exposureTime.getArt_station(),
					exposureTime.getLamp(),
					exposureTime.getExptime()));
		}
		out.println();

		out.println(ALLOWED_LAMPS_MARKER);
		out.println();

		for (JsonAllowedLamps allowedLamps : arcDetails.getAllowed_lamps()) {
			// Lamps are appended as further comma-separated fields. loadDetails reads every field
			// from index 2 onward as a lamp.
			out.print(String.format(Locale.US, "%s, %d",
					allowedLamps.getGrating(),
					allowedLamps.getArt_station()));
			for (int i = 0; i < allowedLamps.getLamps().size(); ++i) {
				out.print(", " + allowedLamps.getLamps().get(i));
			}
			out.println();
		}
		out.println();

		out.println(PREFERRED_LAMPS_MARKER);
		out.println();

		for (JsonPreferredLamp preferredLamp : arcDetails.getPreferred_lamps()) {
			out.println(String.format(Locale.US, "%s, %d, %s",
					preferredLamp.getGrating(),
					preferredLamp.getArt_station(),
					preferredLamp.getLamp()));
		}

		out.close();
		try (PrintWriter file = new PrintWriter(ARC_DETAILS_FILE)) {
			file.print(buffer);
		}
	}

	/**
	 * Gets a JSON object and updates the arc details file.
	 * 
	 * @throws Exception
	 */
	public static void update() throws Exception {

		// The caches are cleared before the request. If the request or the write fails, the next
		// getter call reads whatever file is on disk.
		checksum = null;
		exposureTimes = null;
		allowedLamps = null;
		preferredLamps = null;

		ManagerJsonRequest request = new ManagerJsonRequest("ArcDetails",
				"arcDetails", "ajax/ajaxRssDetails.php", JsonArcDetails.class);
		JsonArcDetails arcDetails = (JsonArcDetails) request.request();
		storeDetails(arcDetails);
	}

	/** Class for the JSON exposure times. */
	@SuppressWarnings("unused")
	private static class JsonExposureTime {

		private String grating;
		private int art_station;
		private String lamp;
		private double exptime;

		/**
		 * @return the grating
		 */
		public String getGrating() {
			return grating;
		}

		/**
		 * @param grating
		 *            the grating to set
		 */
		public void setGrating(String grating) {
			this.grating = grating;
		}

		/**
		 * @return the art_station
		 */
		public int getArt_station() {
			return art_station;
		}

		/**
		 * @param art_station
		 *            the art_station to set
		 */
		public void setArt_station(int art_station) {
			this.art_station = art_station;
		}

		/**
		 * @return the lamp
		 */
		public String getLamp() {
			return lamp;
		}

		/**
		 * @param lamp
		 *            the lamp to set
		 */
		public void setLamp(String lamp) {
			this.lamp = lamp;
		}

		/**
		 * @return the exptime
		 */
		public double getExptime() {
			return exptime;
		}

		/**
		 * @param exptime
		 *            the exptime to set
		 */
		public void setExptime(double exptime) {
			this.exptime = exptime;
		}
	}

	/** Class for the JSON allowed lamps. */
	@SuppressWarnings("unused")
	private static class JsonAllowedLamps {

		private String grating;
		private int art_station;
		private List<String> lamps;

		/**
		 * @return the grating
		 */
		public String getGrating() {
			return grating;
		}

		/**
		 * @param grating
		 *            the grating to set
		 */
		public void setGrating(String grating) {
			this.grating = grating;
		}

		/**
		 * @return the art_station
		 */
		public int getArt_station() {
			return art_station;
		}

		/**
		 * @param art_station
		 *            the art_station to set
		 */
		public void setArt_station(int art_station) {
			this.art_station = art_station;
		}

		/**
		 * @return the lamps
		 */
		public List<String> getLamps() {
			return lamps;
		}

		/**
		 * @param lamps
		 *            the lamps to set
		 */
		public void setLamps(List<String> lamps) {
			this.lamps = lamps;
		}
	}

	/** Class for the JSON preferred lamps. */
	@SuppressWarnings("unused")
	private static class JsonPreferredLamp {

		private String grating;
		private int art_station;
		private String lamp;

		/**
		 * @return the grating
		 */
		public String getGrating() {
			return grating;
		}

		/**
		 * @param grating
		 *            the grating to set
		 */
		public void setGrating(String grating) {
			this.grating = grating;
		}

		/**
		 * @return the art_station
		 */
		public int getArt_station() {
			return art_station;
		}

		/**
		 * @param art_station
		 *            the art_station to set
		 */
		public void setArt_station(int art_station) {
			this.art_station = art_station;
		}

		/**
		 * @return the lamp
		 */
		public String getLamp() {
			return lamp;
		}

		/**
		 * @param lamp
		 *            the lamp to set
		 */
		public void setLamp(String lamp) {
			this.lamp = lamp;
		}
	}

	/** Class for the JSON request on arc details. */
	@SuppressWarnings("unused")
	private static class JsonArcDetails {

		private Long checksum;
		private List<JsonExposureTime> exposure_times;
		private List<JsonAllowedLamps> allowed_lamps;
		private List<JsonPreferredLamp> preferred_lamps;

		/**
		 * @return the checksum
		 */
		public Long getChecksum() {
			return checksum;
		}

		/**
		 * @param checksum
		 *            the checksum to set
		 */
		public void setChecksum(Long checksum) {
			this.checksum = checksum;
		}

		/**
		 * @return the exposure_times
		 */
		public List<JsonExposureTime> getExposure_times() {
			return exposure_times;
		}

		/**
		 * @param exposure_times
		 *            the exposure_times to set
		 */
		public void setExposure_times(List<JsonExposureTime> exposure_times) {
			this.exposure_times = exposure_times;
		}

		/**
		 * @return the allowed_lamps
		 */
		public List<JsonAllowedLamps> getAllowed_lamps() {
			return allowed_lamps;
		}

		/**
		 * @param allowed_lamps
		 *            the allowed_lamps to set
		 */
		public void setAllowed_lamps(List<JsonAllowedLamps> allowed_lamps) {
			this.allowed_lamps = allowed_lamps;
		}

		/**
		 * @return the preferred_lamps
		 */
		public List<JsonPreferredLamp> getPreferred_lamps() {
			return preferred_lamps;
		}

		/**
		 * @param preferred_lamps
		 *            the preferred_lamps to set
		 */
		public void setPreferred_lamps(List<JsonPreferredLamp> preferred_lamps) {
			this.preferred_lamps = preferred_lamps;
		}
	}

	/** Main method for testing purposes. */
	public static void main(String[] argv) throws Exception {
		try {
			RssNonSmiArcDetails.update();
			System.out.println("SUCCESS!!!!");
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
}
