/*
 * Lays out the manager's toolbar by adding one new instance of each action in a fixed order.
 * Separators split the actions into groups: proposal creation, zip import and export, login,
 * logout and submission, then timeline and content migration.
 */
package za.ac.jaldelio.pipt.manager.gui;

import javax.swing.JToolBar;

import za.ac.jaldelio.pipt.manager.action.ExportZipAction;
import za.ac.jaldelio.pipt.manager.action.ImportZipAction;
import za.ac.jaldelio.pipt.manager.action.LoginAction;
import za.ac.jaldelio.pipt.manager.action.LogoutAction;
import za.ac.jaldelio.pipt.manager.action.MigrateContentAction;
import za.ac.jaldelio.pipt.manager.action.NewProposalAction;
import za.ac.jaldelio.pipt.manager.action.ShowTimelineAction;
import za.ac.jaldelio.pipt.manager.action.SubmitAction;

/**
 * The toolbar of the main frame, with the actions that carry toolbar icons.
 */
public class MainFrameToolBar extends JToolBar {

    public MainFrameToolBar() {
        // Keeps the bar docked, so the user cannot drag it out of the frame.
        setFloatable(false);
        add(new NewProposalAction());
        addSeparator();
        add(new ImportZipAction());
        add(new ExportZipAction());
        addSeparator();
        add(new LoginAction());
        add(new LogoutAction());
        add(new SubmitAction());
        addSeparator();
        add(new ShowTimelineAction());
        add(new MigrateContentAction());
    }
}
