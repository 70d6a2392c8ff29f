package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.DefaultContainerTreeModel;
import com.lorderia.icover.model.ICoverElement;

import java.util.Vector;

/** <p>Tree model that treats nodes of the registered classes as leaves. Basically
 *  it overrides the isLeaf method of the defaultModel to make the pruning
 * </p>
 */
public class PrunedCoverElementTreeModel extends DefaultContainerTreeModel
{
   /**
    * Classes whose instances are shown as leaves. Each class is held at most once.
    */
   private Vector   vecOfClass  = new Vector();

   public PrunedCoverElementTreeModel(ICoverElement e)
   {
      super(e); // create the default container model
   }

   public PrunedCoverElementTreeModel(ICoverElement e, Class cl)
   {
      super(e); // create the default container model
      this.internalSetAsLeaf(cl);
   }

    public void setAsLeaf(Class cl)
    {
       this.internalSetAsLeaf(cl);
    }

    protected void internalSetAsLeaf(Class cl)
    {
        // Registering the same class again has no effect.
        if(!vecOfClass.contains(cl))
            vecOfClass.addElement(cl);
    }

    public boolean isLeaf(Object node)
    {
       for(int i = 0 ; i < vecOfClass.size() ; i++)
       {
           // isInstance also matches subclasses and implementors of a registered interface. A null
           // node matches no class.
           if(((Class)vecOfClass.elementAt(i)).isInstance(node))
           {
              return true;
           }
       }
       // A node matching no registered class falls back to the default leaf rule.
       return super.isLeaf(node);
    }
}
