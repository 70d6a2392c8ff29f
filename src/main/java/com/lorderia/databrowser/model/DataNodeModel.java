/*
 * Represents one node of the data browser tree, filled from a sn_data_node_info record taken from
 * the remote data browser service. createModel returns the registered model for the same
 * expression unless caching is turned off; otherwise it builds a new model. init stores the
 * record's fields and registers the model in JDataBrowserService. Children are fetched from the
 * remote node model the first time the container methods ask for them, and then kept. The kind
 * flags compare the stored kind with the JDataBrowserService constants.
 */
package com.lorderia.databrowser.model;

import com.lorderia.classbrowser.model.IClassElement;
import com.lorderia.databrowser.JDataBrowserService;
import com.lorderia.databrowser.model.gencode.sn_data_node_info;
import com.lorderia.databrowser.model.gencode.sni_data_node_model;
import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.tree.IModelExpandable;
import com.lorderia.utils.util.IHashKeyable;
import com.lorderia.utils.util.ISpecman;

public class DataNodeModel extends AbsContainer implements IClassElement, ISpecman, IHashKeyable, IModelExpandable
{
    // Static Constructors -- in favor of direct constructors
    public static DataNodeModel createModel(String p_exp, boolean p_fNonCaching)
    {
        DataNodeModel ret = null;

        // With p_fNonCaching false, a registered model for the same expression is returned as it
        // is. With it true, a new model is always built, and a successful init still registers it,
        // replacing the cached entry.
        if (!p_fNonCaching) {
            ret = JDataBrowserService.findModelInRegistry(p_exp);
        }

        if (ret == null) {
            ret = new DataNodeModel(p_exp);
        }

        return ret;
    }

    public static DataNodeModel createModel(DataNodeModel p_cnmParent,
                                            sn_data_node_info p_dni, boolean p_fNonCaching)
    {
        DataNodeModel ret = null;

        if (!p_fNonCaching) {
            // The lookup uses the record's expression, which is the same key init registers under.
            ret = JDataBrowserService.findModelInRegistry(p_dni.p_s_exp);
        }

        if (ret == null) {
            ret = new DataNodeModel(p_cnmParent, p_dni);
        }

        return ret;
    }

    private DataNodeModel(String p_exp) // for root
    {
        // Any exception lands in the catch, including a NullPointerException when no remote
        // service was found.
        try {
            sn_data_node_info dni = JDataBrowserService.getEDataBrowserService().get_data_node(p_exp);

            init(null, dni);

        } catch (Exception e){
            // the node keeps only its expression when the remote lookup fails
            _sExp = p_exp;
            // An empty member makes getName show the expression. The other fields keep their
            // defaults (null value and type, false flags, kind 0), so every kind flag is false,
            // the remote model stays null and the node is not registered.
            _sMember = "";
        }
    }

    private DataNodeModel(DataNodeModel p_cnmParent, sn_data_node_info p_dni)
    {
        init(p_cnmParent, p_dni);
    }

    private void init(DataNodeModel p_cnmParent, sn_data_node_info p_dni)
    {
        // Copies every record field; the registration at the end relies on _sExp already being
        // set, since registerModel keys by getExp.
        _sniRemoteModel = p_dni.p_node_model;
        _sExp = p_dni.p_s_exp;
        _sValue = p_dni.p_s_value;
        _sTypeName = p_dni.p_s_type;
        _fList = p_dni.p_f_list;
        _fNull = p_dni.p_f_null;
        _sMember = p_dni.p_s_member;
        _fLeaf = p_dni.p_f_leaf;
        _fWhen = p_dni.p_f_when;
        _nKind = p_dni.p_n_kind;
        _nSourceRef = p_dni.p_n_source_ref;
        _nMemberSourceRef = p_dni.p_n_member_source_ref;
        _nSize = p_dni.p_n_size;

        _cnmParent = p_cnmParent;

        _sDescription = p_dni.p_s_description;

        // This runs for root and child nodes alike, so each child built in _ensureChildren also
        // enters the registry.
        JDataBrowserService.registerModel(this);
    }

    public String toString()
    {
        return getName();
    }

    private void _ensureChildren()
    {
        // Children are fetched at most once. The array is kept even when it is empty after a
        // failure, so there is no retry. On a root built in the fallback path, the null remote
        // model throws inside the try and leaves an empty array.
        if ( _arrOfCnmChildren == null ) {
            try {
                sn_data_node_info dmis[] = this._sniRemoteModel.get_children();
                int size = dmis.length;
                _arrOfCnmChildren = new DataNodeModel[size];

                for (int id = 0; id < size; id++) {
                    // Children are built directly rather than through createModel, so a registered
                    // model with the same expression is replaced, not reused.
                    _arrOfCnmChildren[id] = new DataNodeModel(this, dmis[id]);
                }
            } catch (Exception e){
                // children stay unavailable when the remote call fails
                _arrOfCnmChildren = new DataNodeModel[0];
            }
        }
    }

