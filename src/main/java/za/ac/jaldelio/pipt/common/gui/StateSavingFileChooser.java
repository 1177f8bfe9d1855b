package za.ac.jaldelio.pipt.common.gui;

import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;

/**
 * File chooser that remembers its directory under a preference key and, if an extension is given,
 * shows the files with that extension only.
 */
public class StateSavingFileChooser extends JFileChooser {
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(StateSavingFileChooser.class);
	private final String key;

	/**
	 * @param key preference key for the directory
	 * @param extension file extension (with or without the dot), or null for all files
	 * @param description description of the files shown
	 */
	public StateSavingFileChooser(String key, String extension, final String description) {
		this.key = key;
		String directory = PREFERENCES.get(key, null);
		if (directory != null && new File(directory).isDirectory()) {
			setCurrentDirectory(new File(directory));
		}
		if (extension != null) {
			final String suffix = extension.startsWith(".") ? extension.toLowerCase() : "." + extension.toLowerCase();
			setFileFilter(new FileFilter() {
				public boolean accept(File file) {
					return file.isDirectory() || file.getName().toLowerCase().endsWith(suffix);
				}

				public String getDescription() {
					return description;
				}
			});
		}
	}

	@Override
	public void approveSelection() {
		File file = getSelectedFile();
		if (file != null && file.getAbsoluteFile().getParentFile() != null) {
			PREFERENCES.put(key, file.getAbsoluteFile().getParentFile().getAbsolutePath());
		}
		super.approveSelection();
	}
}
