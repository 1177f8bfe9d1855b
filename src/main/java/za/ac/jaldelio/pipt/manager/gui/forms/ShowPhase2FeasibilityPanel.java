package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.ac.jaldelio.astro.LunarAngularDistanceInfo;
import za.ac.jaldelio.astro.LunarPhaseInfo;
import za.ac.jaldelio.astro.MoonBrightnessInfo;
import za.ac.jaldelio.astro.NightInfo;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * A panel showing the feasibility of the element's blocks.
 *
 * The panel consists of summary and detail information.
 */
public class ShowPhase2FeasibilityPanel 
{
	private JPanel nonfeasibleWarningPanel;
	private JPanel rootPanel;
	private JPanel summaryPanel;
	private JPanel detailPanel;
	private JPanel anyMoonSummaryPanel;
	private JPanel anyMoonDetailPanel;
	
	// the element
	private XmlElement element;
	
	// a map of block - observation intervals
	private Map<Block, IntervalList<Date>> observationIntervals = 
			new HashMap<Block, IntervalList<Date>>();
	
	// a map of block - observation intervals, ignoring the Moon constraint
	private Map<Block, IntervalList<Date>> anyMoonObservationIntervals = 
			new HashMap<Block, IntervalList<Date>>();
	
	// a map of block - number of nights
	private Map<Block, Integer> numberOfNights = 
			new HashMap<Block, Integer>();	
	
	// a map of block - number of nights, ignoring the Moon constraint
	private Map<Block, Integer> anyMoonNumberOfNights = 
			new HashMap<Block, Integer>();	
	
	// a map of block - observation intervals, assuming a 90 percent track length
	private Map<Block, IntervalList<Date>> observationIntervals90Percent = 
			new HashMap<Block, IntervalList<Date>>();
	
	// a map of block - observation intervals, ignoring the Moon constraint, assuming a 90 percent track length
	private Map<Block, IntervalList<Date>> anyMoonObservationIntervals90Percent = 
			new HashMap<Block, IntervalList<Date>>();
	
	// a map of block - number of nights, assuming a 90 percent track length
	private Map<Block, Integer> numberOfNights90Percent = 
			new HashMap<Block, Integer>();	
	
	// a map of block - number of nights, ignoring the Moon constraint, assuming a 90 percent track length
	private Map<Block, Integer> anyMoonNumberOfNights90Percent = 
			new HashMap<Block, Integer>();	
	
	// time formatter
	private SimpleDateFormat datetimeFormat;

	private final Phase2ObservationFeasibility feasibility = new Phase2ObservationFeasibility();
	
	// some constants
	private final static String GRAY = "#AAAAAA";
	private final static double MAXIMUM_TRACK_FRACTION = 0.9;
	
