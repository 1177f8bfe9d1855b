package za.ac.jaldelio.pipt.manager.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.EventObject;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.gui.AbstractNavigableTableCellEditor;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.common.gui.ImageView;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.DefaultElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextArea;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.FindingChartDeletionPanel;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;

public class FindingChartsTable extends ElementListTable {
    private XmlElementList<FindingChart> findingCharts;
    private final boolean editable;
    /**
     * Shared by the comments column width, the comments renderer and the comments editor so that
     * all three stay the same width.
     */
    private int COMMENTS_WIDTH = 300;

    public FindingChartsTable(XmlElementList<FindingChart> findingCharts,
                                    boolean editable) {

        // The handlers know all the acquisition's children, so that charts can be added and deleted.
        super(findingCharts, new FindingChartsTableModel(findingCharts),
                new DefaultElementAdditionHandler(FindingChart.class, findingCharts.getParent()),
                new DefaultElementAdditionHandler(FindingChart.class, findingCharts.getParent()), editable);
        
        this.findingCharts = findingCharts;

        this.editable = editable;

        // Make room for the finding chart thumbnails.
        final int MARGIN = 3;

        final Dimension thumbnailSize = ThumbnailCreator.getThumbnailSize();
        // Each row is three pixels taller than a thumbnail. For example, a thumbnail 100 pixels
        // high gives rows 103 pixels high.
        setRowHeight(thumbnailSize.height + MARGIN);

        getColumnModel().getColumn(1).setPreferredWidth(thumbnailSize.width + MARGIN);

        // Attach renderers for the finding chart and comments columns.
        getColumnModel().getColumn(1).setCellRenderer(new FindingChartRenderer());
        getColumnModel().getColumn(2).setPreferredWidth(COMMENTS_WIDTH);
        getColumnModel().getColumn(2).setCellRenderer(new FindingChartCommentsRenderer());

        // Attach editor for the comments column.
        getColumnModel().getColumn(2).setCellEditor(new FindingChartCommentsEditor());

		/*make the finding chart button usable*/
		addMouseListener(new MouseAdapter() {
			/**
			 * Callback when a cell is clicked.
			 */
			public void mouseClicked(MouseEvent event) {
				// Only left-button clicks are handled. Other buttons fall through without doing
				// anything.
				if (event.getButton() == MouseEvent.BUTTON1) {
					final Point point = event.getPoint();
					final int row = rowAtPoint(point);
					final int column = columnAtPoint(point);

					// Ignore any click that didn't take place in the finding chart column.
					if (column != 1) return;

					FindingChart findingChart = findingCharts.get(row);
					// Ignore any finding chart that will be generated later.
					if (findingChart.getImageServer() != null) return;
                    
					// Did the user click on the "Click to choose a finding chart" cell?
					final String photoCell = (String) getModel().getValueAt(row, 1);
					// The model gives null for column 1 when no finding chart has been chosen yet.
					// The click then opens the file chooser rather than the viewer.
					if (photoCell == null) {
						// User clicked on the "Click to choose a finding chart" cell.
						chooseFindingChart(row);
						return;
					}

                    // What is the relative position of the click to the cell?
                    final int cellX = point.x - FindingChartsTable.this.getColumnModel().getColumn(0).getWidth();
                    // These coordinates assume that column 1 directly follows column 0 and that
                    // every row has getRowHeight(). Moving columns or giving rows different
                    // heights would shift them.
                    final int cellY = point.y - (row * FindingChartsTable.this.getRowHeight());

                    final FindingChart data = (FindingChart) FindingChartsTable.this.getElements().get(row);
                    final Attachment attachment = data.getAttachment();

				// Get the thumbnail file if any.
                    final List<File> attachedFiles;
                    try {
                        attachedFiles = attachment.getHelperFiles();
                    } catch (IOException ioe) {
                        // If the helper files can't be read, the error is shown and the user is
                        // offered the file chooser instead of the viewer.
                        ThrowableHandler.displayErrorMessage(FindingChartsTable.this, ioe.getMessage());

                        FindingChartsTable.this.chooseFindingChart(row);
                        return;
                    }

                    // clickedInThumbnail will hold whether the click was inside the thumbnail.
                    final boolean clickedInThumbnail;
				// If there is no thumbnail, act as if the click was inside the thumbnail.
                    if (attachedFiles.size() > 0) {
                        // The first helper file is taken as the thumbnail. The renderer makes the
                        // same assumption, so the hit test matches what is drawn.
                        final File thumbnailFile = attachedFiles.get(0);
                        // Get the dimensions of the thumbnail.
                        final ImageIcon imageIcon = new ImageIcon(thumbnailFile.getAbsolutePath());
                        final int imageWidth = imageIcon.getIconWidth();
                        final int imageHeight = imageIcon.getIconHeight();
                        // Compute the left and top offsets of the thumbnail inside the cell.
                        final int left = (FindingChartsTable.this.getColumnModel().getColumn(1).getWidth() - imageWidth) / 2;
                        final int top = (FindingChartsTable.this.getRowHeight() - imageHeight) / 2;
                        clickedInThumbnail = left <= cellX && cellX <= left + imageWidth && top <= cellY && cellY <= top + imageHeight;
                    } else {
                        // Without a thumbnail there is nothing to hit-test, so any click in the
                        // cell opens the attachment.
                        clickedInThumbnail = true;
                    }

                    // If the click was inside the thumbnail, display the attachment.
                    if (clickedInThumbnail) {
                        try {
                            ImageView.displayImage(attachment.getAttachmentFile());
                        } catch (IOException ioe) {
                            ThrowableHandler.displayErrorMessage(FindingChartsTable.this, ioe.getMessage());
                        }
                    }
                }
            }
        });

        // Read-only tables get no drop target, so finding charts and comments can only be dropped
        // when the table is editable.
        if (editable) {
            // Be ready to accept drops of finding charts.

            new DropTarget(FindingChartsTable.this,
                    FindingChartsTable.this.new FindingChartsDropTargetListener());
        }
    }

