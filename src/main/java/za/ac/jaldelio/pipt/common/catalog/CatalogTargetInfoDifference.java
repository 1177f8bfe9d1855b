package za.ac.jaldelio.pipt.common.catalog;

/**
 * A property whose value in the catalog differs from that of a target.
 */
public class CatalogTargetInfoDifference {

    private final String name;

    private final Object catalogValue;

    private final Object otherValue;

    public CatalogTargetInfoDifference(String name, Object catalogValue, Object otherValue) {
        this.name = name;
        this.catalogValue = catalogValue;
        this.otherValue = otherValue;
    }

    /** Returns the name of the property, e.g. "right ascension". */
    public String getName() {
        return name;
    }

    public Object getCatalogValue() {
        return catalogValue;
    }

    public Object getOtherValue() {
        return otherValue;
    }

    @Override
    public String toString() {
        return name + ": " + otherValue + " (catalog: " + catalogValue + ")";
    }
}
