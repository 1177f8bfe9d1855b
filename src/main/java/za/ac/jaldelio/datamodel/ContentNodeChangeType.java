package za.ac.jaldelio.datamodel;

/**
 * The kinds of change of the content of an element list.
 */
public enum ContentNodeChangeType {
    ADD, REMOVE, REPLACE
}