    /**
     * Only the comments column is ever editable here. The editor also returns false when the table
     * isn't editable.
     */
    public boolean isCellEditable(final int row, final int column) {
        return column == 2;
    }

    protected void onRowSelection() {
        // We don't care about that in this context.

    }

    /**
     * Used to render the field for the finding chart column.
     */
	private class FindingChartRenderer implements TableCellRenderer {
        /**
         * A new component is built on every call. An image server takes priority over an attached
         * file, so its text is shown even when a file is attached. The prompt appears only when
         * there is neither.
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Get the FindingChart associated with this row.
            final FindingChart findingChart = (FindingChart) getElements().get(row);
            // Get the attachment.
            final Attachment attachment = findingChart.getAttachment();

            // Get the thumbnail file if one exists.
            final List<File> attachedFiles;
            try {
			    final File attachmentFile = attachment.getAttachmentFile();
			    if (findingChart.getImageServer() == null && attachmentFile == null)
				    return new JLabel("Click to choose a finding chart.");

			    if (findingChart.getImageServer() != null) {
                    final String text = "<html>Will be generated on submission with "
				    + findingChart.getImageServer() +
                        " as image server</html>";
				    return new JLabel(text);
			    }

                attachedFiles = attachment.getHelperFiles();
            } catch (IOException ioe) {
                ThrowableHandler.displayErrorMessage(FindingChartsTable.this, ioe.getMessage());
                // If the attachment can't be read, the cell falls back to the prompt, so a click
                // still leads to the file chooser.
                return new JLabel("Click to choose a finding chart.");
            }

            // An attachment file with no helper files renders as a warning instead of an image.
            if (attachedFiles.size() == 0) {
                return new JLabel("Oops, the thumbnail is missing.");
            }
            final File thumbnailFile = attachedFiles.get(0);

            // Create a JLabel to hold the image to be rendered.
		final JLabel findingChartLabel = new JLabel(new ImageIcon(thumbnailFile.getAbsolutePath()));

		// The inner panel wraps the label tightly, so the blue border frames only the thumbnail
		// and not the whole cell.
		final JPanel findingChartPanel = new JPanel();
		findingChartPanel.setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;

		findingChartPanel.add(findingChartLabel, constraints);

            // Add a frame around the thumbnail.
            findingChartPanel.setBorder(BorderFactory.createLineBorder(Color.BLUE));

            // Create another JPanel to center findingChartPanel.
		JPanel thumbnailPanel = new JPanel();
		// The outer panel centres the framed thumbnail in the cell. With gridx/gridy 0 and no
		// fill, the child keeps its preferred size.
		thumbnailPanel.setLayout(new GridBagLayout());

		// This will use the same constraints as those populated above.
		thumbnailPanel.add(findingChartPanel, constraints);
            // Being transparent lets the table's background and selection colour show around the
            // thumbnail.
            thumbnailPanel.setOpaque(false);

            // Return the cell renderer.
            return thumbnailPanel;
        }
    }

    /*
     * Renderer for the comment cells.
     */
	private class FindingChartCommentsRenderer implements TableCellRenderer {
		public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			String comments = (String)value;

