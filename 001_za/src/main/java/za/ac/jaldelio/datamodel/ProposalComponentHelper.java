package za.ac.jaldelio.datamodel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

// TODO: Some of this can be turned into its own class, once the visualisation is
//       a bit more polished (such as list of colours to use, default block height, etc)
public class ProposalComponentHelper {

	
	/**
	 * Resolves each child, following references through e's reference handler, into one MIXED
	 * component. Every resolved child must implement WithProposalComponent, and WithWithObsTime
	 * when it has a successor, or the casts below throw ClassCastException. With n children the
	 * result has 2n-1 components, because a configuration change sits between each adjacent pair.
	 */
	public static ProposalComponent createProposalComponent(XmlElement e, String name,
														   Object[] children, boolean recursive) {
		// dereference and update everything
		List<WithProposalComponent> childElements = new ArrayList<WithProposalComponent>();
		for (Object o: children) {
			Object xmlChild = XmlElement.toXmlElement(o);
			Object child;
			if (xmlChild instanceof Reference)
				child = e.referenceHandler().get((Reference) xmlChild);
			else
				child = xmlChild;
			childElements.add((WithProposalComponent) child);
		}
		
		// Children are updated before their components are read, so the sums below use current
		// values.
		if (recursive) {
			for (WithProposalComponent child: childElements) {
				child.updateProposalComponent(recursive);
			}
		}

		List<ProposalComponent> childComponents = new ArrayList<ProposalComponent>();
		for (int i = 0; i < childElements.size(); i++) {
			childComponents.add(childElements.get(i).getProposalComponent());
			
			// Figure out if there's a configuration change
			if (i < childElements.size() - 1) {
				// There is another element after this one
				double transitionOverhead = ((WithObsTime) childElements.get(i)).transitionTimeTo(
						(WithObsTime) childElements.get(i + 1));
				// This entry carries only transition overhead, so it adds to both the total and
				// the overhead sums below.
				childComponents.add(new ProposalComponent(
						ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE, "configuration change",
						0.0, transitionOverhead));
			}
				
		}
		
		// The observing time of the parent is the sum of the observing times of the child components
		double totalTime = 0;
		double overheadTime = 0;
		for (ProposalComponent pc: childComponents) {
			ObservingTime ot = pc.getObservingTime();
			totalTime += ot.getTotalTime().getValue();
			overheadTime += ot.getOverheadTime().getValue();
		}
		// Example: a child with 100 s total (20 s overhead), then a 30 s transition, gives 130 s
		// total and 50 s overhead, passed as 80 and 50. No children gives 0 and 0.
		return new ProposalComponent(ProposalComponent.ProposalComponentType.MIXED, name, totalTime - overheadTime, overheadTime, childComponents);
	}

	/**
	 * Lays out one block per leaf with non-zero time, top to bottom, in pixels below the canvas
	 * offset. secondsPerPixel must be positive; 120 s at 2 s per pixel gives a 60 px block.
	 */
	public static TimelineCanvas timeline(ProposalComponent proposalComponent, String title, double secondsPerPixel) {
		// Flatten the proposal component tree
		List<ProposalComponent> leafComponents = new ArrayList<ProposalComponent>();
		collectLeafComponents(proposalComponent, leafComponents);

		// The first block and the first divider both start 10 px below the offset.
		int previousEndY = 10; 
		int previousDividerY = 10; 
		List<TimelineBlock> timelineBlocks = new ArrayList<ProposalComponentHelper.TimelineBlock>();
		
		for (ProposalComponent pc: leafComponents) {
			Double timeForComponent = pc.getObservingTime().getTotalTime().getValue();
			
			// If a leaf component takes no time, skip it (won't appear in list of components)
			if (timeForComponent == 0)
				continue;
			
			int startY = previousEndY;
			// Rounded to whole pixels. A negative time clamps to zero height and then gets the
			// one-pixel minimum below.
			int deltaY = (int) Math.round(timeForComponent / secondsPerPixel);
			if (deltaY < 0)
				deltaY = 0;
			
			// Ensure at least one pixel is filled in
			int endY = previousEndY + deltaY;
			// Short components still get a visible one-pixel block.
			if(endY == previousEndY)
				endY = previousEndY + 1; 
			
			// To fit the divider in/out strike rectangle length and text, everything needs
			// to be at least 30 pixels below the previous divider point  
			int minimumDividerDifference = 30;
			int dividerY = endY; 
			// Blocks stay contiguous, but dividers are pushed down so labels don't overlap.
			// Example: previous divider 40, endY 55 gives dividerY 70. A diagonal line joins the
			// block end to its divider, and dividerY never decreases from one block to the next.
			if (dividerY - previousDividerY < minimumDividerDifference)
				dividerY = previousDividerY + minimumDividerDifference;
			// The label baseline sits 7 px above its divider, so the divider underlines the text.
			int textY = dividerY - 7;
			
			TimelineBlock timelineBlock = new TimelineBlock(pc, startY, endY, dividerY, textY);
			timelineBlocks.add(timelineBlock);
			
			previousEndY = endY;
			previousDividerY = dividerY;
		}

		// Uses the root's total rounded to seconds, which includes leaves skipped above because
		// they take no time.
		long requiredTime = Math.round(proposalComponent.getObservingTime().getTotalTime().getValue());
		
		return new TimelineCanvas(timelineBlocks, title, requiredTime);
	}

