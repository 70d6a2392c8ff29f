/*
 * Holds a bucket name tied to an item type and builds a reference text and a reference key from
 * both, replacing the bucket name with a placeholder for six particular item type names.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.reference.IReference;

public
class BucketType extends DefaultContainerLeaf implements IReference
{
    public BucketType(IItemType itemtype, String sName)
    {
        super(itemtype);
        init(itemtype, sName);
    }
        
    public final IItemType getItemType()
    {
        return _itemtype;
    }

    public final String getName()
    {
        return _sName;
    }
    
    public final String toString()
    {
	return _sName;
    }
    
    private void init(IItemType itemtype, String sName)
    {
        _itemtype = itemtype;
        _sName = sName;
    }
    
    
    private IItemType _itemtype;
    private String _sName;
    

    public String getReference(){
        return getNameForReference()+"  in Item Type: " + _itemtype.getName();
    }
    
    public String getReferenceKey(){
        return "BUCKET_TYPE: " + getNameForReference() + " of " + _itemtype.getReferenceKey();
    }
    
    /**
     * Returns "<VALUE>" instead of the bucket name when the item type's name is one of the six
     * listed, so all buckets of such a type share one reference name; e.g. a bucket "a" under
     * "date_time" yields "<VALUE>", while under any other type it yields "a".
     */
    public String getNameForReference(){        
        String sItemTypeName = _itemtype.getName();
        if( sItemTypeName.equals("host_name")       ||
            sItemTypeName.equals("specman_version") ||
            sItemTypeName.equals("date_time")       ||
            sItemTypeName.equals("user_time")       ||
            sItemTypeName.equals("system_time")     ||
            sItemTypeName.equals("specman_memory")  ){
            
            return "<VALUE>"; 
        }else
            return _sName;
    }
}
