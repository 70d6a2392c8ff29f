/*
 * Shows an e-builder node model as an SnTree inside a vertically stacked panel, drawing each node
 * with EBuilderNodeDrawer and adding popup actions when a list is given. setModel swaps the tree's
 * model and expands every level. selectNodeInTree turns a model node into a tree path, then
 * selects it and scrolls to it. The listener and query methods hand straight through to the SnTree
 * or its JTree. main shows the panel, filled with the fake model, in a window.
 */
package com.lorderia.ebuilder.view;

import com.lorderia.ebuilder.model.EBuilderNodeModel;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.tree.SnTree;
import com.lorderia.utils.tree.SnTreeUtils;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnVector;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel showing the e-builder navigation tree under a titled border.
 */
public class EBuilderNavigationPanel extends JPanel implements IDebugMode
{
    private SnTree _treeData;
    private SnVector _lstPopupActions;

    /**
     * Used only by main; it passes no popup actions and the fake model.
     */
    private EBuilderNavigationPanel()
    { this(null, EBuilderNodeModel.fakeModel());
    }
    /**
     * Constructor.
     */
    public EBuilderNavigationPanel(SnVector lstPopupActions, EBuilderNodeModel modelRoot)
    {   super();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        _lstPopupActions = lstPopupActions;
        
        _treeData = new SnTree("EBUILDER");
        _treeData.setTreeCellDrawer(EBuilderNodeDrawer.getInstance());
        _treeData.setAlignmentX(0);

        _treeData.setActive(true);
        // Skipped when the list is null, as with the private constructor.
        if (lstPopupActions != null) _treeData.addLstPopupMenuActions(_lstPopupActions);
    	
        _treeData.setBorder(BorderFactory.createTitledBorder("Navigation Tree"));
        _treeData.setPreferredSize(new Dimension(600, 400));
        // Runs after the border and size are set; it loads the model and expands all nodes before
        // the tree is added.
        setModel(modelRoot);
        add(_treeData);
    }

    /**
     * select the node of the given model in the tree, or clear the selection if null
     * @param model Element Node Model
     */
    public void selectNodeInTree(EBuilderNodeModel model)
    {
        // A null model clears the selection instead of building a path.
        if (model != null)
        {
            TreePath path = SnTreeUtils.createTreePath(model);
            _treeData.getJTree().setSelectionPath(path);
            _treeData.getJTree().scrollPathToVisible(path);
        }
        else
            _treeData.getJTree().getSelectionModel().clearSelection();

    }


    public void setModel(EBuilderNodeModel model)
    {
        _treeData.setModel(model);

        // Runs on every model change, so each new model appears fully expanded.
        _treeData.expandAll();

    }


    /**
     * These mouse handlers have empty bodies and do nothing.
     */
    public void mousePressed(MouseEvent e)
    {
    }
    public void mouseReleased(MouseEvent e)
    {
    }
    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }

// //////////////////////////////////////////////////////////////////////////
// Selection Listener
// //////////////////////////////////////////////////////////////////////////

    public void addSelectionListener (TreeSelectionListener tsl)
    { _treeData.getJTree().addTreeSelectionListener(tsl);
    }

    /**
     * Removes from the same JTree that addSelectionListener registered on, so pass the same
     * listener instance.
     */
    public void removeSelectionListener (TreeSelectionListener tsl)
    { _treeData.getJTree().removeTreeSelectionListener(tsl);
    }

    public Object getSelectedObject()
    {
        return _treeData.getSelectedObject();
    }

    public TreeNode[] getAllNodes()
    {
        return _treeData.getAllNodes();
    }

// //////////////////////////////////////////////////////////////////////////
// Main
// //////////////////////////////////////////////////////////////////////////
	private static boolean __fUseFakeModel = false;
    public static void main(String args[])
    {   __fUseFakeModel = true;
        GeneralWindow frame = new GeneralWindow("Eubilder Navigation Panel", true, false, false);
        frame.setVerticalLayout();
        JComponent eb = new EBuilderNavigationPanel();
        eb.setAlignmentX(0);
        // An unbounded maximum size lets the panel stretch with the window's vertical layout.
        eb.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        frame.getContentPane().add(eb);
        frame.setVisible(false);
        // Packing before show sizes the window from the tree's 600 by 400 preferred size.
        frame.pack();
        frame.show();
    }

}
