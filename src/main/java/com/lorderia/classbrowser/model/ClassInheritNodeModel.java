/*
 * Builds a lazily expanded inheritance tree for a class, plus a separate ancestor list for each
 * node, from info records supplied by the peer service. A root built from a type name is
 * registered under that name, and createModel returns it again unless a rebuild is asked for.
 * Children and ancestors are each fetched once through the node's remote handle and wrapped as new
 * nodes whose parent is this node. The info record for the top of the whole hierarchy is fetched
 * once and shared through a static field.
 */
package com.lorderia.classbrowser.model;

import com.lorderia.classbrowser.JClassBrowserService;
import com.lorderia.classbrowser.model.gencode.sn_class_inherit_node_info;
import com.lorderia.classbrowser.model.gencode.sni_class_inherit_node_model;
import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.tree.IModelExpandable;
import com.lorderia.utils.util.IHashKeyable;

public class ClassInheritNodeModel extends AbsContainer implements IClassbrowserNode, IClassElement, IDebugMode, IHashKeyable, IModelExpandable
{
    private sni_class_inherit_node_model _sniRemoteModel;
    private String _sTypeName;
    private String _sAtomicTypeName;
    private boolean _fLeaf;
    private boolean _fList;
    private boolean _fWhen;
    private int _nKind;
    private int _nSourceRef;
    private String _sDescription;

    private ClassInheritNodeModel _cnmParent;

    private ClassInheritNodeModel[] _arrOfCnmChildren;
    private ClassInheritNodeModel[] _arrOfCnmAncestors;

    /**
     * Shared by all instances; it stays null until getRootInherit first fetches it successfully.
     */
    private static sn_class_inherit_node_info __rootInherit = null;


    /*
        Model Creation methods
     */


    public static ClassInheritNodeModel createModel(String aTypeName, boolean fRebuild)
    {
        // When fRebuild is false, a registered tree is returned; otherwise a new root is built,
        // and it replaces the registry entry under the same name.
        ClassInheritNodeModel cinm = null;
        if (!fRebuild)
        {
            cinm = JClassBrowserService.findInheritModelInRegistry(aTypeName);
            if (cinm != null)
                return cinm;
        }

        cinm = new ClassInheritNodeModel(aTypeName);

        return cinm;
    }

    public static ClassInheritNodeModel createModel(ClassInheritNodeModel parent, sn_class_inherit_node_info info, boolean fRebuild)
    {
        ClassInheritNodeModel cinm = null;
        if (!fRebuild)
        {
            cinm = JClassBrowserService.findInheritModelInRegistry(info.p_s_type);
            // Unlike the content model, any cached node is reused for a root request, because
            // inheritance nodes have no member kind to check.
            if (cinm != null && parent == null)
                return cinm;
        }

        cinm = new ClassInheritNodeModel(parent, info);

        return cinm;
    }

    /*
        Constructors
     */

    private ClassInheritNodeModel(String aTypeName)
    {
        try
        {
            // Asks the peer for the root inheritance info of the named type; registration comes
            // only after init succeeds.
            sn_class_inherit_node_info info = JClassBrowserService.getEClassBrowserService().get_class_inherit_node(aTypeName, false);

            init(null, info);
            // the class's tree is cached under the name it is looked up by
            JClassBrowserService.registerInheritModel(aTypeName, this);
        }
        catch (Exception e)
        {
        }
    }

    private ClassInheritNodeModel(ClassInheritNodeModel parent, sn_class_inherit_node_info info)
    {
        init(parent, info);
    }

    public ClassInheritNodeModel[] getAncestors()
    {
        // On failure the array stays null, so this returns null and the next call tries the fetch
        // again.
        _ensureAncestors();

        return _arrOfCnmAncestors;
    }

