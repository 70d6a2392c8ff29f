/*
 * Builds a lazily expanded tree of a class's content, one node per type or member, from info
 * records supplied by the peer service. A root is built from a type name and registered under that
 * name, so createModel can return the same tree later unless a rebuild is asked for. Each node
 * keeps the remote model handle from its info record and asks it for children only on the first
 * container query, then builds child nodes with itself as parent. The member kind code decides how
 * a node is named, whether it yields a class name and how it is keyed.
 */
package com.lorderia.classbrowser.model;

import com.lorderia.classbrowser.JClassBrowserService;
import com.lorderia.classbrowser.model.gencode.sn_class_content_node_info;
import com.lorderia.classbrowser.model.gencode.sni_class_content_node_model;
import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.tree.IModelExpandable;
import com.lorderia.utils.util.IHashKeyable;

public class ClassContentNodeModel extends AbsContainer implements IClassbrowserNode, IClassElement, IDebugMode, IHashKeyable, IModelExpandable
{
    /**
     * Remote handle from the info record; it is used only to fetch children on demand.
     */
    private sni_class_content_node_model _sniRemoteModel;
    private String _sMemberName;
    private String _sTypeName;
    private String _sAtomicTypeName;
    private boolean _fLeaf;
    private boolean _fWhen;
    private boolean _fList;
    private int _nKind;
    private int _nMemberKind;
    private String _sDescription;
    private boolean _fNull;
    private boolean _fBackpointer;

    private int _nSourceRef;
    private int _nMemberSourceRef;

    /**
     * Null for a root node.
     */
    private ClassContentNodeModel _cnmParent;

    /**
     * Null until the first container query loads the children.
     */
    private ClassContentNodeModel[] _arrOfCnmChildren;

    /*
        Model Creation methods
     */


    public static ClassContentNodeModel createModel(String aTypeName, boolean fRebuild)
    {
        // When fRebuild is false, a tree already registered under the name is returned as is;
        // otherwise a new root is built, and it re-registers itself, replacing the earlier entry.
        ClassContentNodeModel ccnm = null;
        if (!fRebuild)
        {
            ccnm = JClassBrowserService.findContentModelInRegistry(aTypeName);
            if (ccnm != null)
                return ccnm;
        }

        ccnm = new ClassContentNodeModel(aTypeName);

        return ccnm;
    }

    public static ClassContentNodeModel createModel(ClassContentNodeModel parent, sn_class_content_node_info info, boolean fRebuild)
    {
        ClassContentNodeModel ccnm = null;
        if (!fRebuild)
        {
            ccnm = JClassBrowserService.findContentModelInRegistry(info.p_s_type);
            // A cached tree is reused only when the caller asks for a root (no parent) and the
            // cached node is a type, not a member; any other request gets a new node, and this
            // overload never registers what it builds.
            if (ccnm != null && parent == null && !ccnm.isMember())
                return ccnm;
        }

        ccnm = new ClassContentNodeModel(parent, info);

        return ccnm;
    }

    /*
        Constructors
     */

    private ClassContentNodeModel(String aTypeName)
    {
        try
        {
            // Asks the peer for the root node info of the named type, with false as the second
            // argument.
            sn_class_content_node_info info = JClassBrowserService.getEClassBrowserService().get_class_content_node(aTypeName, false);

            // Registration comes after init, so a node is cached only after its info has been
            // copied in.
            init(null, info);
            // the class's tree is cached under the name it is looked up by
            JClassBrowserService.registerContentModel(aTypeName, this);
        }
        catch (Exception e)
        {
        }
    }

    private ClassContentNodeModel(ClassContentNodeModel parent, sn_class_content_node_info info)
    {
        init(parent, info);
    }

    private void init(ClassContentNodeModel parent, sn_class_content_node_info info)
    {
        // Copies each value out of the info record; after this the node holds no reference to the
        // record itself.
        _sniRemoteModel = info.p_content_node_model;
        _sMemberName = info.p_s_member;
        _sTypeName = info.p_s_type;
        _sAtomicTypeName = info.p_s_atomic_type;

        _fLeaf = info.p_f_leaf;
        _fList = info.p_f_list;

        _fWhen = info.p_f_when;
        _fList = info.p_f_list;

        _nKind = info.p_n_kind;
        _nMemberKind = info.p_n_member_kind;

        _nSourceRef = info.p_n_source_ref;
        _nMemberSourceRef = info.p_n_member_source_ref;

        _cnmParent = parent;

        _sDescription = info.p_s_description;

        _fNull = info.p_f_null;
        _fBackpointer = info.p_f_backpointer;
    }