	/**
	 * Depth-first, so leaves keep the order of the children, with configuration changes between
	 * them.
	 */
	private static void collectLeafComponents(ProposalComponent proposalComponent,
			List<ProposalComponent> leafComponents) {
		if (proposalComponent.getChildComponents().size() == 0) {
			leafComponents.add(proposalComponent);
		} else {
			for (ProposalComponent child: proposalComponent.getChildComponents())
				collectLeafComponents(child, leafComponents);
		}
	}

	public static class TimelineCanvas extends JPanel
	{
		private List<TimelineBlock> timelineBlocks;
		private String title;
		private long requiredTime;
		
		private Font titleFont;
		private Font timeFont;
		
		private Dimension timelineOffset;
		private int width;
		
		private static Dimension BORDER = new Dimension(10, 10);
		
		public TimelineCanvas(List<TimelineBlock> timelineBlocks, String title, long requiredTime) {
			super();
			
			this.timelineBlocks = timelineBlocks;
			this.title = title;
			this.requiredTime = requiredTime;

			// Make the title font bold, size 16.0
			// TODO: Determine the default font 
			titleFont = this.getFont().deriveFont(Font.BOLD, (float) 16);
			// Same size as the default font, only bold.
			timeFont = this.getFont().deriveFont(Font.BOLD, getFont().getSize());
			
			// Add some margins ...
			
			// TODO: Clean this up. Needs to be calculated more than once. Make another method, and think again
			// about BORDER (may not be needed).
			FontMetrics titleFontMetrics = this.getFontMetrics(titleFont);
			FontMetrics timeFontMetrics = this.getFontMetrics(timeFont);
			// 15 pixels between title and time, 10 pixels below the time
			timelineOffset = new Dimension(BORDER.width, BORDER.height +
						titleFontMetrics.getAscent() + titleFontMetrics.getDescent() + 15 +
						timeFontMetrics.getAscent() + timeFontMetrics.getDescent() + 10);
			
			// 110 px is where labels start: 60 px block, 30 px diagonal and a 20 px gap, then the
			// widest label. The width is never narrower than the title.
			this.width = Math.max(110 + maximumTextWidth(), titleWidth()) + 2 * BORDER.width;
			
			// The height is determined by the divider of the last block

			int height;
			if (timelineBlocks.size() > 0) {
				TimelineBlock lastBlock = timelineBlocks.get(timelineBlocks.size() - 1);
				// The last divider is the lowest point drawn, since dividers never move up and are
				// never above their block's end.
				height = timelineOffset.height + lastBlock.dividerY + BORDER.height;
			} else  {
				height = timelineOffset.height + BORDER.height;
			}			
			setPreferredSize(new Dimension(width, height));
		}

		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			
			FontMetrics titleFontMetrics = g.getFontMetrics(titleFont);
			int titleOffsetX = BORDER.width;
			int titleOffsetY = BORDER.height + titleFontMetrics.getAscent();

