/*
 * Turns a sequence of child elements into one combined ProposalComponent, and lays a component
 * tree out as a Swing timeline of coloured bars. createProposalComponent gathers each child's
 * component, puts a configuration-change entry between neighbours and sums their times. timeline
 * turns a component into a tree of ComponentTreeNode chains. Each child list becomes a run of
 * blocks stacked downward, and parallel lists sit in adjacent columns. The tree is then walked
 * with shared Position cursors that assign y ranges. TimelineCanvas sizes itself from the
 * resulting TimelineBlock list and lets each block draw its own bar and label.
 */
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

public class ProposalComponentHelper {
    /**
     * Every element of children must implement WithProposalComponent, and also WithObsTime when
     * there are two or more, or the casts throw ClassCastException. With recursive set, every
     * child first refreshes its own component; otherwise only children whose component is still
     * null are built. An empty array gives a MIXED component with zero times and one empty child
     * list.
     */
    public static ProposalComponent createProposalComponent(XmlElement element, String name, Object[] children, boolean recursive) {
        List<WithProposalComponent> childElements = new ArrayList<>();
        for (Object child : children) {
            childElements.add((WithProposalComponent)child);
        }
        if (recursive) {
            for (WithProposalComponent child : childElements) {
                child.updateProposalComponent(recursive);
            }
        }

        List<ProposalComponent> childComponents = new ArrayList<>();
        for (int i = 0; i < childElements.size(); i++) {
            // A child whose component hasn't been made yet (such as a new block) gets it now.
            if (childElements.get(i).getProposalComponent() == null) {
                childElements.get(i).updateProposalComponent(true);
            }
            childComponents.add(childElements.get(i).getProposalComponent());
            // A CONFIGURATION_CHANGE entry goes between each pair of neighbours, carrying 0.0 and
            // the transition time from the earlier child to the later one, so n children give 2n -
            // 1 entries.
            if (i < childElements.size() - 1) {
                double transitionOverhead = ((WithObsTime)childElements.get(i)).transitionTimeTo((WithObsTime) childElements.get(i+1));
                childComponents.add(new ProposalComponent(
                        ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE, "configuration change", 0.0, transitionOverhead
                ));
            }
        }

        // The sums include the inserted transitions. For example, child totals 100 and 200 with
        // overheads 10 and 20, plus a transition reporting total 30 and overhead 30, give
        // totalTime 330 and overheadTime 60, so 270 and 60 are passed below.
        double totalTime = 0.0;
        double overheadTime = 0.0;
        for (ProposalComponent pc : childComponents) {
            ObservingTime ot = pc.getObservingTime();
            totalTime += ot.getTotalTime().getValue();
            overheadTime += ot.getOverheadTime().getValue();
        }

        List<List<ProposalComponent>> componentsList = new ArrayList<>();
        // All entries go into a single inner list, so timeline lays them out one after another
        // rather than side by side.
        componentsList.add(childComponents);
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.MIXED,
                name,
                totalTime - overheadTime,
                overheadTime,
                componentsList
        );
    }

    /**
     * secondsPerPixel sets the vertical scale: a component of t seconds gets a bar about t /
     * secondsPerPixel pixels tall. Layout starts at y 10 in column 0. The required time shown is
     * the root's total rounded to whole seconds.
     */
    public static TimelineCanvas timeline(ProposalComponent proposalComponent, String title, double secondsPerPixel) {
        ComponentTreeNode root = createTreeNode(proposalComponent);

        // Position objects are mutable cursors shared with the recursive layout, which moves them
        // down as blocks are placed.
        Position previousEndY = new Position(10);
        Position previousDividerY = new Position(10);
        List<TimelineBlock> timelineBlocks = new ArrayList<>();
        treeNodeToTimelineBlocks(root, timelineBlocks, 0, previousEndY, previousDividerY, secondsPerPixel);

        long requiredTime = Math.round(proposalComponent.getObservingTime().getTotalTime().getValue());

        return new TimelineCanvas(timelineBlocks, title, requiredTime);
    }

    /**
     * A component whose child lists are all empty, or which has no lists, becomes a leaf holding
     * the component. Otherwise the node holds no value. The first component of each child list
     * goes into subnodes, and the rest of that list hangs off it through nextNode, so each subnode
     * heads one ordered chain.
     */
    private static ComponentTreeNode createTreeNode(ProposalComponent proposalComponent) {
        ComponentTreeNode node = new ComponentTreeNode();

        boolean hasChildComponents = false;
        for (List<ProposalComponent> childComponent : proposalComponent.getChildComponents()) {
            if (childComponent.size() > 0) {
                hasChildComponents = true;
                break;
            }
        }

        if (!hasChildComponents) {
            node.value = proposalComponent;
        } else {
            for (List<ProposalComponent> childComponent : proposalComponent.getChildComponents()) {
                ComponentTreeNode pcPreviousNode = null;
                boolean firstComponent = true;
                for (ProposalComponent pc : childComponent) {
                    ComponentTreeNode pcNode = createTreeNode(pc);
                    if (firstComponent) {
                        node.subnodes.add(pcNode);
                        firstComponent = false;
                    }
                    if (pcPreviousNode != null) {
                        pcPreviousNode.nextNode = pcNode;
                    }
                    pcPreviousNode = pcNode;
                }
            }
        }

        return node;
    }

    /**
     * Counts the columns a node and the chain starting at it need. Each chain member needs one
     * column for its own value plus the widths of all its subnode chains, and the chain takes its
     * widest member. For example, a chain of a leaf, an inner node with two single-leaf subnodes,
     * then a leaf gives widths 1, 2 and 1, so 2.
     */
    private static int treeNodeWidth(ComponentTreeNode node) {
        if (node.value != null && node.nextNode == null) {
            return 1;
        } else {
            int maxwidth = 0;
            ComponentTreeNode n = node;
            do {
                int width = (n.value != null) ? 1 : 0;
                for (ComponentTreeNode subnode : n.subnodes) {
                    width += treeNodeWidth(subnode);
                }
                if (width > maxwidth) {
                    maxwidth = width;
                }
                n = n.nextNode;
            } while (n != null);

            return maxwidth;
        }
    }

    /**
     * Places blocks depth-first. A leaf is stacked below previousEndY, and both cursors move past
     * the new block so the next call in the same chain starts beneath it.
     */
    private static void treeNodeToTimelineBlocks(ComponentTreeNode node, List<TimelineBlock> timelineBlocks, int startColumn, Position previousEndY, Position previousDividerY, double secondsPerPixel) {
        if (node.value != null) {
            ProposalComponent proposalComponent = node.value;
            Double timeForComponent = proposalComponent.getObservingTime().getTotalTime().getValue();
            if (timeForComponent == 0) {
                // skip empty (0 second) blocks, else they overwrite overlapping non-empty blocks
                return;
            }

            int startY = previousEndY.position;
            // Bar height is the rounded time divided by the scale. It is clamped first to at least
            // 0 and then, through endY, to at least 1, so even a very short or negative time stays
            // visible. With secondsPerPixel 10, a 100 s component starting at y 10 ends at y 20.
            int deltaY = (int)Math.round(timeForComponent / secondsPerPixel);
            if (deltaY < 0) {
                deltaY = 0;
            }
            int endY = previousEndY.position + deltaY;
            if (endY == previousEndY.position) {
                endY = previousEndY.position + 1;
            }

            // make sure we don't overlap with previous dividers
            int minimumDividerDifference = 30;
            // Dividers stay at least 30 pixels apart so labels don't collide. Continuing the
            // example, the divider would be at 20, but the previous divider is at 10, so it is
            // pushed to 40 and the label baseline goes at 33. The bar still ends at 20, and paint
            // draws a slanted connector down to the divider.
            int dividerY = endY;
            if ((dividerY - previousDividerY.position) < minimumDividerDifference) {
                dividerY = previousDividerY.position + minimumDividerDifference;
            }

            int textY = dividerY - 7;

            TimelineBlock timelineBlock = new TimelineBlock(proposalComponent, startColumn, startY, endY, dividerY, textY);
            timelineBlocks.add(timelineBlock);
            previousEndY.position = endY;
            previousDividerY.position = dividerY;
        } else {
            // Each subnode chain starts from the same cursors, so parallel chains begin at the
            // same height in side-by-side columns. The column moves on by the chain's width so a
            // wide chain doesn't overlap the next one. Afterwards both cursors go to the lowest
            // end and divider reached by any chain, so whatever follows this node starts below all
            // of them.
            int column = startColumn;
            int currentEndY = previousEndY.position;
            int currentDividerY = previousDividerY.position;
            int maximumEndY = currentEndY;
            int maximumDividerY = currentDividerY;
            for (ComponentTreeNode child : node.subnodes) {
                Position endY = new Position(currentEndY);
                Position dividerY = new Position(currentDividerY);
                ComponentTreeNode n = child;
                do {
                    treeNodeToTimelineBlocks(n, timelineBlocks, column, endY, dividerY, secondsPerPixel);
                    n = n.nextNode;
                } while (n != null);
                column += treeNodeWidth(child);
                if (endY.position > maximumEndY){
                    maximumEndY = endY.position;
                }
                if (dividerY.position > maximumDividerY) {
                    maximumDividerY = dividerY.position;
                }
            }
            previousEndY.position = maximumEndY;
            previousDividerY.position = maximumDividerY;
        }
    }

    /**
     * Panel that draws the title, the required-time line and every block. Its preferred size is
     * set once in the constructor from the blocks' columns, the label widths and the lowest
     * divider.
     */
    public static class TimelineCanvas extends JPanel {
        private List<TimelineBlock> timelineBlocks;
        private String title;
        private long requiredTime;
        private Font titleFont;
        private Font timeFont;
        private List<Dimension> timelineOffsets;
        private int width;

        private static Dimension BORDER = new Dimension(10, 10);

        public TimelineCanvas(List<TimelineBlock> timelineBlocks, String title, long requiredTime) {
            this.timelineBlocks = timelineBlocks;
            this.title = title;
            this.requiredTime = requiredTime;
            titleFont = getFont().deriveFont(Font.BOLD, 16);
            timeFont = getFont().deriveFont(Font.BOLD, getFont().getSize());

            FontMetrics titleFontMetrics = getFontMetrics(titleFont);
            FontMetrics timeFontMetrics = getFontMetrics(timeFont);

            timelineOffsets = new ArrayList<>();
            int columnCount = numberOfColumns();
            // Each column's origin is stored as a Dimension whose width is x and whose height is
            // y. Column 0 starts at the border, and each later column starts 150 pixels plus the
            // widest label of the column before it, to the right of that column. The y origin is
            // the same for all columns: it lies below the title, a 15-pixel gap, the required-time
            // line and 10 more pixels, which is where paintComponent draws them.
            for (int column = 0; column < columnCount; column++) {
                int offsetWidth;
                if (column > 0) {
                    offsetWidth = timelineOffsets.get(column - 1).width + 150 + maximumTextWidth(column - 1);
                } else {
                    offsetWidth = BORDER.width;
                }
                timelineOffsets.add(new Dimension(offsetWidth, BORDER.height + titleFontMetrics.getAscent() + titleFontMetrics.getDescent() + 15 + timeFontMetrics.getAscent() + timeFontMetrics.getDescent() + 10));
            }

            // The width covers the last column's bar and connectors (110 pixels), its widest label
            // and a border, or the title if that is wider, plus two more borders. numberOfColumns
            // returns at least 1, so the last index is never negative, even with no blocks.
            width = Math.max(timelineOffsets.get(columnCount - 1).width + 110 + maximumTextWidth(columnCount - 1) + BORDER.width, titleWidth()) + 2 * BORDER.width;
            int maxDividerY = 0;
            for (TimelineBlock timelineBlock : timelineBlocks) {
                if (timelineBlock.dividerY > maxDividerY) {
                    maxDividerY = timelineBlock.dividerY;
                }
            }
            // The height is the header offset plus the lowest divider. Dividers are never above
            // their bar's end, and labels sit just above the dividers.
            int height = timelineOffsets.get(0).height + maxDividerY + BORDER.height;

            setPreferredSize(new Dimension(width, height));
        }

        @Override
        public void paintComponent(Graphics g) {
            // The header fonts are swapped in only for the title and time lines and restored after
            // each, so block labels use the graphics context's original font.
            super.paintComponent(g);

            FontMetrics titleFontMetrics = g.getFontMetrics(titleFont);
            int titleOffsetX = BORDER.width;
            int titleOffsetY = BORDER.height + titleFontMetrics.getAscent();
            Font currentFont = g.getFont();
            g.setFont(titleFont);
            g.drawString(title, titleOffsetX, titleOffsetY);
            g.setFont(currentFont);

            FontMetrics timeFontMetrics = g.getFontMetrics(timeFont);
            int timeOffsetX = BORDER.width;
            int timeOffsetY = BORDER.height + titleFontMetrics.getAscent() + titleFontMetrics.getDescent() + 15 + timeFontMetrics.getAscent();
            g.setFont(timeFont);
            g.drawString("Required time: " + requiredTime + " seconds", timeOffsetX, timeOffsetY);
            g.setFont(currentFont);

            for (TimelineBlock timelineBlock : timelineBlocks) {
                // Each block gets the widest label in its own column, so all divider lines in a
                // column reach the same x.
                timelineBlock.paint(g, maximumTextWidth(timelineBlock.column), timelineOffsets.get(timelineBlock.column));
            }
        }

        /**
         * Labels are measured with the panel's own font. The constructor uses this width for
         * column spacing and panel width, and paint uses it for divider length.
         */
        private int maximumTextWidth(int column) {
            FontMetrics metrics = getFontMetrics(getFont());
            int maximumTextWidth = 0;
            for (TimelineBlock timelineBlock : timelineBlocks) {
                if (timelineBlock.column == column) {
                    int textWidth = metrics.stringWidth(timelineBlock.getText());
                    if (textWidth > maximumTextWidth) {
                        maximumTextWidth = textWidth;
                    }
                }
            }
            return maximumTextWidth;
        }

        /**
         * Columns are numbered from 0, so the count is the largest column plus one; with no blocks
         * it is 1.
         */
        private int numberOfColumns() {
            int maxColumn = 0;
            for (TimelineBlock timelineBlock : timelineBlocks) {
                if (timelineBlock.column > maxColumn) {
                    maxColumn = timelineBlock.column;
                }
            }
            return maxColumn + 1;
        }

        private int titleWidth() {
            FontMetrics metrics = getFontMetrics(titleFont);
            return metrics.stringWidth(title);
        }
    }

    /**
     * One placed bar: the component it shows, its column, and the y positions of its top, bottom,
     * divider line and label baseline, measured from the column origin.
     */
    private static class TimelineBlock {
        private ProposalComponent proposalComponent;
        private int column;
        private int startY;
        private int endY;
        private int dividerY;
        private int textY;

        public TimelineBlock(ProposalComponent proposalComponent, int column, int startY, int endY, int dividerY, int textY) {
            this.proposalComponent = proposalComponent;
            this.column = column;
            this.startY = startY;
            this.endY = endY;
            this.dividerY = dividerY;
            this.textY = textY;
        }

        /**
         * The total time is rounded to whole seconds, so a component of 99.6 s shows "(100 sec)"
         * after its name.
         */
        public String getText() {
            return String.format("%s (%d sec)", proposalComponent.getName(), Math.round(proposalComponent.getObservingTime().getTotalTime().getValue()));
        }

        /**
         * Draws a 60-pixel-wide bar from startY to endY and a connector from the bar's lower right
         * corner to x + 90 at the divider. It then draws a divider line out to the end of the
         * column's widest label, and the label from x + 110 just above the divider. The fill and
         * the label use the type's colour; the outline and the lines are black.
         */
        public void paint(Graphics g, int maximumTextWidth, Dimension offset) {
            Graphics2D g2 = (Graphics2D) g;
            Rectangle rectangle = new Rectangle(offset.width, offset.height + startY, 60, endY - startY);

            // fill rectangle
            g2.setPaint(componentColor());
            g2.fill(rectangle);

            // border around rectangle
            g2.setPaint(Color.BLACK);
            g2.draw(rectangle);

            // connecting line
            g2.drawLine(offset.width + 60, offset.height + endY, offset.width + 90, offset.height + dividerY);

            // divider line
            g2.drawLine(offset.width + 90, offset.height + dividerY, offset.width + 110 + maximumTextWidth, offset.height + dividerY);

            // text
            g2.setPaint(componentColor());
            g2.drawString(getText(), offset.width + 110, offset.height + textY);
        }

        /**
         * Types in the same calibration group share a colour. Any type not listed, such as MIXED
         * or CONFIGURATION_CHANGE, gets the default.
         */
        private Paint componentColor() {
            switch (proposalComponent.getComponentType()) {
                case SCIENCE:
                    return new Color(0, 128, 64);
                case ACQUISITION:
                    return new java.awt.Color(255,128,0);
                case ARC:
                case RING:
                case FABRY_PEROT_CALIBRATION:
                    return new java.awt.Color(42, 56, 191);
                case FLAT:
                case TWILIGHT_LAMP_FLAT:
                case TWILIGHT_SKY_FLAT:
                    return new java.awt.Color(169, 39, 207);
                case BIAS:
                    return new java.awt.Color(50, 180, 255);
                case CALIBRATION:
                    return new java.awt.Color(77, 200, 197);
                default:
                    return new Color(173, 0, 0);
            }
        }
    }

    /**
     * value is set only on leaves, subnodes holds the head of each parallel chain, and nextNode
     * links to the next component in the same chain.
     */
    private static class ComponentTreeNode {
        public List<ComponentTreeNode> subnodes = new ArrayList<>();
        public ComponentTreeNode nextNode;
        public ProposalComponent value;

    }

    /**
     * Mutable integer holder, so changes a recursive callee makes to a y cursor are seen by its
     * caller.
     */
    private static class Position {
        Integer position;

        public Position(int position) {
            this.position = position;
        }
    }
}
