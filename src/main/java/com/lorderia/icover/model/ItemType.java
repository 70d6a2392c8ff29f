package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.AbsGetCoverElementDataRequest;
import com.lorderia.icover.request.api.GetItemChildTypesDataRequest;
import com.lorderia.icover.request.data.ItemChildTypesData;
import com.lorderia.icover.request.data.ItemPropertyData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.utils.comm.message.SnErrorException;

import java.io.IOException;
import java.util.Vector;

/**
 * Represents an item type of coverage data.
 * It is a container of BucketTypes in the model tree.
*/
public class ItemType extends AbsThreeStageLazyContainer implements IItemType {
    
  /**
   * Vector of BucketType.*/
  protected Vector _vecOfBucketType;

  /**
   * Name of the item type.*/
  protected String _sName;

  /**
   * Description of the item type.*/
  protected String _sDescription;

  /**
   * The parent element.*/
  protected ICoverElement _iceParent;

  /**
   * Id of the item type.*/
  protected Id _id;

  /**
   * Constructs an ItemType object.
   * @param iceParent Parent of ItemType.
   * @param itempropertydata ItemPropertyData filled from SNI.*/
  public ItemType(ICoverElement iceParent,ItemPropertyData itempropertydata) {
    super(iceParent);
    _iceParent = iceParent;
    init(itempropertydata);
  }
  
  /**
   * Return the name of this ItemType.
   */
  public final String getName() {
    return _sName;
  }


  /**
   * Return the description of this ItemType.
   */
  public final String getDescription() {
    return _sDescription;
  }

  /**
   * Returns the Id of this ItemType.*/
  public final Id getId() { return _id; }

  /**
   * Returns the type, which is always 0 for an ItemType.*/
  public final int getType() {return 0;}

  /**
   * Returns plain text representation of ItemType for debugging.*/
  public final String toString() {
    return new StringBuffer("ItemType:").append(_id).append(":").append(_sName).toString();
  }

  /**
   * Inherited method from IContainer, used to fill the model tree.*/
  protected int fetchChildCount() {
    // Bucket types are fetched again on every count request, and the vector's contents are
    // replaced.
    createBuckets();
    return _vecOfBucketType.size();
  }

  /**
   * Inherited method from IContainer, used to fill the model tree.*/
  protected Vector fetchChildIds() {
    // The child ids are the BucketType objects themselves, so fetchChildNode only casts the value
    // back.
    return _vecOfBucketType;
  }

  /**
   * Inherited method from IContainer, used to fill the model tree.*/
  protected IContainer fetchChildNode (Object Id,int nPositionInParent) {
    return (BucketType) Id;
  }
  
   /**
   * Return BucketType at the specified index in the model tree.
   */
  public final BucketType getBucketTypeAt(int i) {
    return (BucketType) getElementAt(i);
  }

  public boolean isValid() {
    return(iAmValid());
  }

  /**
   * @return boolean if the object is valid 
   * used for debugging purposes.*/  
  private boolean iAmValid()
  {
    if (_sName == null)
    { return(false); }
    if (_sDescription == null)
    { return(false); }
    return(true);
  }  
  
   /**
    * return the Vector of BucketTypes for this
    * ItemType
    */
  protected Vector getBucketTypeVector() {
    return _vecOfBucketType;
  }

 public void changed() {
   resetChildCount();
   fireChildrenChanged();
 }

  /**
   * Initializer.*/	  
  protected void init(String sName,String sDescription,Id id)
  {
    _sName = sName;
    _sDescription = sDescription;
    _id = id;
    _vecOfBucketType = new Vector();
  }

  /**
   * Initializes from ItemPropertyData.*/
  protected void init(ItemPropertyData itempropertydata)
  {
    // When nType is not 0, nothing is set: name, description, id and the bucket vector stay null.
    // isValid then reports false.
    if (itempropertydata.nType != 0) return; //Only initialize from data with a type of 0
    init(itempropertydata.sName,itempropertydata.sDescription,new Id(itempropertydata.iddata));  
  }
  

  protected void createBuckets()
  {
    ItemChildTypesData ictd;
    if (Coverage.USE_STUB_REQUESTS)
     ictd = (ItemChildTypesData) Stub.fillType(_id.intValue()); 
    else
     {
      AbsGetCoverElementDataRequest gcedr = new GetItemChildTypesDataRequest();
      try {
        // The request is keyed by the parent's path with this item type's id appended. The stub
        // above uses only the id's int value.
        ictd = (ItemChildTypesData) gcedr.getData((new IdPath(CoverElementUtil.getIdPath(_iceParent),_id)).toIdPathData());
      }
      catch(IOException ioe)
       {
        // Checked failures are rethrown as the unchecked ModelFatalError, carrying a code for the
        // cause.
        throw new ModelFatalError(ModelFatalError.IO_ERROR);
       }
      catch (SnErrorException snee)
       {
        throw new ModelFatalError(ModelFatalError.SN_ERROR);
       }
     } 
    // Clearing happens only after a successful fetch. If a ModelFatalError is thrown, the previous
    // bucket types stay in place.
    _vecOfBucketType.removeAllElements();
    for(int i = 0; i < ictd.arOfBucketType.length; i++)
     {
      // Each bucket type is built from its name alone, with this item type as parent.
      _vecOfBucketType.addElement(new BucketType(this,ictd.arOfBucketType[i].sName));
     }
   } 

  /**
   * This method is used for debugging.*/
  public String getReference()
   {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append(getName());
    sbuf.append(" Id:").append(getId());
    sbuf.append(" Type:").append(getType());
    sbuf.append(" Description: ").append(getDescription());
    sbuf.append(" nBucketTypes: ").append(_vecOfBucketType.size());
    sbuf.append(" Parent: ").append(_iceParent.getName());
    return sbuf.toString();
   }

  /**
   * This method is used for debugging.*/
  public String getReferenceKey()
   {
    return new StringBuffer()
     .append("ITEM_TYPE").append(" id:").append(_id).append(" in ")
     .append(_iceParent.getReferenceKey()).toString();
   }
 }
