package za.ac.jaldelio.datamodel;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

/**
 * Class to provide the arc-lamp and (in the case of RSS) exposureTime information based on grating and articulation stations.
 *
 * arcLamp and exposureTime should be taken from the same section of the files, otherwise mismatches are possible for
 * the non-pg0300 gratings.
 */
public class RssArcLamp
{
	/**
	 * Cache keyed by grating value or MULTIPLEXED_GRATING_KEY. Each entry holds three row-aligned
	 * columns: 0 is the lookup key (filter or articulation station), 1 is the lamp, 2 is the
	 * exposure time in seconds. A file is read at most once.
	 */
	private static Map<String, List<List<Object>>> arcLampData = new HashMap<String, List<List<Object>>>();
	
	private static final String MULTIPLEXED_GRATING_KEY = "MultiplexedGrating";

	/**
	 * Get the arc-lamp used to take a link arc when a spectroscopy instrument with the
	 * given grating and articulation station requires one.
	 *
	 * For PG0300, only the order-blocking filter is considered, for all
	 * other gratings, the grating and articulation station are used.
	 *
	 * @param spectroscopy
	 * @param filterId
	 * @return arc-lamp or null if none
	 * @throws IOException
	 */
	public static ArcLamp arcLamp(RssSpectroscopy spectroscopy, RssFilterId filterId) throws IOException {
		// The filter prefix picks the table, case-insensitively. "PC" uses the grating, "PI" uses
		// the multiplexed table, and any other prefix gives null.
		if (spectroscopy == null || filterId == null)
			return null;
		
		if (filterId.value().toUpperCase().startsWith("PC")) {
			// it is a grating
			Grating grating = spectroscopy.getGrating();
			if (grating == null || grating == Grating.OPEN)
				return null;
	
			if (grating == Grating.PG_0300) {
				return pg0300ArcLamp(filterId);
			}
			else {
				ArtStation artStation = spectroscopy.getArtStation();
				if (artStation == null)
					return null;
	
				return nonPG0300ArcLamp(grating, artStation);
			}
		} else if (filterId.value().toUpperCase().startsWith("PI")) {
			return multiplexedGratingArcLamp(filterId);
		}
		
		return null;
	}
	
	/**
	 * Get the arc-lamp exposure time in seconds used to take a link arc when a
	 * spectroscopy instrument with the given grating and articulation station requires one.
	 *
	 * For PG0300, only the order-blocking filter is considered, for all
	 * other gratings, the grating and articulation station are used.
	 *
	 * @param spectroscopy
	 * @param filterId
	 * @return arc-lamp exposure time
	 * @throws IOException
	 */
	public static Double arcExposureTime(RssSpectroscopy spectroscopy, RssFilterId filterId) throws IOException {
		if (spectroscopy == null || filterId == null)
			return null;
		
		// A NE lamp always takes 60 s and overrides the table value. For PG0300 this call already
		// throws if the filter is not in the table.
		if (arcLamp(spectroscopy, filterId) == ArcLamp.NE)
			return 60.0;
		
		if (filterId.value().toUpperCase().startsWith("PC")) {
			// it is a grating
			Grating grating = spectroscopy.getGrating();
			if (grating == null || grating == Grating.OPEN)
				return null;
	
			if (grating == Grating.PG_0300) {
				return pg0300ArcExposureTime(filterId);
			}
			else {
				ArtStation artStation = spectroscopy.getArtStation();
				if (artStation == null)
					return null;

				return nonPG0300ArcExposureTime(grating, artStation);
			}
		} else if(filterId.value().toUpperCase().startsWith("PI")) {
			return multiplexedGratingExposureTime(filterId);
		}
		
		return null;
	}

