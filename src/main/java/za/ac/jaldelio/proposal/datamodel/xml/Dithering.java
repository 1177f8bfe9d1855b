/*
 * Dithering element that adds one rule to its generated base: a dithering pattern of one
 * horizontal by one vertical tile is rejected. It also supplies the nested Offset type, which
 * adapts the generated offset element to the datamodel Offset interface.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.DitheringImpl;

@XmlType(namespace="", name = "Dithering")
@XmlRootElement(namespace = "", name = "Dithering")
public class Dithering extends DitheringImpl implements za.ac.jaldelio.datamodel.Dithering {

    /**
     * Default constructor
     */
    public Dithering() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Both counts must be set and equal to 1 for the error. A null count on either side, or a
        // 2 by 1 grid, passes.
        if (getHorizontalTileCount() != null && getHorizontalTileCount() == 1 &&
                getVerticalTileCount() != null && getVerticalTileCount() == 1) {
            throw new NonSchemaValidationException
                    ("For dithering the number of horizontal or the number of vertical tiles must be greater than 1.", false);
        }
    }

    /**
     * Defines the offset element for dithering
     */
    @XmlType(namespace="", name = "FakeType-222")
    public static class Offset extends OffsetImpl implements za.ac.jaldelio.datamodel.Offset {

        /**
         * Default constructor
         */
        public Offset() {
            // Offset adds no behaviour beyond calling init from its generated base.
            init();
        }

        @Override
        protected void customInit() {

        }
    }

}
