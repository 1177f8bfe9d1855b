package za.ac.jaldelio.pipt.rss.view;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ValueTransformer;
import za.ac.jaldelio.pipt.common.gui.updating.JUpdatableSlider;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderLabelFactory;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableSliderLabelFactory;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableSliderModel;

import javax.swing.JLabel;

/**
 * Slider for the articulation (camera) station of an element with an ArtStation property (RSS
 * spectroscopy, NIR configuration). The slider shows the station number; the element holds the
 * station constant, whose value has the form "N_angle" (for example "21_10.5").
 */
public class CameraStationSlider extends JUpdatableSlider<Integer> {
	/** Lowest station number. */
	public static final int MINIMUM_STATION = 0;
	/** Highest station number. */
	public static final int MAXIMUM_STATION = 200;

	private final XmlElement element;

	public CameraStationSlider(XmlElement element) {
		this(element, new StationSliderModel());
	}

	private CameraStationSlider(XmlElement element, StationSliderModel model) {
		super(new ValueTransformer(element, "ArtStation"), model, new StationLabelFactory());
		this.element = element;
		setMajorTickSpacing(10);
		setMinorTickSpacing(1);
		setSnapToTicks(true);
	}

	/**
	 * Accepts a station constant (or a station number) from the element.
	 */
	@Override
	public void setUpdatableValue(Object value) {
		getUpdatableSliderModel().setRealValue(value != null ? stationNumber(value) : null);
	}

	/**
	 * The station constant for the slider's station number.
	 */
	@Override
	public Object getUpdatableValue() {
		Integer number = getUpdatableSliderModel().getRealValue();
		if (number == null || element == null) {
			return null;
		}
		try {
			Object[] stations = element.getGetterMethod("ArtStation").getReturnType().getEnumConstants();
			for (Object station : stations) {
				if (number.equals(stationNumber(station))) {
					return station;
				}
			}
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	/**
	 * The station number of a station constant, read from its value "N_angle".
	 */
	static Integer stationNumber(Object station) {
		if (station instanceof Number) {
			return ((Number) station).intValue();
		}
		String value = stationValue(station);
		return Integer.valueOf(value.substring(0, value.indexOf('_')));
	}

	/**
	 * The camera angle of a station constant, read from its value "N_angle".
	 */
	static Double cameraAngle(Object station) {
		String value = stationValue(station);
		return Double.valueOf(value.substring(value.indexOf('_') + 1));
	}

	private static String stationValue(Object station) {
		try {
			return (String) station.getClass().getMethod("value").invoke(station);
		} catch (Exception e) {
			return station.toString();
		}
	}

	private static class StationSliderModel extends UpdatableSliderModel<Integer> {
		StationSliderModel() {
			super(Integer.class, MINIMUM_STATION, MAXIMUM_STATION, true);
		}

		@Override
		public Integer sliderToRealValue(int sliderValue) {
			return sliderValue;
		}

		@Override
		public int realToSliderValue(Integer realValue) {
			return realValue;
		}
	}

	private static class StationLabelFactory implements UpdatableSliderLabelFactory<Integer> {
		private final UpdatableDoubleSliderLabelFactory format = new UpdatableDoubleSliderLabelFactory(1);

		public Integer nextLabelValue(Integer previousLabelValue) {
			return previousLabelValue + 10 - previousLabelValue % 10;
		}

		public JLabel createLabel(Integer labelValue) {
			return format.createLabel(labelValue.doubleValue());
		}
	}
}