	/**
	 * Constructor
	 */
	public ShowPhase2FeasibilityPanel(XmlElement element) 
	{
		// check whether all the data files we need are present. If they are not, let's print
		// a note to the user that this process may take a long time (at least a couple of minutes).
		try
		{
			IProposal proposal = element.proposal();
			Interval<Date> semester = 
					new Interval<Date>(proposal.getSemesterStart(), proposal.getSemesterEnd());
			
			LocalDataStorage.getInstance();
			File resourcesDir = LocalDataStorage.getResourcesDirectory();
			
			NightInfo nightInfo = new NightInfo(resourcesDir);
			MoonBrightnessInfo moonBrightnessInfo = new MoonBrightnessInfo(resourcesDir, true);
			LunarAngularDistanceInfo lunarAngularDistanceInfo = new LunarAngularDistanceInfo(resourcesDir, true);
			LunarPhaseInfo lunarPhaseInfo = new LunarPhaseInfo(resourcesDir, true);
			
			if(nightInfo.needsFileCreation(semester) ||
					moonBrightnessInfo.needsFileCreation(semester) ||
					lunarAngularDistanceInfo.needsFileCreation(semester) ||
					lunarPhaseInfo.needsFileCreation(semester))
			{
				String message = "<html>Some data files need to be created first.<br>This may take a few minutes.</html>";
				JOptionPane.showMessageDialog(null, message, "Patience required", 
						JOptionPane.WARNING_MESSAGE);
			}
		}
		catch(IOException ioe)
		{
		}
		
		this.element = element;
		
		datetimeFormat = new SimpleDateFormat("MMM dd HH:mm:ss z yyyy", Locale.US);
		datetimeFormat.setTimeZone(AstronomicalData.UT);
		
		// check each block for observability, and store the result in the map
		if(element.getProposalPhase() == 2)
		{
			for(Block block : blocks())
			{
				try
				{
					observationIntervals.put(block, 
							feasibility.availableTimeIntervals(block, 1.0, new StringBuilder()));
					numberOfNights.put(block, 
							feasibility.availableJulianDays(block, 1.0, new StringBuilder()).size());
					observationIntervals90Percent.put(block, 
							feasibility.availableTimeIntervals(block, MAXIMUM_TRACK_FRACTION, new StringBuilder()));
					numberOfNights90Percent.put(block, 
							feasibility.availableJulianDays(block, MAXIMUM_TRACK_FRACTION, new StringBuilder()).size());
				}
				catch(Exception e)
				{
					e.printStackTrace();
					observationIntervals.put(block, null);
					numberOfNights.put(block, -1);
					observationIntervals90Percent.put(block, null);
					numberOfNights90Percent.put(block, -1);
				}
			}
			
			// do the same, ignoring the Moon constraint, but only for blocks with physical time constraints
			for(Block block : timeRestrictedBlocks())
			{
				try
				{
					List<Moon> anyMoon = Arrays.asList(Moon.ANY);
					anyMoonObservationIntervals.put(block, 
							feasibility.availableTimeIntervals(block, anyMoon, 1.0, block.proposalSemester().dateRange(), new StringBuilder()));
					anyMoonNumberOfNights.put(block, 
							feasibility.availableJulianDays(block, anyMoon, 1.0, new StringBuilder()).size());
					anyMoonObservationIntervals90Percent.put(block, 
							feasibility.availableTimeIntervals(block, anyMoon, MAXIMUM_TRACK_FRACTION, block.proposalSemester().dateRange(), new StringBuilder()));
					anyMoonNumberOfNights90Percent.put(block, 
							feasibility.availableJulianDays(block, anyMoon, MAXIMUM_TRACK_FRACTION, new StringBuilder()).size());
				}
				catch(Exception e)
				{
					e.printStackTrace();
					anyMoonObservationIntervals.remove(block);
					anyMoonNumberOfNights.put(block, -1);
					anyMoonObservationIntervals90Percent.remove(block);
					anyMoonNumberOfNights90Percent.put(block, -1);
				}
			}
		}
		
		// this is required when using the GUI designer
		$$$setupUI$$$();
	}
	
	/**
	 * Return a list of blocks associated with this element
	 */
	private List<Block> blocks()
	{	
		List<Block> blocks = new ArrayList<Block>();
	
		if(element instanceof IProposal)
		{
			blocks.addAll(((za.ac.jaldelio.proposal.datamodel.xml.Proposal) element).blocks());
		}
		else if(element instanceof Block)
		{
			blocks.add((Block)element);
		}
		
		return blocks;
	}
	
	/**
	 * Returns whether a given block has physical time restrictions
	 */
	private boolean blockIsTimeRestricted(Block block)
	{
		for(Observation observation : block.observations())
			if((observation.getTimeRestriction().size() > 0) || 
					(observation.getPhaseConstraint().size() > 0))
				return true;
		
		return false;
	}
	
	/**
	 * Returns a list of those blocks that have physical time restrictions.
	 */
	private List<Block> timeRestrictedBlocks()
	{
		List<Block> timeRestrictedBlocks = new ArrayList<Block>();
		for(Block block : blocks())
			if(blockIsTimeRestricted(block))
				timeRestrictedBlocks.add(block);
		
		return timeRestrictedBlocks;
	}

	/**
	 * Returns the root component
	 */
	public JComponent getComponent()
	{
		return rootPanel;
	}