			// The text area is read-only and is sized to the comments width and the row height,
			// like the editor's, so the cell doesn't change size when editing starts.
			JTextArea commentsTextArea = new JTextArea(comments);
			commentsTextArea.setEditable(false);
			JScrollPane commentsScrollPane = new FastScrollPane(commentsTextArea);
			commentsScrollPane.setPreferredSize(new Dimension(COMMENTS_WIDTH, table.getRowHeight()));

			return commentsScrollPane;
		}
	}

    /**
     * Used to edit the finding chart comments.
     */
	private class FindingChartCommentsEditor extends AbstractNavigableTableCellEditor {
		private JTextArea commentsTextArea;

		/**
		 * This returns the text of the most recently created text area. It is null until
		 * getTableCellEditorComponent has been called once.
		 */
		public Object getCellEditorValue() {
			return commentsTextArea.getText();
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected, final int row, int column) {
			if (column == 2) {
				// We are editing the comments.
				FindingChart findingChart = findingCharts.get(row);

				if (editable) {
					// When editable, the text area is bound to the chart's "Comments" element.
					// Otherwise it is a plain copy, and null comments show as an empty string.
					commentsTextArea = new JDefaultManagerUpdatableTextArea(findingChart, "Comments");
				} else {
					commentsTextArea = new JTextArea((findingChart.getComments() != null) ? findingChart.getComments() :
		            "");
				}

				JScrollPane commentsScrollPane = new FastScrollPane(commentsTextArea);
				commentsScrollPane.setPreferredSize(new Dimension(COMMENTS_WIDTH, table.getRowHeight()));

				return commentsScrollPane;
			} else {
				// This editor is only installed on column 2, so any other column means it was
				// attached elsewhere.
				throw new IndexOutOfBoundsException("Illegal column number: " + column);
			}
		}

		public boolean isCellEditable(EventObject event) {
			return editable;
		}
	}

	/* Functionality for the finding chart button.
    */
    /**
     * Choose a finding chart.
     *
     * @param row the row of the finding chart the user would like to choose.
     */
    private void chooseFindingChart(int row) {
        // Let the user choose the finding chart file.
        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "importexport");
        // Directories must be accepted, or the user couldn't navigate into folders in the chooser.
        fileChooser.setFileFilter(
                new FileFilter(){
                    public boolean accept(File file){
                        return file.isDirectory() || AttachmentType.isSupportedImage(file) || AttachmentType.isPdf(file);
                    }

                    public String getDescription(){
                        return "Image and PDF files";
                    }
        });

        fileChooser.showOpenDialog(null);
        // Cancelling the dialog leaves the existing finding chart untouched.
        if (fileChooser.isNoFileSelected()){
            // The user cancelled the dialog.
            return;
        }

        File findingChartFile = fileChooser.getSelectedFile();

