package za.ac.jaldelio.datamodel;

/**
 * The membership of a block in a pool, given by the pool's code.
 */
public interface InPool {

    public String getPoolCode();
}
