/*
 * Binds the Salticam detector settings to XML and adds one check outside the schema: a warning
 * when the prebinned column and row counts differ. The nested Window type and its Height and Width
 * types only run init on construction.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamDetectorImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamDetector")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamDetector")
public class SalticamDetector extends SalticamDetectorImpl {
    /**
     * Key under which the prebinning warning is stored in nonSchemaWarnings.
     */
    public static final String BINNED_COLUMNS_ROWS_WARNING = "BinnedColumnsRows";

    public SalticamDetector() {
        init();
    }

    @Override
    protected void customInit() {
        // override in subclass
    }

    @Override
    protected void collectWarnings() {
        // Both values must be set; if either is null, no warning is raised. The values are
        // compared with equals, so 2 columns and 4 rows give a warning while 2 and 2 do not.
        if (getPreBinCols() != null && getPreBinRows() != null && !getPreBinCols().equals(getPreBinRows())) {
            String message = "The number of prebinned columns and rows differ.";
            nonSchemaWarnings.put(BINNED_COLUMNS_ROWS_WARNING, message);
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-24")
    public static class Window extends SalticamDetectorImpl.WindowImpl {

        public Window() {
            init();
        }

        @Override
        protected void customInit() {
            // override in subclass
        }

        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-25")
        public static class Height extends SalticamDetectorImpl.WindowImpl.HeightImpl {

            public Height() {
                init();
            }

            @Override
            protected void customInit() {
                // override in subclass
            }
        }

        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "FakeType-26")
        public static class Width extends SalticamDetectorImpl.WindowImpl.WidthImpl {

            public Width() {
                init();
            }

            @Override
            protected void customInit() {
                // override in subclass
            }
        }

    }

}
