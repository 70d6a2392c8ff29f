/*
 * Wraps a tree of node data records in container models that mirror it node for node. The
 * constructor registers each model by id in a static registry and then eagerly builds the whole
 * subtree, so building the root builds every node. createRootModel clears the registry first,
 * which keeps it limited to the current tree. The index in parent kept by each model lets
 * getFullNodePath turn a node into an int path, and getNodeByPath turns that path back into a
 * node. Form pages are fetched on demand, from the node data or else from the remote service.
 */
package com.lorderia.ebuilder.model;

import com.lorderia.ebuilder.JEBuilderService;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_node_data;
import com.lorderia.html.HTMLPanel;
import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.jform.model.JFormPageModel;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnVector;

import java.util.Hashtable;
import java.util.Vector;

public class EBuilderNodeModel extends AbsContainer implements ISpecman
{

    private sn_ebuilder_node_data _nodeData;
    private EBuilderNodeModel     _modelParent;
    /**
     * Built once by createChildren, holding one model per entry of _nodeData.p_children, in the
     * same order.
     */
    private EBuilderNodeModel[]   _childrens;
    private JFormPageModel        _jformPageModel;
    /**
     * Root models get -1 from the one-argument constructor.
     */
    private int                   _nIndexInParent;                // index in parent model

    /**
     * Maps node id to model for every node built since the last resetRegistry. A later node with
     * the same id replaces the earlier one, and Hashtable throws NullPointerException for a null
     * id.
     */
    private static Hashtable              __hashOfModelRegistry = new Hashtable(
                                                                    20);

    public EBuilderNodeModel(sn_ebuilder_node_data nodeData)
    {
        this(nodeData, null, -1);
    }

    public EBuilderNodeModel(sn_ebuilder_node_data nodeData,
        EBuilderNodeModel parent, int nIndex)
    {
        _nodeData = nodeData;
        _modelParent = parent;
        _nIndexInParent = nIndex;
        // Registration comes before the subtree is built, so a parent enters the registry before
        // its descendants. The getChildren call below then constructs, and so registers, every
        // descendant recursively.
        registerModel(this);

    

        // this must be last call after the model values are all
        // initialised:
        getChildren();
    
    }
    
    public static EBuilderNodeModel createRootModel(sn_ebuilder_node_data nodeData)
    {
        // Clearing first leaves only nodes of the new tree in the registry.
        resetRegistry();
        return new EBuilderNodeModel(nodeData);
    }

    //////////////////////////////////////////////////////////////
    // Definition of public interface for Node Model represented
    // in nodeData

    // values :

    public sn_ebuilder_node_data getDataNode()
    {
        return _nodeData;
    }

    public String getName()
    {
        return _nodeData.p_s_name;
    }
  
    public String getInstName()
    {
        return _nodeData.p_s_inst_name;
    }

    public String getId()
    {
        return _nodeData.p_s_id;
    }

    public int getStatus()
    {
        return _nodeData.p_n_status;
    }

    public String getExplainFileName()
    {
        return _nodeData.p_s_explain_page;
    }

    public JFormPageModel getJFormPageModel()
    {
        JFormPageModel pageModel = null;
        try
        {
            // The page props embedded in the node data are used first. When they are absent, they
            // are fetched by node id from the remote EBUILDER service. A new JFormPageModel is
            // built on each call, and any exception, including a failed remote call, makes the
            // result null.
            sn_jform_page_props jform_page = _nodeData.p_jform_page;
            if (jform_page == null)
                jform_page = JEBuilderService.getEBuilderService().get_jform_page(_nodeData.p_s_id);
            pageModel = new JFormPageModel(jform_page);
            
        }
        catch (Exception ex)
        {
        }
        return pageModel;
    }

    public boolean isList()
    {
        return _nodeData.p_f_list;
    }

    public boolean isListItem()
    {
        // True only when a parent exists and that parent is flagged as a list. A root is never a
        // list item.
        EBuilderNodeModel parent = getParentModel();
        if ( parent == null )
            return false;
        return parent.isList();
    }

    public int getIndexInParent()
    {
        return _nIndexInParent;
    }

    // ///////////////////////////
    // container el:
    //

    /**
     * @return number of children
     */
    protected int getContainerSize()
    {
        return getSize();
    }
    
    protected IContainer getContainerChild(int i)
    {
        // i must lie in 0..getSize()-1, or the array access throws.
        return getChildren()[i];
    }

    private void createChildren()
    {
        // Expects p_children to be non-null. An empty array produces a leaf. Each child receives
        // its position c as its index in parent, and its own constructor builds its children in
        // turn.
        int  cnton = _nodeData.p_children.length;
        _childrens = new EBuilderNodeModel[cnton];

        for ( int c = 0; c < cnton ; c ++)
        {
            _childrens[c] = new EBuilderNodeModel(_nodeData.p_children[c],
                this, c);
        }
    }
    

    public EBuilderNodeModel[] getChildren()
    {
        // The constructor has already filled the array by its last call, so later calls just
        // return it.
        if (_childrens == null)
            createChildren();
            
        return _childrens;
    }

    protected IContainer getContainerParent()
    {
        return _modelParent;
    }
    
    
    public boolean getAllowsChildren()
    {
        return super.getAllowsChildren();
    }
    
    /**
     * @return true if model has no children
     */
    protected boolean isContainerLeaf()
    {
        if (getSize() != 0) return false;
        return true;
    }

    // /////////////////////////////////////////////////////
    // hierarchy:

    /**
     * @return number of children
     */
    public int getSize()
    {
        return getChildren().length;
    }

