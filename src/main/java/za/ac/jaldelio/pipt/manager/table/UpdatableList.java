package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

/**
 * A list of elements shown in a table, which the table reads afresh whenever it is updated.
 *
 * @param <E> the type of the elements
 */
public interface UpdatableList<E> extends List<E> {

    /**
     * Reads the content of the list afresh.
     */
    void update();
}
