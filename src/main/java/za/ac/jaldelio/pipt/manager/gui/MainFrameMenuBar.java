/*
 * Builds the application's single main menu bar once and hands it out through getInstance. The
 * private constructor creates one action object per entry and wraps it in a JMenuItem. For some
 * entries it attaches a keyboard shortcut taken from ManagerAccelerators. It then adds each item
 * to the File, Edit, Online, Proposal, Navigation, Clipboard or Help menu, in that order, with
 * separators grouping related entries. The operating system is checked once: on a Mac the quit
 * item, the whole Edit menu and the about item are left out. Nothing but the menus is kept after
 * construction, so what each entry does lives in its action.
 */
package za.ac.jaldelio.pipt.manager.gui;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.OSDependentCode.OS;
import za.ac.jaldelio.pipt.manager.action.AboutAction;
import za.ac.jaldelio.pipt.manager.action.ChangeSemesterAction;
import za.ac.jaldelio.pipt.manager.action.ClearClipboardAction;
import za.ac.jaldelio.pipt.manager.action.CloneAction;
import za.ac.jaldelio.pipt.manager.action.CollapseSubtreeAction;
import za.ac.jaldelio.pipt.manager.action.CustomizeComplexityAction;
import za.ac.jaldelio.pipt.manager.action.ExpandSubtreeAction;
import za.ac.jaldelio.pipt.manager.action.ExportAsPDFAction;
import za.ac.jaldelio.pipt.manager.action.ExportTargetDataAction;
import za.ac.jaldelio.pipt.manager.action.ExportZipAction;
import za.ac.jaldelio.pipt.manager.action.ImportFromServerAction;
import za.ac.jaldelio.pipt.manager.action.ImportZipAction;
import za.ac.jaldelio.pipt.manager.action.LoginAction;
import za.ac.jaldelio.pipt.manager.action.LogoutAction;
import za.ac.jaldelio.pipt.manager.action.NewProposalAction;
import za.ac.jaldelio.pipt.manager.action.OnlineDocumentationAction;
import za.ac.jaldelio.pipt.manager.action.Phase1ToPhase2Action;
import za.ac.jaldelio.pipt.manager.action.QuitAction;
import za.ac.jaldelio.pipt.manager.action.RequestFocusForAction;
import za.ac.jaldelio.pipt.manager.action.SaveAction;
import za.ac.jaldelio.pipt.manager.action.ServerSelectionAction;
import za.ac.jaldelio.pipt.manager.action.ShowClipboardAction;
import za.ac.jaldelio.pipt.manager.action.ShowFeasibilityAction;
import za.ac.jaldelio.pipt.manager.action.ShowObsTimesAction;
import za.ac.jaldelio.pipt.manager.action.ShowWarningsAction;
import za.ac.jaldelio.pipt.manager.action.SubmitAction;
import za.ac.jaldelio.pipt.manager.action.UpdateDatabaseInfoAction;
import za.ac.jaldelio.pipt.manager.action.UserPreferencesAction;
import za.ac.jaldelio.pipt.manager.action.ValidateAction;
import za.ac.jaldelio.pipt.manager.gui.MainFrame.Part;

/**
 * The main menu bar shown in the MainFrame.
 *
 * Under OSX the quit, preferences and about items are not included.
 */
public class MainFrameMenuBar extends JMenuBar {

    /**
     * Created in the static initializer, so the whole menu tree and every action in it are built
     * the first time this class is initialized. Every later call to getInstance sees this same
     * object.
     */
    private static MainFrameMenuBar menuBar = new MainFrameMenuBar();

    /**
     * Returns the same bar on every call. A Swing component can sit in only one container, so
     * installing it in a second frame removes it from the first.
     */
    public static MainFrameMenuBar getInstance() {
        return menuBar;
    }

