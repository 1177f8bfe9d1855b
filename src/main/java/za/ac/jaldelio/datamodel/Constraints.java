package za.ac.jaldelio.datamodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The schema constraints of the child element returned by the annotated getter method. They are read at run time by
 * {@link XmlElement#schemaConstraints()}, which determines the minimum and maximum occurrence and the fixed and
 * default values of the children.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Constraints {

    Constraint[] value();
}
