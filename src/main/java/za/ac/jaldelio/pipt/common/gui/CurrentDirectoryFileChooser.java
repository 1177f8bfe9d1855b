/*
 * Makes a Swing file chooser open in the directory remembered for an owner class and key, and
 * stores the parent directory of each approved file for next time.
 */
package za.ac.jaldelio.pipt.common.gui;

import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;

/**
 * File chooser that starts in the directory last approved with the same class and key.
 */
public class CurrentDirectoryFileChooser extends JFileChooser {
	private final Preferences preferences;
	private final String key;

	public CurrentDirectoryFileChooser(Class<?> owner, String key) {
		this.preferences = Preferences.userNodeForPackage(owner);
		// For owner Foo and key "export" this gives "Foo.currentDirectory.export", stored in the
		// preference node of Foo's package.
		this.key = owner.getSimpleName() + ".currentDirectory." + key;
		String directory = preferences.get(this.key, null);
		if (directory != null && new File(directory).isDirectory()) {
			setCurrentDirectory(new File(directory));
		}
	}

	@Override
	public void approveSelection() {
		File file = getSelectedFile();
		if (file != null && file.getAbsoluteFile().getParentFile() != null) {
			preferences.put(key, file.getAbsoluteFile().getParentFile().getAbsolutePath());
		}
		super.approveSelection();
	}
}
