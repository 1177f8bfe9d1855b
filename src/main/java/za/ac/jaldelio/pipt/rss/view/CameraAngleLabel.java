package za.ac.jaldelio.pipt.rss.view;

import java.text.NumberFormat;
import java.util.Locale;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ValueTransformer;
import za.ac.jaldelio.pipt.common.gui.updating.JUpdatableLabel;

/**
 * Label showing the camera angle (in degrees) of the articulation station of an element with an
 * ArtStation property.
 */
public class CameraAngleLabel extends JUpdatableLabel {
	/** For internal use only: listener group ID passed to the constructor */
	protected String listenerGroupId;

	public CameraAngleLabel(XmlElement element, String listenerGroupId) {
		super(new ValueTransformer(element, "ArtStation"));
		this.listenerGroupId = listenerGroupId;
	}

	@Override
	protected String toText(Object station) {
		if (station == null) {
			return "";
		}
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		format.setMinimumFractionDigits(1);
		format.setMaximumFractionDigits(2);
		return format.format(CameraStationSlider.cameraAngle(station));
	}
}
