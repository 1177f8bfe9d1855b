package za.ac.jaldelio.datamodel;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Reports exceptions and error messages to the user: in a message dialog if there is a display, and on the standard
 * error stream otherwise. Exceptions are also printed (with stack trace) to the standard error stream.
 */
public class ThrowableHandler {

    /**
     * Displays a throwable.
     *
     * @param throwable the throwable
     */
    public static void display(Throwable throwable) {
        throwable.printStackTrace();
        show(null, message(throwable), "Error");
    }

    /**
     * Displays an error message.
     *
     * @param parent the parent component of the dialog (may be null)
     * @param message the message
     */
    public static void displayErrorMessage(Component parent, String message) {
        show(parent, message, "Error");
    }

    /**
     * Displays the message of a throwable as an error message.
     *
     * @param parent the parent component of the dialog (may be null)
     * @param throwable the throwable
     */
    public static void displayErrorMessage(Component parent, Throwable throwable) {
        throwable.printStackTrace();
        show(parent, message(throwable), "Error");
    }

    /**
     * Displays an error message together with the message of the throwable causing it.
     *
     * @param parent the parent component of the dialog (may be null)
     * @param throwable the throwable
     * @param message the message
     */
    public static void displayErrorMessage(Component parent, Throwable throwable, String message) {
        throwable.printStackTrace();
        show(parent, message + "\n" + message(throwable), "Error");
    }

    /**
     * Displays the error for a value which has been rejected.
     *
     * @param parent the parent component of the dialog (may be null)
     * @param exception the exception thrown when the value was rejected
     */
    public static void displayInvalidValueError(Component parent, Exception exception) {
        show(parent, "The value is invalid: " + message(exception), "Invalid Value");
    }

    /**
     * Returns the most telling message of a throwable, i.e. that of the innermost cause with a message.
     */
    private static String message(Throwable throwable) {
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        for (Throwable cause = throwable.getCause(); cause != null && cause != cause.getCause(); cause = cause.getCause()) {
            if (cause.getMessage() != null) {
                message = cause.getMessage();
            }
        }
        return message;
    }

    private static void show(final Component parent, final String message, final String title) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        Runnable dialog = () -> JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
        if (SwingUtilities.isEventDispatchThread()) {
            dialog.run();
        } else {
            SwingUtilities.invokeLater(dialog);
        }
    }
}
