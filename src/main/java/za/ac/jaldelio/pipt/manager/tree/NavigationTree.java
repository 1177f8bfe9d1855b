package za.ac.jaldelio.pipt.manager.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Optional;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.UserPreferences;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;

/**
 * The navigation tree, i.e. the tree that shows the hierarchy of element in the proposal
 */

public class NavigationTree extends JTree implements ElementListenerTarget

{

  private Object popupMenuLocation;

  /** The colour to use to paint the selected node */
  private Color selectedNodeForeground;

  /** The colour to use to paint the node with the opened pop-up menu */
  private Color contextMenuNodeForeground;

  /** Ordering choice preference for the tree nodes */
  private String orderingProposalNode;

  public NavigationTree(Proposals proposals)

  {

    // get() throws if no root node can be made from the proposals.
    super(TreeNodeFactory.createTreeNode(proposals).get());

    setRowHeight(24);

    setCellRenderer(new NavigationTreeCellRenderer());

    addMouseListener(new NavigationTreeMouseListener());

    // This tree is passed as the listener target. Update errors are swallowed so that a failed
    // tree refresh never disturbs the change that triggered it.
    XmlElement.addGlobalChangeListener(new GlobalChangeListener()

    {

      @Override
      public void elementChanged(ElementChangeEvent event)

      {

        try

        {

          update(event);
        }

        catch (Exception e)

        {

          // Errors while updating the tree are ignored

        }
      }
    }, this);

    // Selections made elsewhere in the manager are mirrored in the tree.
    PIPTManager.getInstance().addElementSelectionListener(event -> select(event.getSelected()));

    addTreeSelectionListener(new ElementSelectionListener());

    readUserPreferences();
  }

  /**
   * Update the tree.
   */

  private void update(ElementChangeEvent event)

  {

    // Determine what kind of change we have

    ElementChangeEvent.ElementChangeType changeType = event.getChangeType();

    TreeNodeChangeType treeNodeChangeType = null;

    // If neither the old nor the new value is an element, an entry changed, not a node. It is
    // treated as a modification even when reported as added or removed.
    boolean hasElementChanged = event.getOldValue() instanceof XmlElement || event.getNewValue() instanceof XmlElement;

    if (changeType == ElementChangeEvent.ElementChangeType.ELEMENT_MODIFIED || !hasElementChanged)

    {

      // This is an entry rather than a tree node ...

      treeNodeChangeType = TreeNodeChangeType.NODE_CHANGED;
    }

    else if (changeType == ElementChangeEvent.ElementChangeType.ELEMENT_ADDED)

    {

      treeNodeChangeType = TreeNodeChangeType.NODE_ADDED;
    }

    else if (changeType == ElementChangeEvent.ElementChangeType.ELEMENT_REMOVED)

    {

      treeNodeChangeType = TreeNodeChangeType.NODE_REMOVED;
    }

    // Node changed

    if (treeNodeChangeType == TreeNodeChangeType.NODE_CHANGED)

    {

      modify(event);
    }

    // Node added

    if (treeNodeChangeType == TreeNodeChangeType.NODE_ADDED)

    {

      add(event.getNewValue());
    }

    // Node removed

    if (treeNodeChangeType == TreeNodeChangeType.NODE_REMOVED)

    {

      remove(event.getOldValue());
    }
  }

  /**
   * Modify the tree node that is affected by the given tree change.
   */

  private void modify(ElementChangeEvent event)

  {

    // The selected element is saved first because nodeStructureChanged drops the selection below
    // the reloaded parent.
    try

    {

      // Save the previously selected element
      XmlElement selectedElement = PIPTManager.getInstance().selectedElement();

      // Find the affected node and move it

      XmlElement ancestor = event.getChangedElement().getParent();

      // The detail information decides which elements have nodes, so the proposal's node is built anew
      Optional<NavigationTreeNode> proposalNode = ancestor instanceof DetailInformation
          ? NavigationTreeNode.nodeForElement((XmlElement) ancestor.proposal()) : Optional.empty();

      if (proposalNode.isPresent())

      {

        NavigationTreeNode parent = proposalNode.get().getParent();

        int index = parent.getIndex(proposalNode.get());

        for (Enumeration<TreeNode> nodes = proposalNode.get().breadthFirstEnumeration(); nodes.hasMoreElements();)

          ((NavigationTreeNode) nodes.nextElement()).remove();

        getModel().removeNodeFromParent(proposalNode.get());

        getModel().insertNodeInto(TreeNodeFactory.createTreeNode((XmlElement) proposalNode.get().getUserObject()).get(), parent, index);

        ancestor = null;
      }

      // Starts at the changed element's parent, so only the closest ancestor that has a node is
      // moved. Its parent is then reloaded because the move can reorder siblings.
      while (ancestor != null)

      {

        Optional<NavigationTreeNode> ot = NavigationTreeNode.nodeForElement(ancestor);

        if (ot.isPresent())

        {

          NavigationTreeNode node = ot.get();

          node.move();

          getModel().nodeStructureChanged(node.getParent());

          break;
        }

        ancestor = ancestor.getParent();
      }

      // Restore the selected node
      if (selectedElement != null)

      {

        // If the selected element lost its own node, its closest ancestor with a node is selected
        // instead.
        Optional<NavigationTreeNode> ot = nodeForElement(selectedElement);

        if (ot.isPresent())

        {

          setSelectionPath(new TreePath(ot.get().getPath()));
        }
      }
    }

    catch (Exception e)

    {

      // Errors are printed and the tree is left as it was.
      e.printStackTrace();
    }
  }