    // ------ IClassElement -------
    public String getName()
    {
        // Example: an empty member with expression "sys.a" and value "3" gives "sys.a: 3". Member
        // "u", value "v", null and list flags set and type "t" give "u: v (list of t)". The type
        // suffix is added only when a value is present.
        String ret = _sMember.equals("") ? _sExp : _sMember;

        if ((_sValue != null) && (!_sValue.equals(""))) {
            ret += ": " + _sValue;

            // For a model/node that is a null obj, we should display its null obj info.
            if (isNull()) {
                String typeName = _sTypeName;
                boolean fList = _fList;
                String suffixType = (fList ? "list of " : "") + typeName;
                ret += " (" + suffixType + ")";
            }
        }

        return ret;
    }

    public String getTypeName()
    {
        return _sTypeName;
    }

    public int getSourceRef()
    {
        return _nSourceRef;
    }

    public int getMemberSourceRef()
    {
        return _nMemberSourceRef;
    }

    public boolean isMember()
    {
        return getMemberKind() == 0 ? false : true;
    }

    public int getMemberKind()
    {
        // Any node with a member name reports KIND_STRUCT here, whatever its stored kind. A node
        // without one reports 0, which isMember reads as false.
        return _sMember.equals("") ? 0 : JDataBrowserService.KIND_STRUCT;
    }

    public boolean isNull()
    {
        return _fNull;
    }

    // ------ AbsContainer -------
    protected int getContainerSize()
    {
        _ensureChildren();

        return _arrOfCnmChildren.length;
    }

    protected IContainer getContainerChild(int p_n)
    {
        _ensureChildren();

        // p_n must lie between 0 and getContainerSize() minus 1.
        return _arrOfCnmChildren[p_n];
    }

    public DataNodeModel[] getChildren()
    {
        _ensureChildren();

        // Returns the cached array itself, not a copy.
        return _arrOfCnmChildren;
    }

    protected IContainer getContainerParent()
    {
        return _cnmParent;
    }

    public boolean getAllowsChildren()
    {
        return super.getAllowsChildren();
    }

    protected boolean isContainerLeaf()
    {
        return _fLeaf;
    }

    // ------ DataNodeModel -------
    public String getExp()
    {
        return _sExp;
    }

    public boolean isList()
    {
        return _fList;
    }

    public String getMemberName()
    {
        return _sMember;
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

    public int getSize()
    {
        return _nSize;
    }

    public String getDescription()
    {
        return _sDescription;
    }

    // Kind Flags
    public boolean isUnitInstance()
    {
        return (_nKind == JDataBrowserService.KIND_UNIT_INSTANCE) ? true : false;
    }

    public boolean isUnitRef()
    {
        return (_nKind == JDataBrowserService.KIND_UNIT_REF) ? true : false;
    }

    public boolean isUnit()
    {
        return (isUnitInstance() || isUnitRef()) ? true : false;
    }

    public boolean isStruct()
    {
        return (_nKind == JDataBrowserService.KIND_STRUCT) ? true : false;
    }

    public boolean isScalar()
    {
        return (_nKind == JDataBrowserService.KIND_SCALAR) ? true : false;
    }

    /**
     * True for structs and unit instances; unit refs and scalars are not auto-expanded.
     */
    public boolean isAutoExpandable()
    {
        return (isStruct() || isUnitInstance()) ? true : false;
    }

    public DataNodeModel getParentModel()
    {
        return _cnmParent;
    }

    public Object getHashKey()
    {
        Object ret = null;

        // List nodes are keyed by identity and other nodes by their value string. So two non-list
        // nodes with equal values give equal keys, and a node without a value gives null.
        if (this.isList()) {
        	ret = this; // a list cell is keyed by its own identity
        } else {
            ret = this._sValue;
        }

        return ret;
    }

    // ****** ISpecman *********
    public boolean isValid()
    {
        return iAmValid();
    }

    private boolean iAmValid()
    {
        // The checks stop at the first false one. Reaching getContainerSize fetches the children
        // on first use, so this validity test can trigger a remote call.
        return
            (getExp() != null) &&
            (getName() != null) &&
            (getColumnCount() >= 0) &&
            (getChildCount() >= 0) &&
            (getContainerSize() >= 0);
    }

    private sni_data_node_model _sniRemoteModel;
    private String _sExp;
    private String _sValue;
    private String _sTypeName;
    private boolean _fList;
    private boolean _fNull;
    private String _sMember;
    private boolean _fLeaf;
    private boolean _fWhen;
    private int _nKind;
    private int _nSize;
    private int _nSourceRef;
    private int _nMemberSourceRef;

    private DataNodeModel _cnmParent;
    private DataNodeModel _arrOfCnmChildren[];
    private String _sDescription;
}