    public EBuilderNodeModel getChildModelAt(int i)
    {
        return ( EBuilderNodeModel ) getChildAt(i);
    }

    public EBuilderNodeModel getParentModel()
    {
        return _modelParent;
    }

    public EBuilderNodeModel getRootModel()
    {
        // Follows parent links upward until a node has no parent. A root returns itself.
        EBuilderNodeModel current = this;
        while ( true )
        {
            EBuilderNodeModel parent = current.getParentModel();
            if ( parent == null )
                return current;
            current = parent;
        }
    }

    public boolean isRoot()
    {
        if ( _modelParent != null )
            return false;
        return true;
    }

    // ///////////////////////////////////////////////////////////
    // utils


    public String toString()
    {
        // For the second child built by fakeModel this gives Node Id:child1 stat:1 - 'Child 1'.
        return ( new StringBuffer("Node Id:").append(getId()).append(" stat:").
        append( getStatus()).append(" - '").append(getName()).append("'").
        toString());
    }

    /**
     * @return false when model is not in valid state
     */
    public boolean isValid()
    {
        return iAmValid();
    }

    private boolean iAmValid()
    {
        // A null name makes the model invalid. The remaining checks reject negative counts from
        // the column, child and container size accessors.
        if (getName() == null)
            return false;
        if (getColumnCount() < 0)
            return false;
        if (getChildCount() < 0)
            return false;
        if (getContainerSize() < 0)
            return false;
        return true;
    }

    ////////////////////////////////////////////////////////////////
    public static synchronized void registerModel(EBuilderNodeModel model)
    {
        // Synchronized together with the lookup and the reset, so registry access from several
        // threads happens one call at a time.
        Assert.print( new StringBuffer("ADD TO REGIS: ").append( model).toString());
        __hashOfModelRegistry.put( model.getId(), model);
    }

    public static synchronized EBuilderNodeModel findModelInRegistry(String s_id)
    {
        Object o = null;
        o = __hashOfModelRegistry.get(s_id);
        if (o != null)
            return ( EBuilderNodeModel ) o;
        return null;
    }

    public static synchronized void resetRegistry()
    {
        Assert.print( "RESET REGIS" );
        __hashOfModelRegistry.clear();
    }

    
    // SOME TEST FUNCTIONS HERE:
    public static EBuilderNodeModel fakeModel()
    {
        // Builds a root with five children whose ids are child0 to child4 and whose statuses are
        // q%2, that is 0,1,0,1,0. The registry is not reset here, so these nodes are added to
        // whatever is already registered.
        sn_ebuilder_node_data[] rootData = new sn_ebuilder_node_data[5];
        // This one empty array is shared by all five children, which makes each of them a leaf.
        sn_ebuilder_node_data[] dataChilds = new sn_ebuilder_node_data[0];
        for (int q=0;q<rootData.length;q++)
            rootData[q] = new sn_ebuilder_node_data(dataChilds, 
                    new StringBuffer("child").append(q).toString(),
                    new StringBuffer("child-@").append(q).toString(),
                    new StringBuffer("Child ").append(q).toString(), 
                    q %2, false, JFormPageModel.fakeData(), HTMLPanel.fakeHtmlFile());
                
        sn_ebuilder_node_data fakeData = new sn_ebuilder_node_data(
                rootData, "root", "root-@999", "Root", 0, false, JFormPageModel.fakeData(), HTMLPanel.fakeHtmlFile());
        EBuilderNodeModel fakeRootModel = new EBuilderNodeModel(fakeData);
        
        return fakeRootModel;
        
    }

    public static int[] getFullNodePath( EBuilderNodeModel node)
    {
        // Collects the node and its ancestors child-first, then fills the result root-first with
        // each one's index in parent. The root contributes -1, so the second child of the root's
        // first child gives [-1, 0, 1]. A null node gives an empty array.
        Vector path = new SnVector(5);
        while ( node != null)
        {
            path.addElement( node);
            node = node.getParentModel();
        }
        
        // reverse to correct order from root:
        int size = path.size();
        int[] returned = new int[size];
        for (int q = 0; q<size;q++)
        {
            EBuilderNodeModel q_node = ( EBuilderNodeModel ) path.elementAt( size - q - 1);
            int index = q_node.getIndexInParent();
            returned[q] = index;
        }
        
        return returned;
    }

    public static String getFullNodePathStr(EBuilderNodeModel node)
    {
        int[] path = EBuilderNodeModel.getFullNodePath(node);
        // Joins the entries with dots, so [-1, 0, 1] becomes -1.0.1. An empty path gives an empty
        // string.
        String strPath = "";
        for (int q = 0; q<path.length;q++)
        {
            if (q>0) strPath += ".";
            strPath += path[q];
        }
        return strPath;
    }
    
    public static EBuilderNodeModel getNodeByPath(int[] p_path, EBuilderNodeModel p_cur_root) 
    {
        // p_path[0] stands for p_cur_root itself and is never read, matching the -1 that
        // getFullNodePath puts first. Each later entry is passed to getChildAt on the current
        // node. The result is null for a null or empty path, or when an entry is not below that
        // node's child count.
        if ((p_path == null) || (p_path.length == 0)) return null;
        if (p_path.length==1) return p_cur_root;
        EBuilderNodeModel c_root = p_cur_root;
        
        for (int i = 1; i < p_path.length; i++)
        {
            int n_index = p_path[i];
            if (c_root.getChildCount() <= n_index) return null;
            c_root = ( EBuilderNodeModel ) c_root.getChildAt( n_index);
        }
        
        return c_root;
    }
    

}