  /**
   * Add a new tree node.
   */

  private void add(Object element)

  {

    if (!(element instanceof XmlElement))

      return;

    // Find the node corresponding to the target of the event's change

    if (TreeNodeFactory.hasTreeNode((XmlElement) element))

    {

      // The parent's node may be that of a further ancestor when the parent itself has no node.
      XmlElement parentElement = ((XmlElement) element).getParent();

      Optional<NavigationTreeNode> pn = nodeForElement(parentElement);

      {

        // Create and add the new node

        if (pn.isPresent())

        {

          NavigationTreeNode addedNode = pn.get().add((XmlElement) element);

          // Insert it into the tree

          MutableTreeNode parent = addedNode.getParent();

          // The index is read back after pn.get().add, so the model event matches where the node
          // actually placed itself.
          int index = parent.getIndex(addedNode);

          getModel().insertNodeInto(addedNode, parent, index);
        }
      }
    }
  }

  /**
   * Remove a tree node.
   */

  public void remove(Object element)

  {

    if (!(element instanceof XmlElement))

      return;

    // Find the node corresponding to the target of the event's change

    Optional<NavigationTreeNode> node = NavigationTreeNode.nodeForElement((XmlElement) element);

    // Elements without a node of their own are ignored here; there is no ancestor fallback.
    if (node.isPresent())

    {

      // Delegate the removal of the child to the parent node

      node.get().remove();

      // Remove the node from the model so that JTree stays in sync

      getModel().removeNodeFromParent(node.get());
    }
  }

  /**
   * Select the tree node whose user object is the given element.
   */

  private void select(XmlElement element)

  {

    Optional<NavigationTreeNode> selectedNode = NavigationTreeNode.nodeForElement(element);

    // Only the element's own node is selected, never an ancestor's.
    if (!selectedNode.isPresent())

      return;

    // Generate the path from the selected node to the root of the tree

    NavigationTreeNode node = selectedNode.get();

    TreePath path = new TreePath(node.getPath());

    // Select the corresponding tree node

    setSelectionPath(path);

    // Make sure the selected node is visible

    scrollPathToVisible(path);
  }

  /**
   * Search from the given Element-instance upwards until an element with a tree node is found and return that node
   * (this would either be the node of the XmlElement instance itself or that of its closest ancestor).
   * 
   * @param element
   *          The leaf element from where the search for its closest ancestor (including itself) is done.
   * @return the node of <i>element</i> itself or of its closest ancestor if any.
   */

  private Optional<NavigationTreeNode> nodeForElement(XmlElement element)

  {

    XmlElement ancestor = element;

    // The search includes the element itself and gives empty for a null element or one with no
    // displayed ancestor.
    while (ancestor != null)

    {

      Optional<NavigationTreeNode> ot = NavigationTreeNode.nodeForElement(ancestor);

      if (ot.isPresent())

        return ot;

      ancestor = ancestor.getParent();
    }

    return Optional.empty();
  }

  /**
   * Read the user preferences.
   */

  private void readUserPreferences()

  {

    UserPreferences userPreferences = PIPTManager.getInstance().getUserPreferences();

    String selectedPreference = userPreferences.get("SelectedTreeNodeForeground");

    String contextPreference = userPreferences.get("ContextMenuTreeNodeForeground");

    String orderingPreferences = userPreferences.get("OrderingTreeNodeChoice");

    // Both colour preferences must be decimal integer strings giving the RGB value; "16711680"
    // (0xFF0000) is red. A missing or non-numeric value makes parseInt throw, and the tree cannot
    // be built.
    selectedNodeForeground = new Color(Integer.parseInt(selectedPreference));

    contextMenuNodeForeground = new Color(Integer.parseInt(contextPreference));

    orderingProposalNode = orderingPreferences;
  }

  @Override
  public DefaultTreeModel getModel()

  {

    return (DefaultTreeModel) super.getModel();
  }

  /**
   * Expand the given tree path and all its descendants.
   */
  public void expandPathRecursively(TreePath path)

  {

    expandPath(path);

    Object node = path.getLastPathComponent();

    // Recursion depth equals the depth of the subtree below path.
    for (int i = 0; i < getModel().getChildCount(node); i++)

    {

      TreePath childPath = path.pathByAddingChild(getModel().getChild(node, i));

      expandPathRecursively(childPath);
    }
  }

  /** Indicate whether the pop-up menu for this tree is visible. */

  void indicatePopupMenuStatus(TreePath path, boolean shown)