	/**
	 * Use the order blocking filter to find the required arc-lamp for PG0300 (articulation station independent).
	 *
	 * @param filterId
	 * @return arc-lamp
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static ArcLamp pg0300ArcLamp(RssFilterId filterId) throws IllegalArgumentException, IOException {
		readPG0300Data();

		List<List<Object>> data = arcLampData.get(Grating.PG_0300.value());

		// indexOf depends on enum equality with the values parsed from column 2. An unknown filter
		// throws here, while an unknown station for other gratings returns null.
		int index = data.get(0).indexOf(filterId);
		if( index == -1) {
			throw new IllegalArgumentException("The filter is no order blocking filter: "+filterId.value());
		}
		return (ArcLamp) data.get(1).get(index); // lamp is second column
	}
	
	/**
	 * Use the order blocking filter to find the required exposure time for PG0300 (articulation station independent).
	 *
	 * @param filterId
	 * @return exposure time (in seconds)
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static Double pg0300ArcExposureTime(RssFilterId filterId) throws IllegalArgumentException, IOException {
		readPG0300Data();

		List<List<Object>> data = arcLampData.get(Grating.PG_0300.value());

		int index = data.get(0).indexOf(filterId);
		if( index == -1) {
			throw new IllegalArgumentException("The filter is no order blocking filter: "+filterId.value());
		}
		return (Double) data.get(2).get(index); // exposure time is third column
	}

	/**
	 * Use the grating and articulation station to find the required arc-lamp for non PG0300 gratings.
	 *
	 * @param grating
	 * @param artStation
	 * @return arc-lamp or null
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static ArcLamp nonPG0300ArcLamp(Grating grating, ArtStation artStation) throws IllegalArgumentException, IOException {
		readGratingData(grating);
		List<List<Object>> data = arcLampData.get(grating.value());

		// A station missing from the grating's file means no arc lamp, not an error.
		int index = data.get(0).indexOf(artStation);
		if( index == -1) {
			return null;
		}

		// lamp is second column
		return (ArcLamp) data.get(1).get(index);
	}

	/**
	 * Use the grating and articulation station to find the required exposure time for non PG0300 gratings.
	 *
	 * @param grating
	 * @param artStation
	 * @return exposure time in seconds or null
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static Double nonPG0300ArcExposureTime(Grating grating, ArtStation artStation) throws IllegalArgumentException, IOException {
		readGratingData(grating);
		List<List<Object>> data = arcLampData.get(grating.value());

		int index = data.get(0).indexOf(artStation);
		if( index == -1)
			return null; // art station does not exist for grating

		// exposure time is third column
		return (Double) data.get(2).get(index);
	}

	/**
	 * Use the interference filter to find the required arc lamp for multiplexed grating with articulation stations.
	 *
	 * @param filterId
	 * @return arc-lamp
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static ArcLamp multiplexedGratingArcLamp(RssFilterId filterId) throws IllegalArgumentException, IOException {
		readMultiplexedGratingData();
		
		// Callers reach this only for "PI" filters, but a direct call with any other filter
		// throws.
		if( !filterId.value().toUpperCase().startsWith("PI")) {
			throw new IllegalArgumentException("No interference filter: "+filterId.value());
		}
		
		List<List<Object>> data = arcLampData.get(MULTIPLEXED_GRATING_KEY);
		
		int index = data.get(0).indexOf(filterId);
		if( index == -1)
			return null;
		
		// lamp is second column
		return (ArcLamp) data.get(1).get(index);		
	}

	/**
	 * Use the interference filter to find the required exposure time for multiplexed grating with articulation stations.
	 *
	 * @param filterId
	 * @return exposure time
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private static Double multiplexedGratingExposureTime(RssFilterId filterId) throws IllegalArgumentException, IOException {
		readMultiplexedGratingData();
		
		if( !filterId.value().toUpperCase().startsWith("PI")) {
			throw new IllegalArgumentException("No interference filter: "+filterId.value());
		}
		
		List<List<Object>> data = arcLampData.get(MULTIPLEXED_GRATING_KEY);
		
		int index = data.get(0).indexOf(filterId);
		if( index == -1)
			return null;
		
		// exposure time is third column
		return (Double) data.get(2).get(index);
	}

	/**
	 * Read PG0300 data into memory and put it into arcLampData with the PG0300 grating value as key for later use.
	 *
	 * @throws IOException
	 */
	private static void readPG0300Data() throws IOException {
		if( arcLampData.containsKey(Grating.PG_0300.value()))
			return; // already read

		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {
				switch (column) {
				case 2:
					// Values are lowercased before lookup.
					return RssFilterId.fromValue(value.toLowerCase());
				case 6:
					return ArcLamp.fromValue(value);
				case 7:
					return Double.parseDouble(value);
				default:
					return value;
				}
			}
		};

		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		// Of 9 columns only 2, 6 and 7 are kept, becoming lists 0 (filter), 1 (lamp) and 2
		// (exposure time).
		reader.setSkippedColumns(0, 1, 3, 4, 5, 8);
		InputStream in = RssArcLamp.class.getResourceAsStream("lamps/PG0300.txt");
		arcLampData.put(Grating.PG_0300.value(), reader.readData(in, 9));
	}

	/**
	 * Read grating data into memory and put it into arcLampData for later use.
	 *
	 * @param grating
	 * @throws IOException
	 */
	private static void readGratingData(Grating grating) throws IOException {
		// The resource name is the grating value upper-cased plus ".txt".
		if (arcLampData.containsKey(grating.value()))
			return; // already read

		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {
				switch (column) {
				case 2:
					// The file stores a station number, translated to the ArtStation value here.
					int stationNumber = Integer.parseInt(value);
					String station = ArticulationStations.getArticulationStationForStationNumber(stationNumber);
					return ArtStation.fromValue(station);
				case 6:
					return ArcLamp.fromValue(value);
				case 7:
					return Double.parseDouble(value);
				default:
					return value;
				}
			}
		};

		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		reader.setSkippedColumns(0, 1, 3, 4, 5, 8);
		InputStream in = RssArcLamp.class.getResourceAsStream("lamps/"+grating.value().toUpperCase()+".txt");
		arcLampData.put(grating.value(), reader.readData(in, 9));
	}
	
	private static void readMultiplexedGratingData() throws IOException {
		if (arcLampData.containsKey(MULTIPLEXED_GRATING_KEY))
			return; // already read
		
		ColumnDataReader.ColumnValueParser<Object> columnValueParser = new ColumnDataReader.ColumnValueParser<Object>() {
			@Override
			public Object parseValue(int column, String value) {
				switch (column) {
				// Use case 1 (no 0 and 2) because the 0th is the 'line' ID 
				case 1:
					return RssFilterId.fromValue(value.toLowerCase());
				case 5:
					return ArcLamp.fromValue(value);
				case 6:
					return Double.parseDouble(value);
				default:
					return value;
				}
			}
		};

		ColumnDataReader<Object> reader = new ColumnDataReader<Object>(columnValueParser);
		reader.setColumnSeparator("\\s*,\\s*");
		// Of 8 columns only 1, 5 and 6 are kept, becoming lists 0 (filter), 1 (lamp) and 2
		// (exposure time).
		reader.setSkippedColumns(0, 2, 3, 4, 7);
		InputStream in = RssArcLamp.class.getResourceAsStream("lamps/"+MULTIPLEXED_GRATING_KEY+"Spectroscopy.txt");
		arcLampData.put(MULTIPLEXED_GRATING_KEY, reader.readData(in, 8));
		
	}
}