			Font currentFont = g.getFont();
			g.setFont(titleFont);
			g.drawString(this.title, titleOffsetX, titleOffsetY);
			g.setFont(currentFont);
			
			FontMetrics timeFontMetrics = g.getFontMetrics(timeFont);
			int timeOffsetX = BORDER.width;
			// Must stay in step with the timelineOffset calculation in the constructor, or the
			// text overlaps the blocks.
			int timeOffsetY = BORDER.height + titleFontMetrics.getAscent() +
			                  titleFontMetrics.getDescent() + 15 + timeFontMetrics.getAscent();
			g.setFont(timeFont);
			g.drawString("Required time: " + this.requiredTime + " seconds", timeOffsetX, timeOffsetY);
			
			for (TimelineBlock timelineBlock: timelineBlocks) {
				timelineBlock.paint(g, maximumTextWidth(), timelineOffset);
			}
		}
		
		private int maximumTextWidth() {
			// Find the text widths for all the labels, and return the largest
			FontMetrics metrics = getFontMetrics(timeFont);
			int maximumTextWidth = 0;
			for (TimelineBlock timelineBlock: timelineBlocks) {
				int textWidth = metrics.stringWidth(timelineBlock.getText());
				if (textWidth > maximumTextWidth)
					maximumTextWidth = textWidth;
			}
			
			return maximumTextWidth;
		}
		
		private int titleWidth() {
			FontMetrics metrics = getFontMetrics(titleFont);
			return metrics.stringWidth(title);
		}
	}
	
	private static class TimelineBlock {
		private ProposalComponent proposalComponent;
		private int startY;
		private int endY;
		private int dividerY;
		private int textY;
		
		public TimelineBlock(ProposalComponent proposalComponent, int startY, int endY, int dividerY, int textY) {
			super();
			this.proposalComponent = proposalComponent;
			this.startY = startY;
			this.endY = endY;
			this.dividerY = dividerY;
			this.textY = textY;
		}
	
		/**
		 * Shows the total time rounded to whole seconds, e.g. "name (95 sec)".
		 */
		public String getText() {
			return String.format("%s (%d sec)",
					proposalComponent.getName(),
					Math.round(proposalComponent.getObservingTime().getTotalTime().getValue()));			
		}
		
		public void paint(Graphics g, int maximumTextWidth, Dimension offset) {
			Graphics2D g2 = (Graphics2D) g;
			
			// Block is 60 px wide. Its height is endY - startY, at least 1 px.
			Rectangle rectangle = new Rectangle(offset.width, offset.height + startY, 60, endY - startY);

			g2.setPaint(componentColor());
			g2.fill(rectangle);
			g2.setPaint(Color.BLACK);			
			g2.draw(rectangle);
			// Diagonal from the block's bottom-right corner to the start of its divider.
			g2.drawLine(offset.width + 60, offset.height + endY,
					offset.width + 90, offset.height + dividerY);
			// The divider line extends below the label text
			g2.drawLine(offset.width + 90, offset.height + dividerY,
					offset.width + 110 + maximumTextWidth, offset.height + dividerY);
			g2.setPaint(componentColor());
			g2.drawString(getText(), offset.width + 110, offset.height + textY);
		}
		
		/**
		 * Only leaves are drawn. Configuration changes and any type not listed share the default
		 * dark red.
		 */
		private Paint componentColor() {
			switch(proposalComponent.getComponentType()) {
			case SCIENCE:  return new Color(0, 128, 64); 
			case ACQUISITION: return new Color(255, 128, 0);
			case ARC:  return new Color(42, 56, 191);
			case BIAS: return new Color(50, 180, 255);
			case CALIBRATION: return new Color(77, 200, 197);
			case FLAT:
			case TWILIGHT_LAMP_FLAT:
			case TWILIGHT_SKY_FLAT: return new Color(169, 39, 207);
			default: return new Color(173, 0, 0); 
			}
		}
	}
}