    private void init(ClassInheritNodeModel parent, sn_class_inherit_node_info info)
    {
        _sniRemoteModel = info.p_inherit_node_model;
        _sTypeName = info.p_s_type;
        _sAtomicTypeName = info.p_s_atomic_type;

        _fLeaf = info.p_f_leaf;
        _fList = info.p_f_list;

        _fWhen = info.p_f_when;

        _nKind = info.p_n_kind;

        _nSourceRef = info.p_n_source_ref;

        _cnmParent = parent;

        _sDescription = info.p_s_description;
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Follows the same load-once pattern as the ancestor list, but it falls back to an empty array
     * on failure, so the fetch is not retried.
     */
    private void _ensureChildren()
    {
        if (_arrOfCnmChildren == null)
        {
            try
            {
                sn_class_inherit_node_info[] infos;
                infos = _sniRemoteModel.get_children();

                int count = infos.length;
                _arrOfCnmChildren = new ClassInheritNodeModel[count];

                for (int i = 0; i < count; i++)
                {
                    _arrOfCnmChildren[i] = new ClassInheritNodeModel(this, infos[i]);
                }
            }
            catch (Exception e)
            {
                _arrOfCnmChildren = new ClassInheritNodeModel[0];
            }
        }
    }

    private void _ensureAncestors()
    {
        if (_arrOfCnmAncestors == null)
        {
            try
            {
                sn_class_inherit_node_info[] infos;
                infos = _sniRemoteModel.get_ancestors();

                int count = infos.length;
                _arrOfCnmAncestors = new ClassInheritNodeModel[count];

                for (int i = 0; i < count; i++)
                {
                    // Ancestor nodes take this node as their parent, so walking up from an
                    // ancestor leads back to this node.
                    _arrOfCnmAncestors[i] = new ClassInheritNodeModel(this, infos[i]);
                }
            }
            catch (Exception e)
            {
            }
        }
    }


    public String getClassName()
    {
        return _sAtomicTypeName;
    }

    public String getDescription()
    {
        return _sDescription;
    }

    public String getName()
    {
        // The full type name is shown, while getClassName gives the atomic type name.
        return _sTypeName;
    }

    /**************************
    **
    **  Analyzing the Class structure
    **
    **************************/

    protected int getContainerSize()
    {
        _ensureChildren();
        // _ensureChildren always leaves a non-null array, so this is 0 after a failed fetch.
        return _arrOfCnmChildren.length;
    }

    protected IContainer getContainerChild(int index)
    {
        _ensureChildren();
        return _arrOfCnmChildren[index];
    }

    protected IContainer getContainerParent()
    {
        return _cnmParent;
    }

    protected boolean isContainerLeaf()
    {
        return _fLeaf;
    }


    public boolean isList()
    {
        return _fList;
    }

    public boolean isLeaf()
    {
        return _fLeaf;
    }

    public boolean isWhen()
    {
        return _fWhen;
    }

    public int getKind()
    {
        return _nKind;
    }

    public int getSourceRef()
    {
        return _nSourceRef;
    }

    public boolean isUnitInstance()
    {
        return (_nKind == JClassBrowserService.KIND_UNIT_INSTANCE);
    }

    public boolean isUnitRef()
    {
        return (_nKind == JClassBrowserService.KIND_UNIT_REF);
    }

    public boolean isUnit()
    {
        return (isUnitInstance() || isUnitRef());
    }

    public boolean isStruct()
    {
        return (_nKind == JClassBrowserService.KIND_STRUCT);
    }

    public boolean isScalar()
    {
        return (_nKind == JClassBrowserService.KIND_SCALAR);
    }

    public static sn_class_inherit_node_info getRootInherit()
    {
        // Fetched from the peer at most once; while the stored value is null, each call asks
        // again.
        if (__rootInherit == null)
        {
            try
            {
                 __rootInherit = JClassBrowserService.getEClassBrowserService().get_top_class_inherit();
            }
            catch (Exception e)
            {
                // A failed fetch is reported through Assert.assert_(false).
                Assert.assert_(false);
            }
        }

        return __rootInherit;
    }

    public ClassInheritNodeModel getParentModel()
    {
        return _cnmParent;
    }

    /*
        IModelExpandable
     */

    public boolean isAutoExpandable()
    {
        // Every inheritance node is auto-expandable, unlike back-pointer content nodes.
        return true;
    }

    public Object getHashKey()
    {
        // Keyed by identity, so two nodes for the same type never share a key.
        return this;
    }

}
