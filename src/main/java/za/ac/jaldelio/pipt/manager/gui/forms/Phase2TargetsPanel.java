package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.gui.LinkLabel;
import za.ac.jaldelio.pipt.common.gui.StateSavingFileChooser;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.JsonMaximumLunarPhases;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.pipt.manager.add.TargetsAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.table.ElementListTable;
import za.ac.jaldelio.pipt.manager.table.ElementListTableScrollPane;
import za.ac.jaldelio.pipt.manager.table.TargetsTableModel;
import za.ac.jaldelio.proposal.MultipleTargetDefinitionParser;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.ProposalType;

public class Phase2TargetsPanel implements Form
{
	private Targets targets;

	private ElementListTableScrollPane mandatoryTargetsTableScrollPane;
	private JButton importMandatoryFromFileButton;
	private HelpLinkLabel importMandatoryHelpLinkLabel;
	private JLabel importMandatoryFormatLinkLabel;
	private FramedBoxPanel noChangeInfoPanel;
	private JPanel rootPanel;
	private BulkTableActionPanel bulkActionPanel;

	public Phase2TargetsPanel(Targets targets)
	{
		this.targets = targets;
		$$$setupUI$$$();
	}

	private void createUIComponents()
	{
		String noChangeMessage = "<html><b>Targets should only be added in exceptional cases. If you add<br>" +
				"any targets, ensure you state the reasons in your comments.</b></html>";
		noChangeInfoPanel = new FramedBoxPanel(noChangeMessage);
		if (((Proposal) targets.proposal()).getProposalType() != ProposalType.SCIENCE)
		{
			noChangeInfoPanel.getComponent().setVisible(false);
		}

		final XmlElementList<Target> mandatoryTargets = new Targets.TargetList(targets.getTarget(), true);
		final ElementListTable mandatoryTargetsTable = new ElementListTable(mandatoryTargets,
				new TargetsTableModel(mandatoryTargets, targets.getProposalPhase()), new TargetsAdditionHandler(targets, true, true),
				new TargetsAdditionHandler(targets, true, true), true);
		mandatoryTargetsTableScrollPane = new ElementListTableScrollPane(mandatoryTargetsTable);
		mandatoryTargetsTableScrollPane.rescale(1.0, 1.3);

		List<BulkTableActionPanel.BulkTableAction> actions = new ArrayList<BulkTableActionPanel.BulkTableAction>();
		actions.add(new BulkTableActionPanel.BulkTableAction()
		{
			public void execute()
			{
				List<Target> selectedTargets = new ArrayList<Target>();

				for (Object selectedElement : mandatoryTargetsTable.selectedElements())
					selectedTargets.add((Target) selectedElement);
				Clipboard.getInstance().addToClipboard(selectedTargets.toArray(new Target[selectedTargets.size()]));
			}

			public String toString()
			{
				return "Add to clipboard";
			}
		});
		actions.add(new BulkTableActionPanel.BulkTableAction()
		{
			public void execute()
			{
				for (Object selectedElement : mandatoryTargetsTable.selectedElements())
				{
					Target target = (Target) selectedElement;
					Clipboard.getInstance().removeFromClipboard(target);
					targets.getTarget().remove(target);
				}
			}

			public String toString()
			{
				return "Remove from proposal and clipboard";
			}
		});
		actions.add(new BulkTableActionPanel.BulkTableAction()
		{
			public void execute()
			{
				try
				{
					ManagerJsonRequest<JsonMaximumLunarPhases> request = new ManagerJsonRequest<JsonMaximumLunarPhases>("Maximum lunar phases",
							"maximumLunarPhases", "ajax/ajaxMaximumLunarPhases.php", JsonMaximumLunarPhases.class);
					request.setAuthentication(DefaultAuthentication.getInstance());
					JsonMaximumLunarPhases phases = request.request(new RequestParameter("proposal_code", targets.proposal().getCode()));

					Map<Target, Double> targetPhases = new HashMap<Target, Double>();
					for (JsonMaximumLunarPhases.JsonMaximumLunarPhase p : phases.getPhases())
					{
						Target t = targets.getTargetByName(p.getTarget());
						targetPhases.put(t, p.getPhase());
					}
					for (Object selectedElement : mandatoryTargetsTable.selectedElements())
					{
						Target target = (Target) selectedElement;
						for(Block block : ((Proposal) targets.proposal()).getBlocks().getBlock()) {
							Target blockTarget = block.target();
							if (target.equals(blockTarget)) {
								if (!targetPhases.containsKey(target)) {
									continue;
								}
								block.getMaximumLunarPhase().setValue(targetPhases.get(target));
							}
						}
					}
				}
				catch (Exception e)
				{
					ThrowableHandler.displayErrorMessage(null, e.getMessage());
				}
			}

			public String toString()
			{
				return "Apply maximum lunar phase to blocks";
			}
		});
		bulkActionPanel = new BulkTableActionPanel(mandatoryTargetsTable, actions);

		importMandatoryFromFileButton = new JButton(new ImportFromFileAction(mandatoryTargets));
		String message = "You may import targets from a file. " +
				"Click on the &quot;What format is required?&quot; link to download the specification for the import file format.";
		importMandatoryHelpLinkLabel = new HelpLinkLabel(message, HelpLinkLabel.TextType.PLAIN);
		Action importLinkAction = new LinkLabel.BrowserAction("http://astronomers.example/importing-targets-into-the-pipt/");
		importMandatoryFormatLinkLabel = new LinkLabel(null, Color.BLUE, importLinkAction);
	}

	public Component getComponent()
	{
		return rootPanel;
	}

	public XmlElement getElementContainer()
	{
		return targets;
	}

	private class ImportFromFileAction extends AbstractManagerAction
	{
		private List<Target> targetList;

		private ImportFromFileAction(List<Target> targetList)
		{
			super("Add Targets from File", null, "Lets you add targets from a file.");
			this.targetList = targetList;
		}

		public void actionPerformedCode(ActionEvent event)
		{
			JFileChooser fileChooser = new StateSavingFileChooser("MultipleTargetDefinition", null, "Multiple Target Definition Files");
			int result = fileChooser.showOpenDialog(Phase2TargetsPanel.this.getComponent());
			if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null)
			{
				File selectedFile = fileChooser.getSelectedFile();

				try
				{
					InputStream input = new FileInputStream(selectedFile);
					try
					{
						for (Target t : new MultipleTargetDefinitionParser().read(2, input).getTargets())
						{
							targetList.add(t);
						}
					}
					finally
					{
						input.close();
					}
				}
				catch (Exception exception)
				{
					String message = "<html>The target data couldn't be read in from '" + selectedFile.getName() + "'.<br><br>";
					message += "Reason: " + exception.getMessage();
					JOptionPane.showMessageDialog(Phase2TargetsPanel.this.getComponent(), message, "Target import failed", JOptionPane.WARNING_MESSAGE);
				}
			}
		}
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
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 20, 0);
		rootPanel.add(noChangeInfoPanel.$$$getRootComponent$$$(), gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		rootPanel.add(mandatoryTargetsTableScrollPane, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 0, 0, 0);
		rootPanel.add(importMandatoryFromFileButton, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 0, 0);
		rootPanel.add(importMandatoryHelpLinkLabel, gbc);
		importMandatoryFormatLinkLabel.setText("(What format is required?)");
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 0, 0);
		rootPanel.add(importMandatoryFormatLinkLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(15, 0, 0, 0);
		rootPanel.add(bulkActionPanel.$$$getRootComponent$$$(), gbc);
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$()
	{
		return rootPanel;
	}
}
