package za.ac.jaldelio.pipt.common;

/**
 * The identifier of the group of element listeners which the forms of the manager register.
 */
public class FormListenerId {

    private static final String FORM_LISTENER_ID = "MANAGER_FORM";

    public static String getFormListenerId() {
        return FORM_LISTENER_ID;
    }
}
