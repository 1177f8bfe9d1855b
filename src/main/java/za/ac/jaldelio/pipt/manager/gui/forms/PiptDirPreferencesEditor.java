package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.PreferencesEditor;

public class PiptDirPreferencesEditor implements PreferencesEditor
{
	private JTextField parentDirTextField;
	private JTextField dirNameTextField;
	private JButton parentDirButton;
	private JButton useThisDirButton;

	private JPanel rootPanel;

	public PiptDirPreferencesEditor()
	{
		$$$setupUI$$$();
	}

	private void createUIComponents()
	{
		File currentPiptDir = LocalDataStorage.getPiptDirectory();
		parentDirTextField = new JTextField(currentPiptDir.getParent());
		parentDirButton = new JButton();
		parentDirButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				browseParentDir();
			}
		});
		dirNameTextField = new JTextField(currentPiptDir.getName());
		useThisDirButton = new JButton();
		useThisDirButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				changePiptDir();
			}
		});
	}

	private void browseParentDir()
	{
		CurrentDirectoryFileDialog fileDialog = new CurrentDirectoryFileDialog(PiptDirPreferencesEditor.class, "opensave");
		fileDialog.setAllowingDirSelection(true);
		fileDialog.showOpenDialog(PIPTManager.getInstance().getFrame());
		File selectedFile = fileDialog.getSelectedFile();
		if (selectedFile != null)
		{
			if (!selectedFile.isDirectory())
			{
				ManagerOptionPane.showMessageDialog("You haven't selected a directory.", "No directory selected",
						JOptionPane.WARNING_MESSAGE, null);
				return;
			}
			parentDirTextField.setText(selectedFile.getAbsolutePath());
		}
	}

	private void changePiptDir()
	{
		if (parentDirTextField.getText() == null || parentDirTextField.getText().trim().isEmpty() ||
				dirNameTextField.getText() == null || dirNameTextField.getText().trim().isEmpty())
		{
			ManagerOptionPane.showMessageDialog("Both a parent directory and a directory name must be supplied.", "Input missing",
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		File piptDir = new File(parentDirTextField.getText().trim(), dirNameTextField.getText().trim());
		File parentDir = piptDir.getParentFile();
		if (parentDir.exists())
		{
			if (!parentDir.isDirectory())
			{
				String message = parentDir.getAbsolutePath() + " exists, but is no directory.";
				ManagerOptionPane.showMessageDialog(message, "No directory", JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		else
		{
			String message = "<html>The parent directory " + parentDir.getAbsolutePath() + " doesn't exist.<br>" +
					"<br>Please create the directory and try again.</html>";
			ManagerOptionPane.showMessageDialog(message, "Parent directory doesn't exist", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (piptDir.exists())
		{
			if (!piptDir.isDirectory())
			{
				String message = piptDir.getAbsolutePath() + " exists already, but is no directory.";
				ManagerOptionPane.showMessageDialog(message, "No directory", JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		else
		{
			boolean dirCreated = piptDir.mkdir();
			if (!dirCreated)
			{
				String message = "The PIPT directory " + piptDir.getAbsolutePath() + " couldn't be created.";
				ManagerOptionPane.showMessageDialog(message, "Directory not created", JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		LocalDataStorage.setPiptDirectory(piptDir);
		String message = "<html>The PIPT directory has been set to<br>" +
				"<br>" + piptDir.getAbsolutePath() + "<br>" +
				"<br>This change will take effect next time you launch the PIPT.";
		File currentPiptDir = LocalDataStorage.getPiptDirectory();
		if (currentPiptDir != null && currentPiptDir.isDirectory())
		{
			message += "<br><br><b>IMPORTANT:</b> No content has been moved from the previous PIPT directory<br>" +
					"<br>" + currentPiptDir.getAbsolutePath() + "<br>" +
					"<br>Please quit the PIPT and move the content to the new directory yourself.";
		}
		message += "</html>";
		ManagerOptionPane.showMessageDialog(message, "PIPT directory changed", JOptionPane.INFORMATION_MESSAGE, null);
	}

	public String getPreferencesGroup()
	{
		return "PIPT directory";
	}

	public Icon getToolbarIcon()
	{
		return ManagerIcons.getDirectoryIcon();
	}

	public JComponent getComponent()
	{
		return rootPanel;
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer
	 * >>> IMPORTANT!! <<<
	 * DO NOT edit this method OR call it in your code!
	 *
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$()
	{
		createUIComponents();
		rootPanel = new JPanel();
		rootPanel.setLayout(new GridBagLayout());
		final JLabel label1 = new JLabel();
		label1.setText("<html>\n" +
				"The PIPT needs to store your proposals and other information in a directory.<br>\n" +
				"By default this is a directory called .PIPT in your home directory, but you may<br>\n" +
				"choose any other directory.");
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 0);
		rootPanel.add(label1, gbc);
		final JLabel label2 = new JLabel();
		label2.setText("Parent directory");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 10);
		rootPanel.add(label2, gbc);
		final JLabel label3 = new JLabel();
		label3.setText("Directory name");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 10);
		rootPanel.add(label3, gbc);
		parentDirTextField.setColumns(25);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 10, 0);
		rootPanel.add(parentDirTextField, gbc);
		dirNameTextField.setColumns(25);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		rootPanel.add(dirNameTextField, gbc);
		parentDirButton.setText("Browse...");
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 10, 10, 0);
		rootPanel.add(parentDirButton, gbc);
		final JLabel label4 = new JLabel();
		label4.setFont(new Font(label4.getFont().getName(), Font.BOLD, 16));
		label4.setText("PIPT Directory");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 15, 0);
		rootPanel.add(label4, gbc);
		useThisDirButton.setText("Use this directory");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 0, 0, 0);
		rootPanel.add(useThisDirButton, gbc);
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$()
	{
		return rootPanel;
	}
}
