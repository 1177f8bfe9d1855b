/*
 * Resolves an email address, with an optional preferred institute, into contact details as a task.
 * performExecution stores the result in a field, and getContactDetails hands it out only once the
 * task state is FINISHED. Missing authentication yields null details instead of failing the task,
 * and cancelling does nothing.
 */
package za.ac.jaldelio.pipt.manager.task;

import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.contact.ContactDetails;
import za.ac.jaldelio.pipt.common.contact.SdbEmailResolver;

/**
 * A task that finds an investigator given her/his email address.
 */

public class FindInvestigatorTask extends Task

{

  private final String email;

  private final String preferredInstitute;

  private ContactDetails contactDetails;

  /** Constructor */

  public FindInvestigatorTask(String email, String preferredInstitute)

  {

    this.email = email;

    this.preferredInstitute = preferredInstitute;
  }

  @Override

  public String getId()

  {

    // The id is the hash code written as a decimal string.
    return String.valueOf(hashCode());
  }

  /**
   * Resolve the email address into contact details.
   */

  @Override

  protected void performExecution() throws Exception

  {

    try

    {

      contactDetails = SdbEmailResolver.getInstance().resolveEmail(email, preferredInstitute);
    }

    catch (MissingAuthenticationException mae)

    {

      // The task still finishes normally here, so a caller of getContactDetails must expect null
      // when authentication was missing.
      contactDetails = null;
    }
  }

  @Override

  protected void performCancelling()

  {

  }

  /** Return the contact details */

  public ContactDetails getContactDetails()

  {

    // Reading before the task finished, or after it failed, throws rather than returning a stale
    // or null value.
    if (getState() != TaskState.FINISHED)

    {

      String message = "The contact details are available only if the task " + "has finished successfully.";

      throw new IllegalStateException(message);
    }

    return contactDetails;
  }
}
