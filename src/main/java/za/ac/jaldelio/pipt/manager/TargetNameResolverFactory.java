/*
 * Hands out target name resolvers and caches one per proposal in a static map, so a proposal's
 * catalog data is loaded from LocalDataStorage only on the first request for that proposal.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetNameResolver;
import za.ac.jaldelio.pipt.common.catalog.SesameTargetNameResolver;

public class TargetNameResolverFactory {

	private static Map<IProposal, CatalogTargetNameResolver> nameResolvers = new HashMap<>();

	public static CatalogTargetNameResolver getInstance(IProposal proposal) {
		if (!nameResolvers.containsKey(proposal)) {
			CatalogTargetNameResolver nameResolver = SesameTargetNameResolver.getInstance();
			InputStream input = LocalDataStorage.getInstance().catalogTargetData(proposal);
			// A null stream means there is no catalog data for the proposal, and the resolver is
			// cached without loading any.
			if (input != null) {
				// The stream is closed after loading. A load failure is shown to the user, but the
				// resolver is still cached, so the load is not tried again.
				try (InputStream catalogInput = input) {
					nameResolver.loadCatalogData(catalogInput);
				} catch (Exception e) {
					ThrowableHandler.display(e);
				}
			}
			nameResolvers.put(proposal, nameResolver);
		}
		return nameResolvers.get(proposal);
	}

	/**
	 * Without a proposal, returns the Sesame resolver directly, with no catalog loading and no
	 * caching.
	 */
	public static CatalogTargetNameResolver getInstance() {
		return SesameTargetNameResolver.getInstance();
	}
}
