package test.za.ac.salt.pipt.common.gui.updating;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderModel;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitFilter;

/**
 * Tests that the updatable widgets write their edits into the bound element property and follow its
 * changes.
 */
public class UpdatingWidgetsTest {
	@Test
	public void testTextFieldWritesEditAndFollowsElement() {
		ExposureTime exposureTime = XmlElement.newInstance(ExposureTime.class);
		exposureTime.setValue(10.0);
		JDefaultUpdatableTextField textField = new JDefaultUpdatableTextField(exposureTime, "Value");
		Assert.assertEquals(10.0, Double.parseDouble(textField.getText()), 0);

		// the user types a value and hits enter
		textField.setText("12.5");
		textField.postActionEvent();
		Assert.assertEquals(12.5, exposureTime.getValue(), 0);

		// a change of the element is shown
		exposureTime.setValue(3.0);
		Assert.assertEquals(3.0, Double.parseDouble(textField.getText()), 0);
	}

	@Test
	public void testComboBoxShowsAndWritesEnumeratedValue() {
		Bvit bvit = XmlElement.newInstance(Bvit.class);
		bvit.setFilter(BvitFilter.values()[1]);
		JDefaultUpdatableComboBox comboBox = new JDefaultUpdatableComboBox(bvit, "Filter");
		comboBox.useEnumeratedValues();
		// offering the values neither changes the element nor hides its value
		Assert.assertEquals(BvitFilter.values()[1], bvit.getFilter());
		Assert.assertEquals(BvitFilter.values()[1], comboBox.getSelectedItem());

		comboBox.setSelectedItem(BvitFilter.values()[2]);
		Assert.assertEquals(BvitFilter.values()[2], bvit.getFilter());
	}

	@Test
	public void testDoubleSliderModelKeepsRealValue() {
		UpdatableDoubleSliderModel model = new UpdatableDoubleSliderModel(0, 131, 0.875, 50.0, true);
		Assert.assertNull(model.getRealValue());
		Assert.assertEquals(50.0, model.getRealMaximum(), 1e-9);
		Assert.assertEquals(10, model.realToSliderValue(0.875 + 10 * 0.375));

		// a value between two slider positions is kept as it is
		model.setRealValue(25.3);
		Assert.assertEquals(25.3, model.getRealValue(), 0);
		Assert.assertEquals(65, model.getValue());

		// moving the knob sets the value of the slider position
		model.setValue(66);
		Assert.assertEquals(0.875 + 66 * 0.375, model.getRealValue(), 1e-9);
	}
}
