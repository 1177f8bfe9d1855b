package za.ac.jaldelio.pipt.manager.task;

import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfo;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetNameResolver;
import za.ac.jaldelio.pipt.manager.TargetNameResolverFactory;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

/**
 * A {@link Task} for checking whether a given {@link Target} is contained
 * in the target catalog(s).
 */
public class TargetInCatalogCheckTask extends Task {
	
	/**
	 * The target to check.
	 */
	private Target target;
	
	/**
	 * Retrieved target information. <code>null</code> before the task has
	 * been executed.
	 */
	private CatalogTargetInfo targetInfo;
	
	
	/**
	 * Creates a new task with the given <code>target</code>. This target is
	 * later being searched in the target catalog(s). If the search is
	 * successful, the {@link #targetInfo} attribute is set accordingly.
	 * 
	 * @param target The target to check.
	 */
	public TargetInCatalogCheckTask(Target target) {
		this.target = target;
	}


	@Override
	public String getId() {
		// The id is the hash code in decimal, for example 12345 gives "12345".
		return String.valueOf(hashCode());
	}

	
	@Override
	public void performExecution() throws Exception {
		// The resolver is chosen per call from the target's own proposal, so targets of different
		// proposals may be resolved differently.
		CatalogTargetNameResolver nameResolver = 
			TargetNameResolverFactory.getInstance(target.proposal()); 
		targetInfo = nameResolver.resolveName(target.getName());
	}
	
	
	@Override
	public void performCancelling() {
		// Nothing to do.
	}

	
	/**
	 * targetInfo is returned only once the task state is FINISHED. Before that it has not been
	 * set, so any other state throws instead of returning an unset value.
	 */
	public CatalogTargetInfo getTargetInfo() throws IllegalStateException {
		if(getState() != TaskState.FINISHED) {
			String message = "The target information is available only if the " +
				"task has finished successfully."; 
			throw new IllegalStateException(message);
		}
		
		return targetInfo;
	}
}
