package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.common.gui.updating.CompletenessColor;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

public class PoolForm implements Form, ElementListenerTarget {

    private JTextField nameTextField;
    private JScrollPane blocksScrollPane;
    private JPanel rootPanel;
    private WarningSign requestedTimesWarningSign;
    private JPanel requestedTimesPanel;
    private JDefaultUpdatableComboBox poolRuleComboBox;
    private JPanel parameterPanel;
    private HelpLinkLabel requestedHelpLinkLabel;
    private JList blockList;

    private Pool pool;
    private ProposalSemester proposal;

    private static final Color DEFAULT_TEXT_FIELD_BACKGROUND = new JTextField().getBackground();

    public PoolForm(Pool pool) {
        super();

        // this needs to be done before $$$setupUI$$$ is called
        this.pool = pool;
        proposal = pool.proposalSemester();
        // make sure we always have a pool rule in the pool
        if (pool.getPoolRule().size() == 0) {
            final PoolRule rule = XmlElement.newInstance(PoolRule.class);
            pool.getPoolRule().add(rule);
        }

        $$$setupUI$$$();

        // add a listener to the blocks to display them in the block list
        proposal.getBlocks().addElementChangeListener(new BlockListUpdateListener((BlockListDataModel)blockList.getModel()),this);

        // if any block changes, the requested time totals need to be updated
        proposal.getBlocks().addDescendantChangeListener(new DescendantChangeListener() {



            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                updateRequestedTimes();
                updateRequestedTimesPanel();
            }

        },this);

