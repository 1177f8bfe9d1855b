package za.ac.jaldelio.pipt.common.gui;

import java.awt.Component;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;

/**
 * File dialog that starts in the directory last used with the same class and key. The directory
 * is kept in the user preferences of the class's package.
 */
public class CurrentDirectoryFileDialog {
	private final Preferences preferences;
	private final String key;
	private final JFileChooser fileChooser;
	private File selectedFile;

	public CurrentDirectoryFileDialog(Class<?> owner, String key) {
		this.preferences = Preferences.userNodeForPackage(owner);
		this.key = owner.getSimpleName() + ".currentDirectory." + key;
		String directory = preferences.get(this.key, null);
		fileChooser = new JFileChooser(directory != null && new File(directory).isDirectory() ? new File(directory) : null);
	}

	public void setFileFilter(FileFilter fileFilter) {
		fileChooser.setFileFilter(fileFilter);
	}

	/**
	 * If allowed, directories can be chosen as well as files.
	 */
	public void setAllowingDirSelection(boolean allowingDirSelection) {
		fileChooser.setFileSelectionMode(allowingDirSelection ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.FILES_ONLY);
	}

	public void setSelectedFile(File file) {
		fileChooser.setSelectedFile(file);
	}

	public int showOpenDialog(Component parent) {
		return handle(fileChooser.showOpenDialog(parent));
	}

	public int showSaveDialog(Component parent) {
		return handle(fileChooser.showSaveDialog(parent));
	}

	private int handle(int option) {
		selectedFile = option == JFileChooser.APPROVE_OPTION ? fileChooser.getSelectedFile() : null;
		if (selectedFile != null) {
			File directory = selectedFile.isDirectory() ? selectedFile : selectedFile.getAbsoluteFile().getParentFile();
			if (directory != null) {
				preferences.put(key, directory.getAbsolutePath());
			}
		}
		return option;
	}

	/**
	 * The file chosen in the last dialog, or null if it was cancelled.
	 */
	public File getSelectedFile() {
		return selectedFile;
	}

	public boolean isNoFileSelected() {
		return selectedFile == null;
	}
}
