/*
 * Binds the RssDetector XML type and its nested detector window and window height types to their
 * generated implementations; each constructor calls init and each customInit hook is left empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorImpl;

@XmlType(namespace = "", name = "RssDetector")
@XmlRootElement(namespace = "", name = "RssDetector")
public class RssDetector extends RssDetectorImpl {

    public RssDetector() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @XmlType(namespace = "", name = "FakeType-311")
    public static class RssDetectorWindow extends RssDetectorImpl.RssDetectorWindowImpl {

        public RssDetectorWindow() {
            init();
        }

        @Override
        protected void customInit() {
        }

        /**
         * Nested inside the window class, matching the nesting of the generated HeightImpl that
         * the extends clause names.
         */
        @XmlType(namespace = "", name = "FakeType-312")
        public static class Height extends RssDetectorImpl.RssDetectorWindowImpl.HeightImpl {

            public Height() {
                init();
            }

            @Override
            protected void customInit() {
            }
        }
    }
}
