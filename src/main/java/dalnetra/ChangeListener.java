package dalnetra;

/**
 * A listener for changes of a slit mask tool window.
 */
public interface ChangeListener {
}
