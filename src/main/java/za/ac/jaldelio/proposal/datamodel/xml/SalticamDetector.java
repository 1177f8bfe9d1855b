/*
 * Wraps the generated Salticam detector settings for JAXB. Its only custom behaviour is a warning
 * when the prebinned column and row counts differ. The nested Window, Height and Width classes
 * only call init() and add no behaviour.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetectorImpl;

@XmlType(namespace = "", name = "SalticamDetector")
@XmlRootElement(namespace = "", name = "SalticamDetector")
public class SalticamDetector extends SalticamDetectorImpl {

    public static final String BINNED_COLUMNS_ROWS_WARNING = "BinnedColumnsRows";

    public SalticamDetector() {
        super();
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    protected void collectWarnings() {
        // The warning needs both values present and unequal. For example, columns 2 and rows 4
        // warn, while a missing value never warns. Salticam's checks use the smaller of the two
        // counts.
        if (getPreBinCols() != null && getPreBinRows() != null && !getPreBinCols().equals(getPreBinRows())) {
            String message = "The number of prebinned columns and rows differ.";
            nonSchemaWarnings.put(BINNED_COLUMNS_ROWS_WARNING, "The number of prebinned columns and rows differ.");
        }
    }

    @XmlType(namespace = "", name = "FakeType-120")
    public static class Window extends SalticamDetectorImpl.WindowImpl {

        public Window() {
            super();
            init();
        }

        @Override
        protected void customInit() {
        }

        @XmlType(namespace = "", name = "FakeType-121")
        public static class Height extends SalticamDetectorImpl.WindowImpl.HeightImpl {

            public Height() {
                super();
                init();
            }

            @Override
            protected void customInit() {
            }

        }

        @XmlType(namespace = "", name = "FakeType-122")
        public static class Width extends SalticamDetectorImpl.WindowImpl.WidthImpl {

            public Width() {
                super();
                init();
            }

            @Override
            protected void customInit() {
            }

        }

    }
}
