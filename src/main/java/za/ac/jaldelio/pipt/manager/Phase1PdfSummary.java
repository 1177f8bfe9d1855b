package za.ac.jaldelio.pipt.manager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;

/**
 * Builds the Phase 1 booklet: generated summary pages, then the supplied justification PDF, then a
 * footer stamped on every page.
 */
public class Phase1PdfSummary {

    public static final String ARCMIN_CHAR = "'";
    public static final String ARCSEC_CHAR = "\"";
    private static final Font DEFAULT_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10);
    public static final Font DEFAULT_BOLD_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
    public static final Font DEFAULT_ITALIC_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.ITALIC);
    public static final Font DEFAULT_BOLD_ITALIC_FONT = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLDITALIC);
    public static final float PAGE_MARGIN_LEFT = Utilities.millimetersToPoints(23f);
    public static final float PAGE_MARGIN_RIGHT = Utilities.millimetersToPoints(23f);
    public static final float PAGE_MARGIN_TOP = Utilities.millimetersToPoints(23f);
    public static final float PAGE_MARGIN_BOTTOM = Utilities.millimetersToPoints(40f);
    private P1Proposal proposal;
    private byte[] scientificJustification;
    private Rectangle format;

    public Phase1PdfSummary(P1Proposal aProposal, byte[] scientificJustification, Rectangle aFormat) {
        proposal = aProposal;
        this.scientificJustification = scientificJustification;
        format = aFormat;
    }

    /**
     * Generates a summary PDF booklet containing the PI, Target, Observation and Key project details parts in order,
     * followed by the Scientific Justification part.
     *
     * @param out the output stream to which to send the PDF booklet
     * @throws Exception if an error occurred while generating the booklet
     */
    public void generateSummary(OutputStream out) throws Exception {
        // Generate the PI, Target, Observation and Key Project details part of the summary into a byte array
        Phase1PdfSummaryPart1 part1 = new Phase1PdfSummaryPart1(proposal, format);
        ByteArrayOutputStream part1Stream = new ByteArrayOutputStream();
        part1.generateSummaryPart1(part1Stream);
        // The justification bytes must be a complete PDF; its pages are appended unchanged.
        byte[] part2Bytes = scientificJustification;

        // Place the parts as pages in order into a single PDF document
        ByteArrayOutputStream mergedStream = new ByteArrayOutputStream();
        Document document = new Document(format);
        // PdfCopy imports pages as they are; format only sets the size of the merged document.
        PdfCopy copy = new PdfCopy(document, mergedStream);
        document.open();

        // Part 1
        PdfReader part1Reader = new PdfReader(part1Stream.toByteArray());
        // PdfReader page numbers are 1-based and inclusive.
        for (int i = 1; i <= part1Reader.getNumberOfPages(); i++) {
            copy.addPage(copy.getImportedPage(part1Reader, i));
        }

        // Part 2
        part1Reader = new PdfReader(part2Bytes);
        for (int i = 1; i <= part1Reader.getNumberOfPages(); i++) {
            copy.addPage(copy.getImportedPage(part1Reader, i));
        }

        document.close();

        // Add the page footers to the document
        ByteArrayOutputStream reportStream = new ByteArrayOutputStream();
        // Footers are stamped in a second pass because "Page i of n" needs the page count of the
        // merged document.
        PdfReader mergedReader = new PdfReader(mergedStream.toByteArray());
        PdfStamper pdfStamper = new PdfStamper(mergedReader, reportStream);
        int numberOfPages = mergedReader.getNumberOfPages();
        for (int i = 1; i <= numberOfPages; i++) {
            PdfPTable footer = pageFooter(i, numberOfPages);
            // Position the footer in the center of the page
            footer.writeSelectedRows(0, -1, (format.getWidth() - footer.getTotalWidth()) / 2, PAGE_MARGIN_TOP,
                    pdfStamper.getOverContent(i));
        }
        pdfStamper.close();

        try {
            // Write the finalized booklet to the output stream
            out.write(reportStream.toByteArray());
        } finally {
            // out is closed even if writing fails, so callers cannot write to it afterwards.
            out.close();
        }
    }

    /**
     * Creates a table with footer details for a particular page of the document.
     *
     * @param pageNumber the number of the current page
     * @param pageCount  the count of the total number of pages
     * @return the footer table
     */
    private PdfPTable pageFooter(int pageNumber, int pageCount) {
        // Relative widths 6.3 : 3.2 : 6.3 (total 15.8) give the page-number column about 20% of
        // the width.
        PdfReportTable table = createTable(6.3f, 3.2f, 6.3f);
        table.setTotalWidth(format.getWidth() - PAGE_MARGIN_LEFT - PAGE_MARGIN_RIGHT);
        // Paragraph 1
        Investigator pi = getInvestigatorForEmail(proposal.getPrincipalInvestigator(), proposal);
        String piAndAffiliation = pi.getSurname() + ", " + initials(pi.getName()) + " / "
                + pi.getInstitute().getName();
        // Truncate proposal pi name to fit in column
        piAndAffiliation = truncate(piAndAffiliation, 40);
        Paragraph paragraph = createParagraph("SALT Time Application\n" + piAndAffiliation, DEFAULT_BOLD_FONT);
        paragraph.setSpacingBefore(70f);
        PdfPCell cell = createCell(paragraph);
        // The inner borders are removed so the three cells form one outlined box.
        cell.setBorderWidthRight(0f);
        table.addCell(cell);
        // Paragraph 2
        paragraph = createParagraph("Page " + pageNumber + " of " + pageCount, DEFAULT_BOLD_FONT);
        // Remove the default left indentation so that the text is centred
        paragraph.setIndentationLeft(0f);
        paragraph.setAlignment(PdfPTable.ALIGN_CENTER);
        cell = createCell(paragraph);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        table.addCell(cell);
        // Paragraph 3
        String proposalCode = truncate(proposal.getCode(), 40);
        paragraph = createParagraph(proposal.getYear() + " Semester " + proposal.getSemester() + "\n" + proposalCode,
                DEFAULT_BOLD_FONT);
        // For right-aligned text, the default left indentation moves to the right side.
        paragraph.setIndentationRight(paragraph.getIndentationLeft());
        paragraph.setIndentationLeft(0f);
        paragraph.setAlignment(PdfPTable.ALIGN_RIGHT);
        cell = createCell(paragraph);
        cell.setBorderWidthLeft(0f);
        table.addCell(cell);
        return table;
    }

    /**
     * Creates a table with the specified number of columns and relative widths.
     *
     * @param relativeWidths the relative widths of the table columns
     * @return the table
     */
    public static PdfReportTable createTable(float... relativeWidths) {
        PdfReportTable table = new PdfReportTable(relativeWidths);
        table.setWidthPercentage(100f);
        table.setSpacingBefore(Utilities.millimetersToPoints(4f));
        return table;
    }

    /**
     * Creates a paragraph with default formatting options.
     *
     * @return the paragraph
     */
    private static Paragraph createParagraph() {
        Paragraph paragraph = new Paragraph();
        paragraph.setSpacingBefore(0f);
        paragraph.setLeading(12f);
        paragraph.setIndentationLeft(Utilities.millimetersToPoints(2f));
        paragraph.setIndentationRight(Utilities.millimetersToPoints(2f));
        return paragraph;
    }

    /**
     * Creates a paragraph with the specified content and default formatting options.
     *
     * @param text the text of the paragraph
     * @return the paragraph
     */
    public static Paragraph createParagraph(String text) {
        return createParagraph(text, DEFAULT_FONT);
    }

    /**
     * Creates a paragraph with the specified content, font and default formatting options.
     *
     * @param text the text of the paragraph
     * @param font the font of the paragraph
     * @return the paragraph
     */
    public static Paragraph createParagraph(String text, Font font) {
        Paragraph paragraph = createParagraph();
        paragraph.setFont(font);
        paragraph.add(text);
        return paragraph;
    }

    /**
     * Creates a paragraph with the specified element and default formatting options.
     *
     * @param element the element to add to the paragraph
     * @return the paragraph
     */
    public static Paragraph createParagraph(Element element) {
        Paragraph paragraph = createParagraph();
        paragraph.setFont(DEFAULT_FONT);
        paragraph.add(element);
        return paragraph;
    }

    /**
     * Creates a cell with the specified element and default formatting options.
     *
     * @param element the element to add to the cell
     * @return the cell
     */
    public static PdfPCell createCell(Element element) {
        PdfPCell cell = new PdfPCell();
        cell.setPaddingTop(-2);
        cell.setPaddingLeft(0);
        cell.setPaddingBottom(4);
        cell.setPaddingRight(0);
        cell.addElement(element);
        return cell;
    }

    public static Paragraph tableHeader(String text) {
        // The paragraph starts with the default font; it is switched to bold before the text is
        // added, so the header is bold.
        Paragraph paragraph = createParagraph("");
        paragraph.setFont(DEFAULT_BOLD_FONT);
        paragraph.add(text);
        return paragraph;
    }

    /**
     * Utility method to retrieve an investigator for the specified email from the given proposal
     *
     * @param email    the email address of the investigator
     * @param proposal the proposal containing the investigators
     * @return the investigator with the specified email address
     * @throws IllegalArgumentException if no investigator was found for the proposal
     */
    public static Investigator getInvestigatorForEmail(String email, P1Proposal proposal) throws IllegalArgumentException {
        for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {
            // The match is exact and case-sensitive; the first matching investigator wins.
            if (investigator.getEmail().equals(email)) {
                return investigator;
            }
        }
        throw new IllegalArgumentException("No investigator for email address: " + email);
    }

    /**
     * Truncates the specified string to the specified length.
     *
     * @param text          the text to truncate
     * @param maximumLength the maximum length of the truncated string
     * @return the truncated string
     */
    private static String truncate(String text, int maximumLength) {
        // For example, a 45-character text with maximum 40 keeps characters 0 to 36 and then adds
        // "...".
        if (text.length() > maximumLength) {
            // Truncate the text
            text = text.substring(0, maximumLength - 3) + "...";
        }
        return text;
    }

    /**
     * Returns the initials of the specified name(s).
     *
     * @param name the name for which the initials must be generated
     * @return the initials of the specified name(s) in the order in which they are received
     */

    private static String initials(String name) {
        // Each whitespace-separated name becomes an initial, and hyphenated parts keep their
        // hyphens: "Ab Cd-Ef" gives "A. C.-E.". Parts containing "." or starting or ending with a
        // quote are kept whole. Leading whitespace yields an empty first part, shown as "?".
        String[] firstNames = name.split("\\s+");
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < firstNames.length; i++) {
            String firstName = firstNames[i];
            String[] hyphenatedNames = firstName.split("-");
            for (int j = 0; j < hyphenatedNames.length; j++) {
                String hyphenatedName = hyphenatedNames[j];
                if (hyphenatedName.length() > 0) {
                    if (hyphenatedName.contains(".") || hyphenatedName.startsWith("\"") || hyphenatedName.endsWith("\"")) {
                        // A part containing a full stop or starting or ending with a quotation mark is
                        // appended as is
                        initials.append(hyphenatedName);
                    } else {
                        // Take first character by default
                        initials.append(hyphenatedName.substring(0, 1) + ".");
                    }
                } else {
                    // Empty part (e.g. from a leading space)
                    initials.append("?");
                }
                if (j < hyphenatedNames.length - 1) {
                    initials.append("-");
                }
            }
            // If not the last name, add space afterwards
            if (i < firstNames.length - 1) {
                initials.append(" ");
            }
        }
        return initials.toString();
    }

    /**
     * A table for use in reports.
     */
    public static class PdfReportTable extends PdfPTable {
        private static final float TEXT_ROW_HEIGHT = 13f;
        private int minimumTextRowsInCell = 1;

        public PdfReportTable(float[] relativeWidths) {
            super(relativeWidths);
        }

        public void setMinimumTextRowsInCell(int minimumTextRowsInCell) {
            this.minimumTextRowsInCell = minimumTextRowsInCell;
        }

        @Override
        public PdfPCell addCell(PdfPCell cell) {
            // The minimum height is raised only when needed: with 3 text rows it becomes at least
            // 39 pt. It is applied as each cell is added, so setMinimumTextRowsInCell affects only
            // cells added later.
            float minimumHeight = Math.max(cell.getMinimumHeight(), minimumTextRowsInCell * TEXT_ROW_HEIGHT);
            cell.setMinimumHeight(minimumHeight);
            return super.addCell(cell);
        }
    }
}
