package za.ac.jaldelio.pipt.manager.tree;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.InputComplexity;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

class NavigationTreeAddDeleteProvider implements AddDeleteProvider

{

  private NavigationTree tree;

  private NavigationTreeNode node;

  public NavigationTreeAddDeleteProvider(NavigationTree tree, NavigationTreeNode node)

  {

    this.tree = tree;

    this.node = node;
  }

  /**
   * We have to do some special things with InputComplexity here. Because the user can set complexity right except for
   * certain elements, we have situations where ignored objects need to be skipped when determining the index (but
   * available for insertion) or we need to do some error checking
   */
  @Override
  public int addIndex(boolean add, boolean before, Class<? extends XmlElement> type, XmlElement element)

  {

    NavigationTreeNode parent = node.getParent();

    // When add is true, the index is among node's own children. Otherwise it is among node's
    // siblings, next to node.
    if (add)

    {

      Observation obs = null;

      // if observations are ignored, insertions into a pointing go to its first observation
      if (element instanceof Pointing && InputComplexity.getInstance(element.proposal()).isIgnored(Observation.class))
      {
        Pointing pointing = (Pointing)element;
        // get(0) requires the pointing to hold at least one observation.
        obs = pointing.getObservation().get(0);
      }
      if (element instanceof Observation) obs = (Observation) element;

      if (obs != null)

      {

        // An acquisition is always inserted first. Other children go last; the acquisition node
        // is counted only where they go into its observation, ie. telescope configs are shown.
        if (!type.equals(Acquisition.class))

        {

          if (obs.getAcquisition() != null && !TreeNodeFactory.isTreeNodeType(TelescopeConfig.class, element.proposal()))

            return node.getChildCount() - 1;

          else

            return node.getChildCount();
        }

        else

          return 0;
      }

      // a phase 1 configuration's instrument and simulations have no nodes of their own: a new
      // simulation goes after them, as the addition handler counts them
      else if (element instanceof P1InstrumentConfiguration && type.equals(InstrumentSimulation.class))

        return (((P1InstrumentConfiguration) element).getAny() != null ? 1 : 0)
            + ((P1InstrumentConfiguration) element).getInstrumentSimulation().size();

      else

        return node.getChildCount();
    }
    else

    {

      // With no parent node, this throws.
      int nodeIndex = parent.getIndex(node);

      // Handle the case where an acquisition node is selected as the insertion point. This is always the last node.
      // Therefore, we need to subtract one from the index.

      if (isAcquisitionNode())

        --nodeIndex;

      // Determine which elements are requested in detail (Phase 2 only)
      DetailInformation requestedElements;
      if (element.proposal().getPhase() == 2)
      {
        requestedElements = ((Proposal) element.proposal()).getDetail().getRequestedElements();
      }
      else
      {
        requestedElements = null;
      }

      // For an instrument with both configuration levels hidden, or with no detail information
      // outside phase 2, the index drops by one. For example, node index 3 with before false gives
      // 3 rather than 4.
      if (element instanceof Instrument && (requestedElements == null || !requestedElements.isShowTelescopeConfig())
              && (requestedElements == null || !requestedElements.isShowPayloadConfig()))

        --nodeIndex;

      return before ? nodeIndex : nodeIndex + 1;
    }
  }

  @Override
  public boolean isDeletionAllowed()

  {

    // Acquisition nodes can never be deleted.
    return !isAcquisitionNode();

  }

  private boolean isAcquisitionNode()

  {

    Object userObject = node.getUserObject();

    return userObject instanceof Acquisition;
  }
}