  {

    // The node with the open pop-up is remembered so the renderer gives it the context-menu
    // colour. nodeChanged repaints it on opening and on closing.
    if (shown)

      popupMenuLocation = path.getLastPathComponent();

    else

      popupMenuLocation = null;

    getModel().nodeChanged((TreeNode) path.getLastPathComponent());
  }

  /**
   * The possible types of events that can occur in the tree model.
   */

  private enum TreeNodeChangeType

  {

    /** A node has been added */

    NODE_ADDED,

    /** The value of a node has changed */

    NODE_CHANGED,

    /** A node has been removed */

    NODE_REMOVED
  }

  /**
   * Mouse listener for the navigation tree.
   */

  private class NavigationTreeMouseListener extends MouseAdapter

  {

    @Override
    public void mouseClicked(MouseEvent event)

    {

    }

    @Override
    public void mousePressed(MouseEvent event)

    {

      processPopupEvent(event);
    }

    @Override
    public void mouseReleased(MouseEvent event)

    {

      processPopupEvent(event);
    }

    /**
     * Checked on both press and release because platforms differ in which one is the pop-up
     * trigger.
     */
    private void processPopupEvent(MouseEvent event)

    {

      // Only show the pop-up menu on platform/device-specific events

      if (!event.isPopupTrigger())

        return;

      // Only show the pop-up menu on tree nodes

      TreePath clickedPath = getPathForLocation(event.getX(), event.getY());

      if (clickedPath == null)

        return;

      // Open the pop-up menu

      JPopupMenu popupMenu = new NavigationTreePopupMenu(NavigationTree.this, clickedPath);

      popupMenu.show(NavigationTree.this, event.getX(), event.getY());
    }
  }

  /**
   * The tree renderer.
   */

  private class NavigationTreeCellRenderer implements TreeCellRenderer

  {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
        boolean leaf, int row, boolean hasFocus)

    {

      // Convert the tree value to something we can draw

      NavigationTreeNode node;

      // The node is kept separately because value is replaced by its user object below.
      if (value instanceof NavigationTreeNode)

        node = ((NavigationTreeNode) value);

      else

        node = null;

      if (value instanceof NavigationTreeNode)

        value = ((NavigationTreeNode) value).getUserObject();

      if (value instanceof P1InstrumentConfiguration)

      {

        P1InstrumentConfiguration instrumentConfiguration = (P1InstrumentConfiguration) value;

        // An instrument configuration shows its content, or a placeholder when none is set.
        value = instrumentConfiguration.getAny() != null ? instrumentConfiguration.getAny().toString()
            : "(no instrument set)";
      }

      if (value == null)

        return new JLabel("<Value missing>");

      // Create the label

      JLabel label = new JLabel();

      if (value instanceof IProposal)

      {

        IProposal proposal = (IProposal) value;

        // Without a title only the code is shown, whatever the preference.
        if (proposal.getTitle() != null)

        {

          // This is the set of choices available for displaying proposal names.
          switch (ProposalOrganisingPreferencesHandler.getProposalNameChoice())

          {

            case "codeOnly":

              label.setText(proposal.getCode());

              break;

            case "codeThenTitle":

              label.setText(proposal.getCode() + " (" + proposal.getTitle() + ")");

              break;

            // Unknown preference values fall back to title then code.
            case "titleThenCode":

            default:

              label.setText(proposal.getTitle() + " (" + proposal.getCode() + ")");
          }
        }

        else

          label.setText(proposal.getCode());

      }

      else

        label.setText(value.toString());

      // Set the label colours depending on whether the node is selected and
      // whether a context menu is open for it

      label.setForeground(nodeForeground(node, selected));

      // Perhaps set an icon

      if (value instanceof XmlElement)

        label.setIcon(ManagerIcons.getElementIcon((XmlElement) value));

      return label;
    }

    private Color nodeForeground(NavigationTreeNode node, boolean selected)

    {

      if (node == null)

        return Color.BLACK;

      // Selection takes precedence over the pop-up colour. Values that are not navigation nodes
      // are always black.
      if (selected)

        return selectedNodeForeground;

      if (node.equals(popupMenuLocation))

        return contextMenuNodeForeground;

      return Color.BLACK;
    }
  }

  /**
   * Listener for whenever an element in the tree view is selected.
   */

  private static class ElementSelectionListener implements TreeSelectionListener

  {

    /**
     * Called whenever the value of the selection changes. The method broadcasts an element-has-been-selected event so
     * that other parts of the system can be synchronised as well.
     * 
     * @param e
     *          The event that characterises the change.
     */

    @Override
    public void valueChanged(TreeSelectionEvent e)

    {

      TreePath path = e.getPath();

      if (path != null)

      {

        // The cast assumes every path component is a NavigationTreeNode.
        NavigationTreeNode lastPathComponent = (NavigationTreeNode) path.getLastPathComponent();

        Object userObject = lastPathComponent.getUserObject();

        // Elements without a parent are not broadcast as selected.
        if (userObject instanceof XmlElement && ((XmlElement) userObject).getParent() != null)

        {

          PIPTManager.getInstance().select((XmlElement) userObject);
        }
      }
    }
  }

  @Override
  public Object getTargetComponent()

  {

    return this;
  }
}
