package za.ac.jaldelio.pipt.common.gui;

import java.io.File;

/**
 * Filter for the files shown by the file dialogs ({@link CurrentDirectoryFileDialog}).
 */
public abstract class FileFilter extends javax.swing.filechooser.FileFilter implements java.io.FileFilter {
	public abstract boolean accept(File file);

	public abstract String getDescription();
}
