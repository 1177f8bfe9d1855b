package za.ac.jaldelio.datamodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A schema constraint (such as minOccurs, maxOccurs, fixed, default or use) of a child element, given as name and
 * value. It is used within a {@link Constraints} annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Constraint {

    /**
     * The name of the constraint, e.g. "minOccurs".
     */
    String name();

    /**
     * The value of the constraint, e.g. "0".
     */
    String value();
}