    public String toString()
    {
        return getName();
    }

    private void _ensureChildren()
    {
        // Children are fetched from the remote model once, on the first size or child request, and
        // kept from then on.
        if (_arrOfCnmChildren == null)
        {
            try
            {
                sn_class_content_node_info[] infos;
                infos = _sniRemoteModel.get_children();

                int count = infos.length;
                _arrOfCnmChildren = new ClassContentNodeModel[count];

                for (int i = 0; i < count; i++)
                {
                    // Children are built with the direct constructor, which bypasses the registry,
                    // and take this node as their parent.
                    _arrOfCnmChildren[i] = new ClassContentNodeModel(this, infos[i]);
                }
            }
            catch (Exception e)
            {
                // Any failure, including a null remote handle, leaves an empty array, so the node
                // reports no children and the fetch is not tried again.
                _arrOfCnmChildren = new ClassContentNodeModel[0];
            }
        }
    }

    public String getClassName()
    {
        String classname = null;

        // A member yields a class name only when it is a field, in which case it gives the field's
        // atomic type; every other member kind gives null. A type node gives its own atomic type.
        if (isMember())
        {
            if (isField())
                classname = _sAtomicTypeName;
        }
        else
        {
            classname = _sAtomicTypeName;
        }

        return classname;
    }

    public boolean isNull()
    {
        return _fNull;
    }

    public boolean isBackpointer()
    {
        return _fBackpointer;
    }

    public String getName()
    {
        String name = "";

        // For example, field x of type T shows as "x: T", method m shows as "m()", other members
        // show by their member name, and type nodes show by their type name; String.valueOf turns
        // a null member name into "null".
        if (isField())
            name = new StringBuffer(String.valueOf(_sMemberName)).append(": ").append(_sTypeName).toString();
        else if (isMethod())
            name = new StringBuffer(String.valueOf(_sMemberName)).append("()").toString();
        else if (isMember())
            name = _sMemberName;
        else
            name = _sTypeName;

        return name;
    }

    public int getSourceRef()
    {
        return _nSourceRef;
    }

    public int getMemberSourceRef()
    {
        return _nMemberSourceRef;
    }

    public String getMemberName()
    {
        return _sMemberName;
    }

    public String getDescription()
    {
        return _sDescription;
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
        // The index is not range-checked against the loaded children.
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


    public boolean isMember()
    {
        // A node is a member if its member kind is any of the seven non-NONE codes; NONE or any
        // unknown value makes it a type node.
        return (isField() || isMethod() || isEvent() || isConstraint() || isCovergroup() || isCoveritem());
    }

    public boolean isField()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_FIELD);
    }

    public boolean isMethod()
    {
        return (isRegularMethod() || isTcmMethod());
    }

    public boolean isRegularMethod()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_METHOD);
    }

    public boolean isTcmMethod()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_TCM);
    }

    public boolean isEvent()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_EVENT);
    }

    public boolean isConstraint()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_CONSTRAINT);
    }

    public boolean isCovergroup()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_COVER_GROUP);
    }

    public boolean isCoveritem()
    {
        return (_nMemberKind == JClassBrowserService.MEMBER_KIND_COVER_ITEM);
    }

    public int getMemberKind()
    {
        return _nMemberKind;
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

    public ClassContentNodeModel getParentModel()
    {
        return _cnmParent;
    }

    /*
        IModelExpandable
     */

    public boolean isAutoExpandable()
    {
        // Back-pointer nodes are never auto-expanded; every other node may be.
        return (isBackpointer() ? false: true);
    }

    public Object getHashKey()
    {
        // Fields and type nodes are keyed by their atomic type name, so two such nodes with the
        // same atomic type share a key; every other member is keyed by its own identity, so each
        // one is distinct.
        if (isField())
            return _sAtomicTypeName;
        else if (isMember())
            return this;
        else
            return _sAtomicTypeName;
    }

}
