package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import za.ac.jaldelio.pipt.manager.Template;

/**
 * The panel for choosing between not using a template and using one of a list of templates.
 */
public class TemplateSelectionPanel {

    private JPanel rootPanel;

    private JRadioButton templateRadioButton;

    private JComboBox<Template> templateComboBox;

    /**
     * @param templates the templates to choose from
     * @param title the title shown above the choices
     * @param noTemplateText the text of the choice not to use a template
     * @param templateText the text of the choice to use a template
     */
    public TemplateSelectionPanel(List<Template> templates, String title, String noTemplateText, String templateText) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel(title), gbc);

        JRadioButton noTemplateRadioButton = new JRadioButton(noTemplateText, true);
        templateRadioButton = new JRadioButton(templateText);
        ButtonGroup group = new ButtonGroup();
        group.add(noTemplateRadioButton);
        group.add(templateRadioButton);
        templateComboBox = new JComboBox<Template>(templates.toArray(new Template[0]));
        templateComboBox.setEnabled(false);
        templateRadioButton.setEnabled(!templates.isEmpty());
        templateRadioButton.addItemListener(e -> templateComboBox.setEnabled(templateRadioButton.isSelected()));

        gbc.gridy++;
        gbc.insets = new Insets(0, 0, 5, 0);
        rootPanel.add(noTemplateRadioButton, gbc);
        gbc.gridy++;
        gbc.gridwidth = 1;
        rootPanel.add(templateRadioButton, gbc);
        gbc.gridx = 1;
        gbc.insets = new Insets(0, 10, 5, 0);
        rootPanel.add(templateComboBox, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Returns the chosen template, or null if no template is to be used.
     */
    public Template getSelectedTemplate() {
        return templateRadioButton.isSelected() ? (Template) templateComboBox.getSelectedItem() : null;
    }
}
