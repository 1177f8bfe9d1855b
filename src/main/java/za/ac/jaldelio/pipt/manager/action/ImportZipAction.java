/*
 * Imports a proposal from a zip file the user picks, stores it through LocalDataStorage and
 * selects it in the manager tree. The chooser shares the "importexport" key with ExportZipAction
 * and lists only directories and .zip files. Any exception from the import or the selection is
 * displayed rather than thrown.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.File;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.ConversionState;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;

/**
 * Import a proposal from a ZIP file.
 */
public class ImportZipAction extends AbstractManagerAction {
    
    public ImportZipAction() {
        super(ManagerResourceBundle.get("actions_importZip"), ManagerIcons.getImportZipIcon(),
                ManagerResourceBundle.get("actions_importZip_sd"));
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "importexport");
        fileChooser.setFileFilter(new FileFilter() {

            public boolean accept(File f) {
                // Directories stay listed so the user can navigate; the extension test ignores
                // case, so "A.ZIP" is accepted too.
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".zip");
            }

            public String getDescription() {
                return "zip files only";
            }
        });

        fileChooser.showOpenDialog(null);

        if (fileChooser.isNoFileSelected()) {
            return;
        }

        try {
        	new ConversionState();
            // No code is passed (null) and OverwriteMode.ASK_USER is used; the proposal is
            // selected only if the import returns without an exception.
            IProposal importedProposal = LocalDataStorage.getInstance().
            		importProposalZip(fileChooser.getSelectedFile(), null, LocalDataStorage.OverwriteMode.ASK_USER);
            PIPTManager.getInstance().select((XmlElement) importedProposal);

        }
        catch (Exception ioe) {
            ThrowableHandler.display(ioe);
        }
    }

}