        // if a block in the pool changes then we need to update the total requested times as well
        pool.addElementChangeListener(new ElementChangeListener() {

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(pool, "Block");
            }

            @Override
            public void elementChanged(ElementChangeEvent event) {
                updateRequestedTimes();
                updateRequestedTimesPanel();
            }

        }, this);

        // if the poolRuleFunction changes we need to change GUI elements
        pool.getPoolRule().get(0).addElementChangeListener(new ElementChangeListener() {

            @Override
            public ElementDescription getElement() {
                return new ElementDescription((XmlElement)pool.getPoolRule().get(0), "PoolRuleFunction");
            }

            @Override
            public void elementChanged(ElementChangeEvent event) {
                updatePoolRuleGUI();
            }

        },this);

        // add listener to the poolRuleComboBox so that we can handle the "not set" value when the user picks that option
        poolRuleComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                final Object selectedItem = poolRuleComboBox.getSelectedItem();
               
                PoolRuleFunction poolRuleFunction = (selectedItem == null || selectedItem.equals("not set")) ? null : (PoolRuleFunction)selectedItem;
                pool.getPoolRule().get(0).setPoolRuleFunction(poolRuleFunction);
                 updateRequestedTimes();
                 updateRequestedTimesPanel();
            }
        });

        updatePoolRuleGUI();

        updateRequestedTimes();
        updateRequestedTimesPanel();
    }

    private void createUIComponents() {
        // build the name text field
        nameTextField = new JDefaultManagerUpdatableTextField(pool, "Name");

        // build the pool rule combo box
        poolRuleComboBox = new JDefaultManagerUpdatableComboBox((XmlElement)pool.getPoolRule().get(0), "PoolRuleFunction");
        poolRuleComboBox.useEnumeratedValues();
        poolRuleComboBox.setRenderer(new PoolRuleComboBoxRenderer());

        // build the parameter panel
        parameterPanel = new JPanel();
        parameterPanel.setLayout(new GridBagLayout());

        // build the block list component
        blockList = new JList();
        blockList.setModel(new BlockListDataModel());
        blockList.setCellRenderer(new BlockListCellRenderer());
        blockList.addMouseListener(new BlockListMouseListener());

        // build the scroll pane for the block list
        blocksScrollPane = new FastScrollPane(blockList);

        // build the requested times table and warning sign
        final String requestedTimesHelp = "The requested times refer to the current pool setup; the setup of any previous submission is irrelevant. " +
                "If any of the blocks in this pool have been observed already, the observed time must be included in the requested time.";
        requestedHelpLinkLabel = new HelpLinkLabel(requestedTimesHelp, HelpLinkLabel.TextType.PLAIN);

        final List<String> poolWarnings = new ArrayList<String>();
        for (int priority = 0; priority <= 4; priority++) {
            for (Moon moon : Moon.values()) {
                poolWarnings.add("TooMuchTimeWarning" + priority + moon.value());
                poolWarnings.add("TooLittleTimeWarning" + priority + moon.value());
            }
        }
        poolWarnings.add("AllocatedTimeExceededWarning");
        requestedTimesWarningSign = new WarningSign(pool, poolWarnings.toArray(new String[poolWarnings.size()]));

        // pre-build the requested times panel
        requestedTimesPanel = new JPanel();
        requestedTimesPanel.setLayout(new GridBagLayout());
    }

    @Override
    public Component getComponent() {
        return rootPanel;
    }

    @Override
    public XmlElement getElementContainer() {
        return pool;
    }

    @Override
    public Object getTargetComponent() {
        return getComponent();
    }
    
    

    /**
     * Recalculate the requested times from the blocks in the pool when in OBSERVE_ANY_X_1_DAYS_DOT mode.
     */
    private void updateRequestedTimes() {
        if (pool.getPoolRule().get(0).getPoolRuleFunction() != PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT) {
            return;
        }

        pool.getPriorityMoonTime().clear();

        // find unique combinations of priorities and moon conditions for the blocks in the pool
        for (Block block : proposal.getBlocks(true).getBlock()) {

            if (!block.isInPool(pool.getPoolCode())) {
                continue;
            }

            final Moon moon = block.getMoon();
            final Integer priority = block.getPriority();

            if (moon == null || priority == null) {
                continue;
            }

            Pool.PriorityMoonTime time = null;
            for (Pool.PriorityMoonTime pmt : pool.getPriorityMoonTime()) {
                if (pmt.getMoon() == moon && priority.equals(pmt.getPriority())) {
                    time = pmt;
                    break;
                }
            }

            if (time == null) {
                time = XmlElement.newInstance(Pool.PriorityMoonTime.class);
                time.setMoon(moon);
                time.setPriority(priority);
                time.getRequestedTime(true).setValue(0.0);
                pool.getPriorityMoonTime().add(time);
            }

            if (time.getRequestedTime(true).getValue() == null) {
                time.getRequestedTime(true).setValue(0.0);
            }
            // calculate the observed time value
            final Double obsTimeValue = block.getObsTime().getTotalTime().getValue(); // TODO: what about changes in current unit?
            final double obsTime = obsTimeValue != null ? obsTimeValue : 0;
            final double doneTime = block.doneTimeThisSemester(priority.intValue(), moon).getTotalTime().getValue();
            final long remainingVisits = block.remainingVisits();
            final double timeForBlock = doneTime + ((double)remainingVisits * obsTime);

            // add it to the total
            // TODO: what about changes in current unit?
            final Double priorityMoonTime = time.getRequestedTime().getValue();
            time.getRequestedTime().setValue(priorityMoonTime + timeForBlock);
        }
    }

    private void updatePoolRuleGUI() {
        // clear the parameter area
        parameterPanel.removeAll();
        String poolRuleParameterText = null;
        String poolRuleParameterUnits = null;
        int poolRuleParameterSize = 0;
        PoolRule poolRule = pool.getPoolRule().get(0);
        final PoolRuleFunction poolRuleFunction = poolRule.getPoolRuleFunction();
        if (poolRuleFunction != null) {
            switch (poolRuleFunction) {
                case OBSERVE_ANY_X_1_TARGETS_DOT:
                    // no parameters
                    break;
                case OBSERVE_ANY_X_1_DAYS_DOT:
                    poolRuleParameterText = "Wait period";
                    poolRuleParameterUnits = "days";
                    poolRuleParameterSize = 3;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported pool rule function: " + poolRuleFunction);
            }
        }

        // assuming we have a pool rule function selected
        if (poolRuleParameterText != null) {
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(10,0,0,0);
            gbc.anchor = GridBagConstraints.WEST;
            parameterPanel.add(new JLabel(poolRuleParameterText), gbc);

            gbc.gridx++;
            gbc.insets = new Insets(10,10,0,0);
            // TODO: could these be re-used somehow (i.e. eliminating the need for the if test)?
            final JDefaultManagerUpdatableTextField poolRuleParameterTextField = new JDefaultManagerUpdatableTextField(poolRule, "X1");
            poolRuleParameterTextField.setColumns(poolRuleParameterSize);
            pool.addElementChangeListener(new ElementChangeListener() {
                @Override
                public ElementDescription getElement() {
                    return new ElementDescription((XmlElement)pool.getPoolRule().get(0), "X1");
                }

                @Override
                public void elementChanged(ElementChangeEvent event) {
                    updateParameterTextFieldBackground(poolRuleParameterTextField);
                }
            }, this);
            updateParameterTextFieldBackground(poolRuleParameterTextField);
            parameterPanel.add(poolRuleParameterTextField, gbc);

            gbc.gridx++;
            gbc.insets = new Insets(10,5,0,0);
            JLabel units = new JLabel(poolRuleParameterUnits);
            parameterPanel.add(units, gbc);
        }

        // force the panel to re-render
        parameterPanel.revalidate();
        parameterPanel.repaint();
    }

    private void updateRequestedTimesPanel() {
        final int[] PRIORITIES_0_TO_3 = {0, 1, 2, 3};
        final Moon[] MOON_CONDITIONS = {Moon.DARK, Moon.GRAY, Moon.BRIGHT, Moon.ANY};
        final int POST_UNITS_GAP = 10;

        // clear existing GUI elements
        requestedTimesPanel.removeAll();

        PoolRule poolRule = pool.getPoolRule().get(0);
        boolean calculated = poolRule.getPoolRuleFunction() == PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT;

        // moon condition headings
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(0, 10, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        final JLabel moonConditions0Label = new JLabel(MOON_CONDITIONS[0].value() + " Time");
        moonConditions0Label.setEnabled(!calculated);
        requestedTimesPanel.add(moonConditions0Label, gbc);

        gbc.gridx = 3;
        final JLabel moonConditions1Label = new JLabel(MOON_CONDITIONS[1].value() + " Time");
        moonConditions1Label.setEnabled(!calculated);
        requestedTimesPanel.add(moonConditions1Label, gbc);

        gbc.gridx = 5;
        final JLabel moonConditions2Label = new JLabel(MOON_CONDITIONS[2].value() + " Time");
        moonConditions2Label.setEnabled(!calculated);
        requestedTimesPanel.add(moonConditions2Label, gbc);

        gbc.gridx = 7;
        final JLabel moonConditions3Label = new JLabel(MOON_CONDITIONS[3].value() + " Time");
        moonConditions3Label.setEnabled(!calculated);
        requestedTimesPanel.add(moonConditions3Label, gbc);

        // build a map of priorities to moon conditions to requested times
        Map<Integer, Map<Moon, Double>> times = new HashMap<Integer, Map<Moon, Double>>();
        for (Pool.PriorityMoonTime pmt : pool.getPriorityMoonTime()) {
            Integer priority = pmt.getPriority();
            Moon moon = pmt.getMoon();
            if (!times.containsKey(priority)) {
                times.put(priority, new HashMap<Moon, Double>());
            }
            times.get(priority).put(moon, pmt.getRequestedTime() != null ? pmt.getRequestedTime().getValue() : null);
        }

        // build priority rows 0 -> 3
        for (int priority : PRIORITIES_0_TO_3) {
            gbc.gridx = 0;
            gbc.gridy++;
            gbc.insets = new Insets(10, 0, 0, 0);
            gbc.gridwidth = 1;
            JLabel priorityLabel = new JLabel("Priority " + priority);
            priorityLabel.setEnabled(!calculated);
            requestedTimesPanel.add(priorityLabel, gbc);

            for (Moon moon : MOON_CONDITIONS) {
                final int p = priority;
                final Moon m = moon;
                gbc.gridx++;
                gbc.insets = new Insets(10,10,0,0);
                if (!calculated) {
                    final JTextField textField = new JTextField(6);
                    if (times.containsKey(priority) && times.get(priority).containsKey(moon)) {
                        textField.setText(String.valueOf(times.get(priority).get(moon)));
                    }
                    textField.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            updateRequestedTime(p, m, textField);
                        }
                    });
                    textField.addFocusListener(new FocusListener() {
                        @Override
                        public void focusGained(FocusEvent focusEvent) {
                        }

                        @Override
                        public void focusLost(FocusEvent focusEvent) {
                            updateRequestedTime(p, m, textField);
                        }
                    });
                    requestedTimesPanel.add(textField, gbc);
                }
                else {
                    final JLabel timeLabel = new JLabel();
                    timeLabel.setEnabled(false);
                    if (times.containsKey(priority) && times.get(priority).containsKey(moon)) {
                        timeLabel.setText(String.valueOf(Math.round(times.get(priority).get(moon))));
                    }
                    else {
                        timeLabel.setText("0");
                    }
                	gbc.anchor = GridBagConstraints.EAST;
                    requestedTimesPanel.add(timeLabel, gbc);
                	gbc.anchor = GridBagConstraints.WEST;
                }
                gbc.gridx++;
                gbc.insets = new Insets(10,5,0,0);
                final JLabel secondsLabel = new JLabel("seconds");
                secondsLabel.setEnabled(!calculated);
                requestedTimesPanel.add(secondsLabel, gbc);
            }
        }

        // add the Any Moon Brightness heading
        gbc.gridx = 1;
        gbc.gridy++;
        gbc.insets = new Insets(10,10,0,0);
        gbc.gridwidth = 4;
        final JLabel anyMoonLabel = new JLabel("Any Moon Brightness");
        anyMoonLabel.setEnabled(!calculated);
        requestedTimesPanel.add(anyMoonLabel, gbc);

        // now add the priority 4 row
        gbc.gridx = 0;
        gbc.gridy++;
        gbc.insets = new Insets(10,0,0,0);
        gbc.gridwidth = 1;
        final JLabel priority4Label = new JLabel("Priority 4");
        priority4Label.setEnabled(!calculated);
        requestedTimesPanel.add(priority4Label, gbc);

        final int p = 4;
        final Moon m = Moon.ANY;
        gbc.gridx++;
        gbc.insets = new Insets(10,10,0,0);
        if (!calculated) {
            final JTextField textField = new JTextField(6);
            if (times.containsKey(4) && times.get(4).containsKey(Moon.ANY)) {
                textField.setText(String.valueOf(times.get(4).get(Moon.ANY)));
            }
            textField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent actionEvent) {
                    updateRequestedTime(p, m, textField);
                }
            });
            textField.addFocusListener(new FocusListener() {
                @Override
                public void focusGained(FocusEvent focusEvent) {
                }

                @Override
                public void focusLost(FocusEvent focusEvent) {
                    updateRequestedTime(p, m, textField);
                }
            });
            
            
            
            requestedTimesPanel.add(textField, gbc);
        }
        else {
            final JLabel timeLabel = new JLabel();
            timeLabel.setEnabled(false);
            if (times.containsKey(4) && times.get(4).containsKey(Moon.ANY)) {
                timeLabel.setText(String.valueOf(Math.round(times.get(4).get(Moon.ANY))));
            }
            else {
                timeLabel.setText("0");
            }
        	gbc.anchor = GridBagConstraints.EAST;
            requestedTimesPanel.add(timeLabel, gbc);
        	gbc.anchor = GridBagConstraints.WEST;
        }
        gbc.gridx++;
        gbc.insets = new Insets(10,5,0,0);
        final JLabel secondsLabel = new JLabel("seconds");
        secondsLabel.setEnabled(!calculated);
        requestedTimesPanel.add(secondsLabel, gbc);

        // force the panel to re-render
        requestedTimesPanel.revalidate();
        requestedTimesPanel.repaint();
    }

    private void updateRequestedTime(int priority, Moon moon, JTextField requestedHoursTextField) {
        String requestedTime = requestedHoursTextField.getText();

        // treat a missing text like an empty one
        if (requestedTime == null) {
            requestedTime = "";
        }
        requestedTime = requestedTime.trim();

        Double time = null;
        if (requestedTime.isEmpty()) {
            time = null;
        }
        else {
            final String message = "<html>The value has been rejected because of the following reasons:<br>" +
                    "<i>The value '" + requestedTime + "' is invalid. It must be a non-negative number.</i></html>";

            // try to parse the string
            boolean hasError = false;
            try {
                time = Double.parseDouble(requestedTime);
            }
            catch (final NumberFormatException nfe) {
                hasError = true;
            }

            // if it parsed OK check that the value is non-negative
            if (!hasError && time < 0) {
                hasError = true;
            }

            // reject the value if there is an error and display an error dialog to the user
            if (hasError) {
                Double previousTime = null;

                for (Pool.PriorityMoonTime pmt : pool.getPriorityMoonTime()) {
                    if (pmt.getPriority() == priority && pmt.getMoon() == moon && pmt.getRequestedTime() != null) {
                        previousTime = pmt.getRequestedTime().getValue();
                        break;
                    }
                }

                requestedHoursTextField.setText(previousTime != null ? String.valueOf(previousTime) : "");
                ThrowableHandler.displayErrorMessage(getComponent(), message);
                return;
            }
        }

        if (time == null) {
            // we try to set it to null so try and remove the existing PriorityMoonTime container
            Pool.PriorityMoonTime removedTime = null;
            for (Pool.PriorityMoonTime pmt : pool.getPriorityMoonTime()) {
                if (pmt.getPriority() == priority && pmt.getMoon() == moon) {
                    removedTime = pmt;
                    break;
                }
            }
            pool.getPriorityMoonTime().remove(removedTime);
            return;
        }

        // try to find the PriorityMoonTime container that has the same priority and moon combination
        for (Pool.PriorityMoonTime pmt : pool.getPriorityMoonTime()) {
            if (pmt.getPriority() == priority && pmt.getMoon() == moon) {
                // we must have an existing PriorityMoonTime so just set the new time on it
                pmt.getRequestedTime(true).setValue(time);
                return;
            }
        }

        // we must need to add a new PriorityMoonTime container
        Pool.PriorityMoonTime pmt = XmlElement.newInstance(Pool.PriorityMoonTime.class);
        pmt.setPriority(priority);
        pmt.setMoon(moon);
        pmt.getRequestedTime(true).setValue(time);
        pool.getPriorityMoonTime().add(pmt);
    }

    /** Make the background incomplete colour if the textfield is incomplete. */
    private void updateParameterTextFieldBackground(JTextField parameterTextField) {
        PoolRule poolRule = pool.getPoolRule().get(0);
        final boolean incomplete = poolRule.getPoolRuleFunction() == PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT &&
                (poolRule.getX1() == null || poolRule.getX1().trim().isEmpty());

        final Color backgroundColor = incomplete ? CompletenessColor.INCOMPLETE_ELEMENT_BACKGROUND : DEFAULT_TEXT_FIELD_BACKGROUND;
        parameterTextField.setBackground(backgroundColor);
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        createUIComponents();
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        rootPanel.setOpaque(true);
        final JLabel label1 = new JLabel();
        label1.setFont(new Font(label1.getFont().getName(), Font.BOLD, 16));
        label1.setText("Pool");
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(label1, gbc);
        final JLabel label2 = new JLabel();
        label2.setText("<html>Please select the blocks which are part of this pool.<br>\n<i>Blocks in other pools cannot be selected.</i></html>");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 0, 0, 0);
        rootPanel.add(label2, gbc);
        blocksScrollPane.setBackground(new Color(-1118482));
        blocksScrollPane.setOpaque(true);
        blocksScrollPane.setPreferredSize(new Dimension(400, 400));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(10, 0, 0, 0);
        rootPanel.add(blocksScrollPane, gbc);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel1, gbc);
        final JLabel label3 = new JLabel();
        label3.setText("Pool name");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        panel1.add(label3, gbc);
        nameTextField.setColumns(15);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 0, 0);
        panel1.add(nameTextField, gbc);
        final JLabel label4 = new JLabel();
        label4.setText("Pool rule");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 0, 0, 0);
        panel1.add(label4, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 0, 0);
        panel1.add(poolRuleComboBox, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 6;
        gbc.gridwidth = 3;
        gbc.gridheight = 4;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(10, 0, 0, 0);
        rootPanel.add(requestedTimesPanel, gbc);
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 5;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel2, gbc);
        final JLabel label5 = new JLabel();
        label5.setText("Requested times (including overheads):");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 0, 0, 0);
        panel2.add(label5, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 0, 0);
        panel2.add(requestedTimesWarningSign, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(10, 10, 0, 0);
        panel2.add(requestedHelpLinkLabel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(parameterPanel, gbc);
    }

    /** @noinspection ALL */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

    /** This is a private list model providing the proposal's blocks to the block list. */
    private class BlockListDataModel extends AbstractListModel {

        @Override
        public int getSize() {
            return proposal.getBlocks(true).getBlock().size();
        }

        @Override
        public Object getElementAt(int index) {
            return proposal.getBlocks(true).getBlock().get(index);
        }

        private void rowsUpdated(int index1, int index2) {
            fireContentsChanged(this, index1, index2);
        }

        private void rowsAdded(int index1, int index2) {
            fireIntervalAdded(this, index1, index2);
        }

        private void rowsDeleted(int index1, int index2) {
            fireIntervalRemoved(this, index1, index2);
        }
    }

    /**
     * This is a private mouse listener, which listens to clicks on the list and toggles the selection of the
     * corresponding block.
     */
    private class BlockListMouseListener extends MouseAdapter {

        public void mouseClicked(MouseEvent event) {
            final JList list = (JList)event.getSource();
            final int index = list.locationToIndex(event.getPoint());

            if (index == -1) {
                return;
            }

            final Block block = (Block)list.getModel().getElementAt(index);
            
            Pool poolForBlock = block.getPool();
            if(poolForBlock != null && !pool.equals(poolForBlock)){
               // Block already part of other pool
               return; 
            }

            if (block.isInPool(pool.getPoolCode())) {
                block.removeFromPool(pool);
            } else {
                block.addToPool(pool);
            }

            // finally, notify the list that the row has changed
            ((BlockListDataModel)list.getModel()).rowsUpdated(index, index);
        }

    }

    /** This is the renderer used to display blocks in the list. */
    private class BlockListCellRenderer implements ListCellRenderer {

        private JCheckBox checkBox = new JCheckBox();

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            Block block = (Block)value;
            final boolean isInPool = block.isInPool(pool.getPoolCode());
            final String text = (isInPool ? "<html><b>" : "") + block.getName() + (isInPool ? "</b></html>" : "");

            checkBox.setText(text);
            checkBox.setSelected(isInPool);
            
            Pool poolForBlock = block.getPool();            
            checkBox.setEnabled(poolForBlock == null || pool.equals(poolForBlock));

            return checkBox;
        }
    }

    /** This is a listener which updates the block list model when blocks are added, removed or changed. */
    private class BlockListUpdateListener implements ElementChangeListener {

        private XmlElementList<Block> blocks;
        private BlockListDataModel model;

        public BlockListUpdateListener(BlockListDataModel model) {
            this.model = model;
            blocks = proposal.getBlocks(true).getBlock();
        }

        @Override
        public void elementChanged(ElementChangeEvent event) {
            if (!event.getChangedElement().getName().equals(blocks.getElementName())) {
                return;
            }

            final Object oldValue = event.getOldValue();
            final Object newValue = event.getNewValue();
            final int index = event.getIndex();

            if (oldValue != null && newValue != null) {
                model.rowsUpdated(index, index);
            } else if (oldValue != null) {
                model.rowsDeleted(index, index);
            } else {
                model.rowsAdded(index, index);
            }
        }


        @Override
        public ElementDescription getElement() {
            return new ElementDescription(blocks.getParent(), blocks.getElementName());
        }
    }

    // custom list cell renderer that displays sensible text
    private static class PoolRuleComboBoxRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
            JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
            
            if(value instanceof PoolRuleFunction){
                switch ((PoolRuleFunction)value) {
                    case OBSERVE_ANY_X_1_TARGETS_DOT:
                        label.setText("Observe any blocks from the pool");
                        break;
                    case OBSERVE_ANY_X_1_DAYS_DOT:
                        label.setText("Monitor with wait period");
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported pool rule function: " + value);
                }
            }            
            return label;
        }

    }

}
