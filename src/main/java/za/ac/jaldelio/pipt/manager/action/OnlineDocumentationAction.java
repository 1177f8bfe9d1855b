/*
 * Opens the online help page in an external browser and reports any error through the shared
 * throwable handler.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.ExternalBrowser;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;

public class OnlineDocumentationAction extends AbstractManagerAction {

	
	public OnlineDocumentationAction() {
		super("Online documentation", null, "Opens the online documentation in a browser.");
	}
	
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		try {
			ExternalBrowser.launch(new URL("https://www.observatory.example/wm/index.php?tab=Help"));
		} catch (MalformedURLException mue) {
			ThrowableHandler.display(mue);
		}
	}

}