        // Attach the finding chart.
        FindingChart findingChart = findingCharts.get(row);
        // Old attached files are removed before the new file is attached. A failure in either step
        // is reported in a warning dialog.
        try {
            // First delete any existing finding chart.
            findingChart.deleteAttachedFiles();

            findingChart.updateAttachment(findingChartFile);

            // Make note that the field has been updated.
            getModel().fireTableCellUpdated(row, 1);
        } catch (IOException ioe) {
            // Update the GUI.
            final String errorMessage = "Couldn't update the finding chart: " + ioe.getMessage();
            ManagerOptionPane.showMessageDialog(errorMessage, "Updating failed", JOptionPane.WARNING_MESSAGE, null);
        }
    }

    /**
     * Used to accept finding charts as drag'n'dropped files.
     */
    private class FindingChartsDropTargetListener implements DropTargetListener {
        public void dragEnter(DropTargetDragEvent dtde) {
            // Don't need to do anything with this event itself.
        }

        @Override
        public void dragOver(DropTargetDragEvent dtde) {
            // Don't need to do anything with this event itself.
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent dtde) {
            // Don't need to do anything with this event itself.
        }

        @Override
        public void dragExit(DropTargetEvent dte) {
            // Don't need to do anything with this event itself.
        }

        @Override
        public void drop(DropTargetDropEvent dtde) {
            // Where was this drop?
            final Point dropLocation = dtde.getLocation();

            // Allow dropping only into the finding chart or comments columns.
            final int row = rowAtPoint(dropLocation);
            final int column = columnAtPoint(dropLocation);
            // Drops below the last row (row -1) or into other columns are rejected. acceptDrop
            // must come before the transferable's data is read.
            if (row != -1 && (column == 1 || column == 2)) {
                // Nice we like this part of the table.
                dtde.acceptDrop(dtde.getDropAction());

                // Process the drop.
                try {
                    final Transferable transferable = dtde.getTransferable();

                    FindingChart findingChart = (FindingChart) getElements().get(row);

                    // Interpret the dropped content depending on where it was dropped.
                    if (column == 1) {
                        // Get the list of dropped files - there must be exactly one.
                        final File findingChartFile;

                        File attachmentFile = null;
                        final DataFlavor[] flavors = transferable
                                .getTransferDataFlavors();

                        // The first file-list flavor is used. A list with anything other than
                        // exactly one file fails the drop.
                        for (DataFlavor flavor : flavors) {
                            if (flavor.isFlavorJavaFileListType()) {
                                List<File> files = (List<File>) transferable
                                        .getTransferData(flavor);

                                if (files.size() == 1) {
                                    attachmentFile = files.get(0);
                                } else {
                                    dtde.dropComplete(false);
                                    return;
                                }

                                break;
                            }
                        }

                        // No file-list flavor was offered, so nothing can be attached.
                        if (attachmentFile == null) {
                            dtde.dropComplete(false);
                            return;
                        }

                        // Check whether the file type is allowed as a finding chart.
                        final Attachment attachment = findingChart.getAttachment();
                        try {
                            // A disallowed file type fails the drop without touching the current
                            // finding chart.
                            attachment.checkAllowed(attachmentFile);
                        } catch (IllegalArgumentException iae) {
                            dtde.dropComplete(false);
                            return;
                        }
                        findingChartFile = attachmentFile;

                        // If we are replacing an existing finding chart, get confirmation from the user.
                        if (findingChart.getAttachment().getAttachmentFile() != null) {
                            // This finding chart is replacing an existing one. Ask for confirmation.
                            final JComponent dialogComponent = new FindingChartDeletionPanel(findingChart).getComponent();
                            boolean confirmed = ManagerOptionPane.showConfirmDialog(dialogComponent,
                                    "Replace Finding Chart?", JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.OK_OPTION;
                            if (!confirmed) {
                                dtde.dropComplete(false);
                                return;
                            }
                        }

                        // Attach the finding chart.
                        findingChart.deleteAttachedFiles();

                        findingChart.updateAttachment(findingChartFile);
                    } else {
                        // We are dealing with a dropped comment.

                        // Get a reader for the first textual flavor.
                        BufferedReader textReader = null;

                        // The first textual flavor wins. Dropped comments replace the existing
                        // ones without confirmation.
                        for (DataFlavor flavor : transferable.getTransferDataFlavors()) {
                            if (flavor.isFlavorTextType()) {
                                textReader = new BufferedReader(flavor.getReaderForText(transferable));
                                break;
                            }
                        }

                        if (textReader == null) {
                            // Didn't find a textual type
                            dtde.dropComplete(false);
                            return;
                        }

                        // Collect all the text into a StringBuilder.
                        StringBuilder text = new StringBuilder();
                        String line;
                        try {
                            while ((line = textReader.readLine()) != null) {
                                // Every line, including the last, is ended with the platform line
                                // separator. For example, "a" and "b" become "a" + sep + "b" + sep.
                                text.append(line).append(System.getProperty("line.separator"));
                            }
                        } finally {
                            textReader.close();
                        }

                        // Update the comments.
                        findingChart.setComments(text.toString());
                    }
                } catch (Exception exception) {
                    // Any failure after acceptDrop, such as an unsupported flavor or a read error,
                    // must still be completed with dropComplete(false).
                    dtde.dropComplete(false);
                    final String errorMessage = "Couldn't process the drop: " + exception.getMessage();
                    ManagerOptionPane.showMessageDialog(errorMessage, "Updating failed", JOptionPane.WARNING_MESSAGE, null);
                    return;
                }

                // The cell is refreshed only after a successful update, and only then is the drop
                // reported as complete.
                getModel().fireTableCellUpdated(row, column);
                dtde.dropComplete(true);
            } else {
                // It's not our problem.
                dtde.rejectDrop();
            }
        }
    }
} // FindingChartsTable
