package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.AbsThreeStageLazyContainer;
import com.lorderia.icover.model.ContainerEvent;
import com.lorderia.icover.model.ContainerEventListener;
import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.Id;
import com.lorderia.icover.model.Quality;
import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.reference.Reference;
import com.lorderia.utils.util.SnVector;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelListener;

/**
 * This is an abstract class for cover elements adaptors <br>
 *          The main objective of the adaptor is to create seperated layer<br>
 *          of edit on an underlying ICoverElement<br>
 *          The edit might be to filter some of the children <br>
 *          A cover element adaptor has all the ICoverElement behaviour <br>
 *          while it can introduce some changes in its own behaviour
 * @see com.lorderia.icover.model.ICoverElement
 */
public abstract class AbsCoverElementAdaptor 
        extends AbsThreeStageLazyContainer 
         implements ICoverElement, IReference {

    /** indicates whether the children were filled */
    protected boolean _isFilledChildren = false                ;

    /** the children of the adaptor */
    protected SnVector _vecOfChildren = new SnVector()      ;
    
    /** The element being adapted  */
    protected ICoverElement _element;
   
    
    /**
     * registerListener runs here, so originalNode must not be null. The adaptor stays subscribed
     * to the element from construction on.
     */
    public AbsCoverElementAdaptor( 
                    ICoverElement originalNode 
                  , ICoverElement parent) {

        super( parent );
        _element = originalNode;
        registerListener();
    } /* c'tor */

    AbsCoverElementAdaptor(    
            ICoverElement originalNode           
    ) {
        // The parent defaults to the element's own parent, so the adaptor takes the element's
        // place in the tree.
        this(originalNode, (ICoverElement) originalNode.getParent());
    } /* c'tor */

    /**
     * Actual leaf is determined by the adapted element
     */
    public boolean isContainerLeaf() { return getElement().isLeaf(); }

    /**
     * Adaptor is fetching children into the vector
     */
    protected abstract int fetchChildCount();

    /**
     * fetches the IDs of the children - for reference caching
     */
    protected abstract Vector fetchChildIds();


    /**
     * Each child object is cast to ICoverElement and wrapped by the subclass.
     */
    protected IContainer fetchChildNode(Object child, int index) {
        return getAdaptorChildNode((ICoverElement) child);
    }

    protected abstract IContainer getAdaptorChildNode(ICoverElement child);

    /**
     * Quality of the adapted element
     */
    public Quality getQuality() { return getElement().getQuality(); }
    
    /**
     * This component name as string
     */
    public String getName() { return getElement().getName(); }

    /**
     * This component description as string
     */
    public String getDescription() { return getElement().getDescription(); }

    
    /**
     * Test count of the adapted element
     */
    public int getTestCount() { return getElement().getTestCount(); }

    /**
     *
     * @see com.lorderia.icover.model.ICoverElement#getId()
     */
    public Id getId() { return getElement().getId(); }


    public void addContainerEventListener(ContainerEventListener l) {
        // The listener is added to both the element and the adaptor, so it hears events from
        // either. Removal mirrors this order.
        getElement().addContainerEventListener(l);
        super.addContainerEventListener(l);
    } /* addContainerEventListener */

    public void removeContainerEventListener(ContainerEventListener l) {
        getElement().removeContainerEventListener(l);
        super.removeContainerEventListener(l);
    } /* removeContainerEventListener */

    
    /**
     * TableModel delegation
     */
    public void addTableModelListener(TableModelListener l) {
        // Table listeners go to both the element and the adaptor, the same as container listeners.
        getElement().addTableModelListener(l);
        super.addTableModelListener(l);
    } /* addTableModelListener */


    /**
     * TableModel delegation
     */
    public void removeTableModelListener(TableModelListener l) {
        getElement().removeTableModelListener(l);
        super.removeTableModelListener(l);
    } /* removeTableModelListener */
    
    /**
     * TreeModel delegation
     */
    public void addTreeModelListener(TreeModelListener l) {
        // Tree listeners go to both the element and the adaptor, the same as container listeners.
        getElement().addTreeModelListener(l);
        super.addTreeModelListener(l);
    } /* addTreeModelListener */
    
    /**
     * TreeModel delegation
     */
    public void removeTreeModelListener(TreeModelListener l) {
        getElement().removeTreeModelListener(l);
        super.removeTreeModelListener(l);
    } /* removeTreeModelListener */


    ////////////////////////////////////////////////////////////////////////////
    //      Object's implementations                                          //
    ////////////////////////////////////////////////////////////////////////////

    /** 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof AbsCoverElementAdaptor) {
            // Two adaptors are equal when their elements are equal in either direction. An
            // asymmetric element equals still matches.
            if (   (!((AbsCoverElementAdaptor) o).getElement().equals(getElement())) 
                   && (!getElement().equals(((AbsCoverElementAdaptor) o).getElement())) ) 
                           return false;
            return true;
        } else if (o instanceof ICoverElement)
            return getElement().equals(o);
        else
            return false;
    } /* equals */
    
    ////////////////////////////////////////////////////////////////////////////
    //                      Change notifications                              //
    ////////////////////////////////////////////////////////////////////////////

    public void propertyChanged() { }

    /**
     * These notifications do nothing here. Children changes arrive through the listener added in
     * registerListener.
     */
    public void childrenChanged() { }

    public void subchildrenChanged(Object[] path) { }

    public void childrenSizeChanged() { }
    
    
    ////////////////////////////////////////////////////////////////////////////
    //                   Protected interface                                  //
    ////////////////////////////////////////////////////////////////////////////
    
    protected final ICoverElement getElement() { return _element; } /* getElement */
    
    protected void reset() {
        // Only the child count is reset. _isFilledChildren and _vecOfChildren keep their values.
        resetChildCount();
    }

    /** resets the child count when the adapted element's children change */
    protected void registerListener() {
        getElement().addContainerEventListener(new ContainerEventListener() {
            public void containerChanged(ContainerEvent event) {
                // Only children changes reset the adaptor. Property changes are not acted on.
                if (event.isChildrenChanged()) reset();
            } /* containerChanged */
        });
    }
    
    /**
     * Reference implementation
     * @see com.lorderia.utils.reference.IReference#getReference()
     */
    public String getReference() {
        // Summary text with grade, child count, description and test count, all taken through the
        // adapted element.
        return new StringBuffer( String.valueOf( getName() ) ).append( "  Grade: " ).append( getQuality()
             ).append( "  Count: "               ).append( getChildCount()
             ).append( "  Description: "         ).append( getDescription()
             ).append( "  Tests: "               ).append( getTestCount()
             ).toString();
    } /* getReference */
    
    /**
     * ReferenceKey implementation
     * @see com.lorderia.utils.reference.IReference#getReferenceKey()
     */
    public String getReferenceKey() {
        // The key comes from the adapted element, so two adaptors of one element share the same
        // key.
        return (new StringBuffer("ADAPTOR OF ")
                            .append(Reference.getKey(_element))
                            .toString());
    }

    private boolean iAmValid() {
        if ( ( null == _element ) ) { return( false ); }
        if ( ( null == _vecOfChildren ) ) { return( false ); }
        return( true );
    } /* iAmValid */
    

    
    ////////////////////////////////////////////////////////////////////////////
    //                         Debug methods                                  //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * retrieve the external kind inner id from the adaptor code
     */
    public abstract int getExternalKindId();
    
    
} /* class AbsCoverElementAdaptor */