	/**
	 * This constructs the warning, summary and detail panels from the feasibility data
	 */
	private void createUIComponents() 
	{
		// construct the panel for warnings about blocks that cannot (or can hardly) be observed
		nonfeasibleWarningPanel = new JPanel();
		nonfeasibleWarningPanel.setLayout(new GridBagLayout());
		
		int nonfeasibleObservations = 0;
		int nonfeasibleObservations90Percent = 0;
		
		if(element.getProposalPhase() == 2)
		{
			List<Block> blocks = blocks();
			List<Block> timeRestrictedBlocks = timeRestrictedBlocks();
		
			for(Block block : blocks)
			{
				if((observationIntervals.get(block) != null) && (observationIntervals.get(block).size() == 0))
					nonfeasibleObservations++;
				if((observationIntervals90Percent.get(block) != null) && (observationIntervals90Percent.get(block).size() == 0))
					nonfeasibleObservations90Percent++;
			}
			
			nonfeasibleObservations90Percent -= nonfeasibleObservations;
			
			// add a warning that at least one block cannot be observed, if this is the case
			if(nonfeasibleObservations > 0)
			{
				String warning = (nonfeasibleObservations == 1 ? "A block" : "Some blocks") + " cannot be observed.";
				String warningExplanation = "<html>" + 
						(nonfeasibleObservations == 1? "One of your block" : nonfeasibleObservations + " of your blocks") + 
						" cannot be observed because the target isn't visible<br>" + 
						"or the observing time is too long.<br>" +
						"<br>" +
						"<font color=\"red\"><b>" + "Your proposal will be rejected on submission." + "</b></font>" +
						"</html>";
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.gridy = 0;
				gbc.gridy++;
				gbc.anchor = GridBagConstraints.WEST;
				gbc.insets = new Insets(0, 0, 15, 0);
				nonfeasibleWarningPanel.add(new WarningInfoBox(warning, warningExplanation).getComponent(), gbc);
			}
			
			// add a warning that at least one block cannot be observed when assuming a 90 percent track length
			if(nonfeasibleObservations90Percent > 0)
			{
				String warning = 
						(nonfeasibleObservations90Percent == 1 ? "A block" : "Some blocks") + " might be hard to observe.";
				String warningExplanation = "<html>" + 
						(nonfeasibleObservations90Percent == 1? "One of your block" : nonfeasibleObservations90Percent + " of your blocks") + 
						" might be hard to observe because the observing<br>" +
						" time exceeds 90 percent of the maximum available track length.<br>" +
						"<br>" +
						"<font color=\"red\"><b>" + "Consider decreasing the block length" + (nonfeasibleObservations90Percent > 1 ? "s" : "") + "." + "</b></font>" +
						"</html>";
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.anchor = GridBagConstraints.WEST;
				gbc.insets = new Insets(0, 0, 15, 0);
				nonfeasibleWarningPanel.add(new WarningInfoBox(warning, warningExplanation).getComponent(), gbc);
			}
			
			summaryPanel = new JPanel();
			summaryPanel.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.WEST;
	
			if(blocks.size() > 0)
			{
				gbc.gridwidth = 3;
				gbc.insets = new Insets(3, 0, 7, 0);
				summaryPanel.add(new JLabel("The block" + (blocks.size() == 1 ? " is" : "s are") + " observable for the following number of nights."), gbc);
				gbc.gridwidth = 1;
				for(Block block : blocks)
				{
					gbc.gridx = 0;
					gbc.gridy++;
					gbc.insets = new Insets(5, 0, 0, 0);
					summaryPanel.add(new JLabel("<html><code>" + block.getName() + ":</code></html>"), gbc);
					if(numberOfNights.get(block) != -1)
					{
						// construct a color string
						String color = (observationIntervals.get(block).size() > 0) ? "black" : "red";
						gbc.gridx = 1;
						gbc.anchor = GridBagConstraints.EAST;
						gbc.insets = new Insets(5, 10, 0, 0);
						String text = "<html><font color=\"" + color + "\">" + "<code>" + numberOfNights.get(block) + "</code></font></html>";
						summaryPanel.add(new JLabel(text), gbc);
						gbc.gridx = 2;
						gbc.anchor = GridBagConstraints.WEST;
						text = "<html><font color=\"" + color + "\">" + "<code>" + 
								((numberOfNights.get(block) != 1) ? "nights" : "night") + "</code></font>";
						
						// add a warning note about hard to observe targets
						// the block is hard to observe if it is observable with the full track length, but not with 90 percent of it
						if((observationIntervals90Percent.get(block).size() == 0) && (observationIntervals.get(block).size() > 0))
							text += "<code> " + "<font color=\"red\">" + "(hard to observe)" + "</font>" + "</code>";
						text += "</html>";
						
						summaryPanel.add(new JLabel(text), gbc);
					}
					else
					{
						gbc.gridx = 1;
						gbc.gridwidth = 2;						
						gbc.insets = new Insets(5, 10, 0, 0);
						summaryPanel.add(new JLabel("<html><code>" + "n/a" + "</code></html>"), gbc);
						gbc.gridwidth = 1;
					}
				}
			}
			
			// Construct an identical summary panel, but ignoring the Moon constraint
			anyMoonSummaryPanel = new JPanel();
			anyMoonSummaryPanel.setLayout(new GridBagLayout());
			
			gbc.gridx = 0;
			gbc.gridy++;
			gbc.anchor = GridBagConstraints.WEST;
			
			if(blocks.size() > 0)
			{
				gbc.gridwidth = 3;
				gbc.insets = new Insets(15, 0, 7, 0);
				anyMoonSummaryPanel.add(new JLabel("<html><font color=\"" + GRAY + "\">" + 
						"If the Moon brightness is ignored, the block" + (timeRestrictedBlocks.size() == 1 ? " is" : "s with time restrictions are") + " observable<br>" + 
						"for the following number of nights." + "</font></html>"), gbc);
				gbc.gridwidth = 1;
				for(Block block : blocks)
				{
					gbc.gridx = 0;
					gbc.gridy++;
					gbc.insets = new Insets(5, 0, 0, 0);
					anyMoonSummaryPanel.add(
							new JLabel("<html><font color=\"" + GRAY + "\">" + 
									"<code>" + block.getName() + ":</code>" + "</font></html>"), gbc);
					if((anyMoonNumberOfNights.get(block) != null) && (anyMoonNumberOfNights.get(block) != -1))
					{
						// construct a color string
						String color = (anyMoonObservationIntervals.get(block).size() > 0) ? GRAY : "red";
						gbc.gridx = 1;
						gbc.anchor = GridBagConstraints.EAST;
						gbc.insets = new Insets(5, 10, 0, 0);
						String text = "<html><font color=\"" + color + "\">" + "<code>" + anyMoonNumberOfNights.get(block) + "</code></font></html>";
						anyMoonSummaryPanel.add(new JLabel(text), gbc);
						gbc.gridx = 2;
						gbc.anchor = GridBagConstraints.WEST;
						text = "<html><font color=\"" + color + "\">" + "<code>" + 
								((anyMoonNumberOfNights.get(block) != 1) ? "nights" : "night") + "</code></font></html>";
						anyMoonSummaryPanel.add(new JLabel(text), gbc);
					}
					else
					{
						gbc.gridx = 1;
						gbc.gridwidth = 2;						
						gbc.insets = new Insets(5, 10, 0, 0);
						
						anyMoonSummaryPanel.add(
								new JLabel("<html><font color=\"" + GRAY + "\">" + 
										"<code>" + "n/a" + "</code>" + "</font></html>"), gbc);
						gbc.gridwidth = 1;
					}
				}
			}
			
			detailPanel = new JPanel();
			detailPanel.setLayout(new GridBagLayout());
			
			anyMoonDetailPanel = new JPanel();
			anyMoonDetailPanel.setLayout(new GridBagLayout());
			
			// create detailed time interval information for each block
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.WEST;
			
			for(int i = 0; i < blocks.size(); i++)
			{
				Block block = blocks.get(i);
				
				gbc.insets = new Insets((i>0)?15:0, 0, 5, 0);
				detailPanel.add(new JLabel("<html><b>" + "Block " + block.getName() + "</b></html>"), gbc);
				gbc.gridy++;
				
				gbc.insets = new Insets(5, 0, 0, 0);
				IntervalList<Date> times = observationIntervals.get(block);
				
				if(times != null)
				{
					String timeIntervalString = (times.size() != 1) ? times.size() + " time intervals" : "time interval";
					String introduction = "<html>Given the required time, Moon and scientific constraints defined in the block," + "<br>" +
							"an observation is possible during the following " + timeIntervalString + ":" + "</html>";
					
					gbc.insets = new Insets(5, 0, 7, 0);
					detailPanel.add(new JLabel(introduction), gbc);
					gbc.insets = new Insets(5, 0, 0, 0);
					
					gbc.gridy++;
					
					if(times.size() > 0)
					{
						String text;
						for(Interval<Date> interval : times.getIntervals())
						{
							text = "<html><code>" + datetimeFormat.format(interval.getFrom()) + " - " + datetimeFormat.format(interval.getTo()) + "</code></html>";
							detailPanel.add(new JLabel(text), gbc);
							gbc.gridy++;
						}
					}
					else
					{
						String text = "<html><font color=\"red\">" + 
								"The block cannot be observed." + "</font></html>";
						detailPanel.add(new JLabel(text), gbc);
						gbc.gridy++;
					}
					
					// rinse and repeat, but ignoring the Moon constraint
					if(anyMoonObservationIntervals.containsKey(block))
					{
						IntervalList<Date> anyMoonTimes = anyMoonObservationIntervals.get(block);
						
						String anyMoonTimeIntervalString = (anyMoonTimes.size() != 1) ? anyMoonTimes.size() + " time intervals" : "time interval";
						String anyMoonIntroduction = "<html><font color=\"" + GRAY + "\">" + 
								"If the Moon brightness is ignored, an observation is possible during the following" + "<br>" +
								anyMoonTimeIntervalString + ":" + "</font></html>";
	
						gbc.insets = new Insets(15, 0, 7, 0);
						detailPanel.add(new JLabel(anyMoonIntroduction), gbc);
						gbc.insets = new Insets(5, 0, 0, 0);
						
						gbc.gridy++;
						
						if(anyMoonTimes.size() > 0)
						{
							String text;
							for(Interval<Date> interval : anyMoonTimes.getIntervals())
							{
								text = "<html><font color=\"" + GRAY + "\">" + 
										"<code>" + datetimeFormat.format(interval.getFrom()) + " - " + datetimeFormat.format(interval.getTo()) + "</code>" + "</font></html>";
								detailPanel.add(new JLabel(text), gbc);
								gbc.gridy++;
							}
						}
						else
						{
							String text = "<html><font color=\"red\">" + 
									"The block cannot be observed." + "</font></html>";
							detailPanel.add(new JLabel(text), gbc);
							gbc.gridy++;
						}						
					}
				}
				else
				{
					String text = "The feasibility cannot be checked, possibly because you haven't supplied all the required information.";
					detailPanel.add(new JLabel(text), gbc);
					gbc.gridy++;
				}
			}
		}
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer
	 * >>> IMPORTANT!! <<<
	 * DO NOT edit this method OR call it in your code!
	 */
	private void $$$setupUI$$$() 
	{
		createUIComponents();
		rootPanel = new JPanel();
		rootPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		rootPanel.add(summaryPanel, gbc);
		final JLabel label1 = new JLabel();
		label1.setFont(new Font(label1.getFont().getName(), Font.BOLD, 14));
		label1.setText("Summary");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 15, 0);
		rootPanel.add(label1, gbc);
		final JLabel label2 = new JLabel();
		label2.setFont(new Font(label2.getFont().getName(), Font.BOLD, 14));
		label2.setText("Detail information");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 15, 0);
		rootPanel.add(label2, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		rootPanel.add(detailPanel, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		rootPanel.add(nonfeasibleWarningPanel, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.insets = new Insets(0, 0, 20, 0);
		rootPanel.add(anyMoonSummaryPanel, gbc);
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() 
	{
		return rootPanel;
	}

}
