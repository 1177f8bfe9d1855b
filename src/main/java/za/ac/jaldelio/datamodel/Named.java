package za.ac.jaldelio.datamodel;

/**
 * An element with a (user-defined) name.
 */
public interface Named {

    public String getName();

    public void setName(String name);
}