    /**
     * Private, so the static field holds the only instance. Items appear in the order they are
     * added here, which is the order users see; moving a block of statements changes the visible
     * menu layout.
     */
    private MainFrameMenuBar() {
        JMenuItem newProposalMenuItem;
        JMenu fileMenu;

        JMenuItem generateSummaryMenuItem;

        JMenuItem importZipMenuItem;

        JMenuItem exportZipMenuItem;
        JMenuItem exportTargetDataMenuItem;

        JMenuItem saveMenuItem;
        JMenuItem quitMenuItem;

        JMenu editMenu;
        JMenuItem preferencesMenuItem;

        JMenu onlineMenu;
        JMenuItem loginMenuItem;
        JMenuItem logoutMenuItem;
        JMenuItem updateDatabaseInfoMenuItem;
        JMenuItem serverSelectionMenuItem;
        JMenuItem importFromDatabaseMenuItem;
        JMenuItem phase1ToPhase2MenuItem;
        JMenuItem submitToPIPTServerMenuItem;

        JMenu proposalMenu;
        JMenuItem showObsTimesMenuItem;
        JMenuItem validateMenuItem;
        JMenuItem showWarningsMenuItem;
        JMenuItem showFeasibilityMenuItem;
        JMenuItem changeSemesterMenuItem;
        JMenuItem cloneMenuItem;
        JMenuItem customizeComplexityMenuItem;

        JMenu navigationMenu;
        JMenuItem expandSubtreeMenuItem;
        JMenuItem collapseSubtreeMenuItem;
        JMenuItem focusForNavigationTreeMenuItem;
        JMenuItem focusForFormMenuItem;

        JMenu clipboardMenu;
        JMenuItem showClipboardMenuItem;
        JMenuItem clearClipboardMenuItem;

        JMenu helpMenu;
        JMenuItem onlineDocumentationMenuItem;
        JMenuItem aboutMenuItem;

        // Computed once and reused by the three platform checks below, so the File, Edit and Help
        // menus agree on which platform they are building for.
        boolean isMac = OSDependentCode.getUsedOperatingSystem() == OS.MAC;

        /* "File" menu. */

        fileMenu = new JMenu("File");

        NewProposalAction newProposalAction = new NewProposalAction();
        // Clearing SMALL_ICON removes the icon that a JMenuItem would otherwise take from its
        // action, keeping this entry text-only. The action is created just above, so only this
        // instance loses its icon. Most entries repeat this step. Those that skip it keep whatever
        // icon their action supplies: PDF export, update database info, server selection, change
        // semester, preferences, the two focus items and both clipboard items.
        newProposalAction.putValue(AbstractAction.SMALL_ICON, null);
        newProposalMenuItem = new JMenuItem(newProposalAction);
        // Shortcuts come from ManagerAccelerators. Only eight entries get one: new proposal, save,
        // quit, show observation times, expand subtree, collapse subtree, and the two focus items.
        newProposalMenuItem.setAccelerator(ManagerAccelerators
                .getNewProposalAccelerator());
        fileMenu.add(newProposalMenuItem);

        // Separators split File into creation, import, saving, export and, off a Mac, quitting.
        fileMenu.addSeparator();

        ImportZipAction importZipAction = new ImportZipAction();
        importZipAction.putValue(AbstractAction.SMALL_ICON, null);
        importZipMenuItem = new JMenuItem(importZipAction);
        fileMenu.add(importZipMenuItem);

        fileMenu.addSeparator();

        SaveAction saveAction = new SaveAction();
        saveAction.putValue(AbstractAction.SMALL_ICON, null);
        saveMenuItem = new JMenuItem(saveAction);
        saveMenuItem.setAccelerator(ManagerAccelerators.getSaveAccelerator());
        fileMenu.add(saveMenuItem);

        fileMenu.addSeparator();

        // Unlike its neighbours, this action's icon is not cleared, so any icon it defines shows
        // in the menu.
        ExportAsPDFAction generateSummaryAction = new ExportAsPDFAction();
        generateSummaryMenuItem = new JMenuItem(generateSummaryAction);
        fileMenu.add(generateSummaryMenuItem);

        ExportZipAction exportZipAction = new ExportZipAction();
        exportZipAction.putValue(AbstractAction.SMALL_ICON, null);
        exportZipMenuItem = new JMenuItem(exportZipAction);
        fileMenu.add(exportZipMenuItem);

        ExportTargetDataAction exportTargetDataAction = new ExportTargetDataAction();
        exportTargetDataAction.putValue(AbstractAction.SMALL_ICON, null);
        exportTargetDataMenuItem = new JMenuItem(exportTargetDataAction);
        fileMenu.add(exportTargetDataMenuItem);

        // The separator and quit item are skipped together on a Mac, so the File menu there ends
        // with the export entries and no trailing separator.
        if (!isMac) {
            fileMenu.addSeparator();

            QuitAction quitAction = new QuitAction();
            quitAction.putValue(AbstractAction.SMALL_ICON, null);
            quitMenuItem = new JMenuItem(quitAction);
            quitMenuItem.setAccelerator(ManagerAccelerators
                    .getQuitAccelerator());
            fileMenu.add(quitMenuItem);
        }

        // Each menu is added to the bar right after it is filled, so the order of these add calls
        // fixes the left-to-right order of the menus.
        add(fileMenu);

        /* "Edit" menu. */

        if (!isMac) {
            // Preferences is the only entry Edit would hold, so on a Mac the whole menu is omitted
            // rather than added empty.
            editMenu = new JMenu("Edit");

            UserPreferencesAction preferencesAction = new UserPreferencesAction();
            preferencesMenuItem = new JMenuItem(preferencesAction);
            editMenu.add(preferencesMenuItem);

            add(editMenu);
        }

        /* "Online" menu. */

        onlineMenu = new JMenu("Online");

        // Login and logout are both always added. This class does nothing to show or hide them
        // according to the current session.
        LoginAction loginAction = new LoginAction();
        loginAction.putValue(AbstractAction.SMALL_ICON, null);
        loginMenuItem = new JMenuItem(loginAction);
        onlineMenu.add(loginMenuItem);

        LogoutAction logoutAction = new LogoutAction();
        logoutAction.putValue(AbstractAction.SMALL_ICON, null);
        logoutMenuItem = new JMenuItem(logoutAction);
        onlineMenu.add(logoutMenuItem);

        onlineMenu.addSeparator();

        // Update database info and server selection keep their action icons. They sit between two
        // separators, apart from the login group above and the proposal transfer group below.
        UpdateDatabaseInfoAction updateDatabaseInfoAction = new UpdateDatabaseInfoAction();
        updateDatabaseInfoMenuItem = new JMenuItem(updateDatabaseInfoAction);
        onlineMenu.add(updateDatabaseInfoMenuItem);

        ServerSelectionAction serverSelectionAction = new ServerSelectionAction();
        serverSelectionMenuItem = new JMenuItem(serverSelectionAction);
        onlineMenu.add(serverSelectionMenuItem);
        onlineMenu.addSeparator();

        // The entries after the second separator are phase conversion, import from server and
        // submission, in that order.
        Phase1ToPhase2Action phase1ToPhase2Action = new Phase1ToPhase2Action();
        phase1ToPhase2Action.putValue(AbstractAction.SMALL_ICON, null);
        phase1ToPhase2MenuItem = new JMenuItem(phase1ToPhase2Action);
        onlineMenu.add(phase1ToPhase2MenuItem);

        ImportFromServerAction importFromDatabaseAction = new ImportFromServerAction();
        importFromDatabaseAction.putValue(AbstractAction.SMALL_ICON, null);
        importFromDatabaseMenuItem = new JMenuItem(importFromDatabaseAction);
        onlineMenu.add(importFromDatabaseMenuItem);

        SubmitAction submitToPIPTServerAction = new SubmitAction();
        submitToPIPTServerAction.putValue(AbstractAction.SMALL_ICON, null);
        submitToPIPTServerMenuItem = new JMenuItem(submitToPIPTServerAction);
        onlineMenu.add(submitToPIPTServerMenuItem);

        add(onlineMenu);

        /* "Proposal" menu. */

        proposalMenu = new JMenu("Proposal");

        // Show observation times is the only Proposal entry with a shortcut.
        ShowObsTimesAction showObsTimesAction = new ShowObsTimesAction();
        showObsTimesAction.putValue(AbstractAction.SMALL_ICON, null);
        showObsTimesMenuItem = new JMenuItem(showObsTimesAction);
        showObsTimesMenuItem.setAccelerator(ManagerAccelerators
                .getShowObsTimesAccelerator());
        proposalMenu.add(showObsTimesMenuItem);

        // Validate, show warnings and show feasibility are consecutive and all have their icons
        // cleared.
        ValidateAction validateAction = new ValidateAction();
        validateAction.putValue(AbstractAction.SMALL_ICON, null);
        validateMenuItem = new JMenuItem(validateAction);
        proposalMenu.add(validateMenuItem);

        ShowWarningsAction showWarningsAction = new ShowWarningsAction();
        showWarningsAction.putValue(AbstractAction.SMALL_ICON, null);
        showWarningsMenuItem = new JMenuItem(showWarningsAction);
        proposalMenu.add(showWarningsMenuItem);

        ShowFeasibilityAction showFeasibilityAction = new ShowFeasibilityAction();
        showFeasibilityAction.putValue(AbstractAction.SMALL_ICON, null);
        showFeasibilityMenuItem = new JMenuItem(showFeasibilityAction);
        proposalMenu.add(showFeasibilityMenuItem);

        CloneAction cloneAction = new CloneAction();
        cloneAction.putValue(AbstractAction.SMALL_ICON, null);
        cloneMenuItem = new JMenuItem(cloneAction);
        proposalMenu.add(cloneMenuItem);

        // Change semester keeps its action icon, unlike the clone entry above it.
        ChangeSemesterAction changeSemesterAction = new ChangeSemesterAction();
        changeSemesterMenuItem = new JMenuItem(changeSemesterAction);
        proposalMenu.add(changeSemesterMenuItem);

        proposalMenu.addSeparator();

        // Customize complexity is the only entry below the separator, set apart from the checking
        // and copying entries.
        CustomizeComplexityAction customizeComplexityAction = new CustomizeComplexityAction();
        customizeComplexityAction.putValue(AbstractAction.SMALL_ICON, null);
        customizeComplexityMenuItem = new JMenuItem(
                customizeComplexityAction);
        proposalMenu.add(customizeComplexityMenuItem);

        add(proposalMenu);

        /* "Navigation" menu. */

        navigationMenu = new JMenu("Navigation");

        // Expand and collapse both get shortcuts so tree navigation works from the keyboard.
        ExpandSubtreeAction expandSubtreeAction = new ExpandSubtreeAction();
        expandSubtreeAction.putValue(AbstractAction.SMALL_ICON, null);
        expandSubtreeMenuItem = new JMenuItem(expandSubtreeAction);
        expandSubtreeMenuItem.setAccelerator(ManagerAccelerators
                .getExpandSubtreeAccelerator());
        navigationMenu.add(expandSubtreeMenuItem);

        CollapseSubtreeAction collapseSubtreeAction = new CollapseSubtreeAction();
        collapseSubtreeAction.putValue(AbstractAction.SMALL_ICON, null);
        collapseSubtreeMenuItem = new JMenuItem(collapseSubtreeAction);
        collapseSubtreeMenuItem.setAccelerator(ManagerAccelerators
                .getCollapseSubtreeAccelerator());
        navigationMenu.add(collapseSubtreeMenuItem);

        navigationMenu.addSeparator();

        // Both focus entries use the RequestFocusForAction class and differ only in the Part
        // passed in: NAVIGATION_TREE here, FORM below. Neither has its icon cleared.
        RequestFocusForAction focusForNavigationTreeAction = new RequestFocusForAction(
                Part.NAVIGATION_TREE);
        focusForNavigationTreeMenuItem = new JMenuItem(
                focusForNavigationTreeAction);
        focusForNavigationTreeMenuItem
                .setAccelerator(ManagerAccelerators
                        .getFocusForNavigationTreeAccelerator());
        navigationMenu.add(focusForNavigationTreeMenuItem);

        RequestFocusForAction focusForFormAction = new RequestFocusForAction(
                Part.FORM);
        focusForFormMenuItem = new JMenuItem(
                focusForFormAction);
        focusForFormMenuItem
                .setAccelerator(ManagerAccelerators
                        .getFocusForFormAccelerator());
        navigationMenu.add(focusForFormMenuItem);

        add(navigationMenu);

        /* "Clipboard" menu. */

        clipboardMenu = new JMenu("Clipboard");

        // Both clipboard actions are added without clearing their icons, so any icon they define
        // shows in the menu.
        ShowClipboardAction showClipboardAction = new ShowClipboardAction();
        showClipboardMenuItem = new JMenuItem(showClipboardAction);
        clipboardMenu.add(showClipboardMenuItem);

        ClearClipboardAction clearClipboardAction = new ClearClipboardAction();
        clearClipboardMenuItem = new JMenuItem(clearClipboardAction);
        clipboardMenu.add(clearClipboardMenuItem);

        add(clipboardMenu);

        /* "Help" menu. */

        helpMenu = new JMenu("Help");

        // Online documentation is added on every platform, so Help is never empty.
        OnlineDocumentationAction onlineDocumentationAction = new OnlineDocumentationAction();
        onlineDocumentationAction.putValue(AbstractAction.SMALL_ICON, null);
        onlineDocumentationMenuItem = new JMenuItem(onlineDocumentationAction);
        helpMenu.add(onlineDocumentationMenuItem);

        // About is left out on a Mac, like quit and preferences, so Help there holds only the
        // documentation entry.
        if (!isMac) {
            AboutAction aboutAction = new AboutAction();
            aboutAction.putValue(AbstractAction.SMALL_ICON, null);
            aboutMenuItem = new JMenuItem(aboutAction);
            helpMenu.add(aboutMenuItem);
        }

        // Help is added last, which makes it the rightmost menu on the bar.
        add(helpMenu);
    }

}
