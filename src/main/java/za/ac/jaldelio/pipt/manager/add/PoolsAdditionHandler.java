/*
 * Adds and removes the pools of a proposal, checking each addition with the inherited
 * isAllowedAsChild before inserting it into the pools list.
 */
package za.ac.jaldelio.pipt.manager.add;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

public class PoolsAdditionHandler extends DefaultElementAdditionHandler {

    private Proposal.Pools pools;

    public PoolsAdditionHandler(Proposal.Pools pools) {
        super(Pool.class, pools);
        this.pools = pools;
    }

    @Override
    public void add(
            int index,
            XmlElement element) throws IllegalArgumentException {

        if (!isAllowedAsChild(element, index))
            throw new IllegalArgumentException("Cannot add " + element + " at index " + index);

        pools.getPool().add(index, (Pool)element);
    }

    public void remove(XmlElement element) {
        // List.remove(Object) matches by equals and removes only the first match; a non-Pool
        // element makes the cast throw.
        pools.getPool().remove((Pool) element);
    }
}
