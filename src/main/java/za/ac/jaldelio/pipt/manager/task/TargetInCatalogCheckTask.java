/*
 * Looks up a target's name in the target catalog as a task. performExecution picks a name
 * resolver, stores the catalog information it returns, and getTargetInfo releases that result only
 * when the task state is FINISHED. Cancelling does nothing.
 */
package za.ac.jaldelio.pipt.manager.task;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfo;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetNameResolver;
import za.ac.jaldelio.pipt.manager.TargetNameResolverFactory;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * A task that checks if a given target exists in the target catalog.
 */

public class TargetInCatalogCheckTask extends Task

{

  private Target target;

  private CatalogTargetInfo targetInfo;

  /** Constructor */
  public TargetInCatalogCheckTask(Target target)

  {

    this.target = target;
  }

  @Override
  public String getId()

  {

    return String.valueOf(hashCode());
  }

  /**
   * Perform the actual resolution of the catalog name.
   */

  @Override
  public void performExecution() throws Exception

  {

    IProposal proposal = target.proposal();

    CatalogTargetNameResolver nameResolver;

    // A target attached to a proposal gets that proposal's resolver; a target without one falls
    // back to the factory's default resolver.
    nameResolver = proposal != null ? TargetNameResolverFactory.getInstance(proposal)
        : TargetNameResolverFactory.getInstance();

    // Resolution failures are not caught, so they leave performExecution and the task does not
    // reach FINISHED.
    targetInfo = nameResolver.resolveName(target.getName());
  }

  @Override
  public void performCancelling()

  {

  }

  /** Return the catalog target information */

  public CatalogTargetInfo getTargetInfo() throws IllegalStateException

  {

    // Guards against reading a result that was never set because execution failed or has not run
    // yet.
    if (getState() != TaskState.FINISHED)

    {

      String message = "The target information is available only if the task " + "has finished successfully.";

      throw new IllegalStateException(message);
    }

    return targetInfo;
  }
}
