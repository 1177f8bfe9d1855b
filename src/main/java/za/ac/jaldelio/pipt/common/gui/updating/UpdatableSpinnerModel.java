package za.ac.jaldelio.pipt.common.gui.updating;

import javax.swing.SpinnerModel;

/**
 * The spinner model of a {@link JUpdatableSpinner}.
 */
public interface UpdatableSpinnerModel extends SpinnerModel {
}
