package za.ac.jaldelio.pipt.common.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JComboBox;

import za.ac.jaldelio.pipt.common.Application;
import za.ac.jaldelio.pipt.common.Server;

/**
 * A specialisation of the <code>JComboBox</code> that displays
 * the known servers in a combo box and automatically updates the current server
 * on change.
 * 
 */
@SuppressWarnings("serial")
public class ServerSelectionComboBox extends JComboBox {

	private Application application;

	public ServerSelectionComboBox(final Application application) throws IOException {
		super(application.getKnownServers().toArray());
		this.application = application;

		// The listener is registered before the initial selection below, so that selection may
		// call application.setServer with the server it already has.
		addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				application.setServer(getSelectedItem());
			}

		});

		setSelectedItem(application.getServer());
	}

	/**
	 * @see javax.swing.JComboBox#getSelectedItem()
	 */
	@Override
	public Server getSelectedItem() {
		// The items are the known servers passed to the super constructor, so the cast holds for
		// them.
		return (Server) super.getSelectedItem();
	}

}
