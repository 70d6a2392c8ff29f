package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

/** <p>Combines several selection models into one: the registered model holding the focus
 *  provides the common selection, and selection or focus changes in the registered models
 *  are broadcast to the listeners of this adaptor.
 * </p>
 */

public class MultiSelectionModelsAdaptor  implements ICoverElementROSelectionModel,
                                                     ISpecman,
                                                     ICoverElementSelectionListener
{
    // collection of registered model for the broadcast transfer
    private Vector  _vecOfSelectionModels = new Vector(3);
    // the registered selection model currently holding the focus
    private ICoverElementROSelectionModel _focusSelectionModel;
    // the selected element of the focused selection model
    private ICoverElement _selection;
    // listeners
    private Vector _listeners;
    // owner
    private Object _owner;


    // focus model and selection must be either both set or both unset
    private boolean iAmValid()
    {
        if(_focusSelectionModel == null && _selection != null)
            return false;
        if(_focusSelectionModel != null && _selection == null)
            return false;
        return true;
    }

    /**
     * Each model in the vector is registered in order, and this adaptor listens to it.
     */
    public MultiSelectionModelsAdaptor(Object owner, Vector vecOfSelectionModels)
    {
        _owner = owner;
        for(int k = 0 ; k < vecOfSelectionModels.size(); k++)
        {
            ICoverElementROSelectionModel selmodel = (ICoverElementROSelectionModel)
                                                   vecOfSelectionModels.elementAt(k);
           // add the selection model and glue it to the multiselection adaptor model
           this.internalAddSelectionModel(selmodel);
        }
    }

    public MultiSelectionModelsAdaptor(Object owner)
    {
        _owner = owner;
    }

    private void internalAddSelectionModel(ICoverElementROSelectionModel selmodel)
    {
        // Duplicates are not rejected; removeSelectionModel removes one occurrence per call.
        _vecOfSelectionModels.addElement(selmodel);

        // wire the selection model as a listener
        selmodel.addCoverElementSelectionListener(this);
    }

    public void removeSelectionModel(ICoverElementROSelectionModel selmodel)
    {
        // The listener is detached only if the model was actually registered.
        if(_vecOfSelectionModels.removeElement(selmodel))
        {
           // unwire the selection model as a listener
           selmodel.removeCoverElementSelectionListener(this);
        }
    }

    public void addSelectionModel(ICoverElementROSelectionModel selmodel)
    {
        this.internalAddSelectionModel(selmodel);
    }

    /** Return the common selection, reflecting the broadcast mode
     */
    public ICoverElement getSelection()
    {
        return _selection;
    }

    /** Remove the selection and the focus. Then put the focus and selections to null
     */
    public void clearSelection()
    {
        // The adaptor's state is cleared before the models are, so their selection callbacks find
        // no focused model and fire nothing here.
        _focusSelectionModel = null;
        _selection = null;
        for(int k = 0; k < _vecOfSelectionModels.size(); k++)
        {
            ICoverElementROSelectionModel selmodel = (ICoverElementROSelectionModel)
                                                   _vecOfSelectionModels.elementAt(k);
            selmodel.clearSelection();
        }
    }

    // ----------------- Focus management ---------
    public void setFocus()
    {
        // Only when no model has focus; the first registered model with a selection is asked to
        // take it. This method itself changes no field: the adaptor's state follows only the
        // models' callbacks.
        if(_focusSelectionModel == null)
        {
           // should move the focus on anyone who has a selection
           this.moveFocusToAnySelModel();
        }
    }


    /**
     * Moves the focus to the first other model holding a selection; does nothing when no model has
     * focus or no other model has a selection.
     */
    public void changeInternalFocus()
    {
        if(_focusSelectionModel != null)
        {
            for(int k = 0 ; k < _vecOfSelectionModels.size(); k++)
            {
               ICoverElementROSelectionModel selmodel = (ICoverElementROSelectionModel)
                                                      _vecOfSelectionModels.elementAt(k);
               if(selmodel != _focusSelectionModel && selmodel.getSelection() != null)
               {
                   selmodel.setFocus();
                   break;
               }
            }
        }
    }

    public void clearFocus()
    {
        // clear the focus from the elements
        _focusSelectionModel = null;
        _selection = null ;
        // As in clearSelection, the adaptor's state is cleared before the models are called back.
        for(int k = 0 ; k < _vecOfSelectionModels.size(); k++)
        {
            // clear the focus from the selection and the focus
            ICoverElementROSelectionModel selmodel = (ICoverElementROSelectionModel)
                                                   _vecOfSelectionModels.elementAt(k);
            selmodel.clearFocus();
        }
    }

    public boolean isFocus()
    {
        if(_focusSelectionModel == null)
          return false;
        return true;
    }

    protected void fireSelectionChangedEvent()
    {
        CoverElementSelectionEvent cses = new CoverElementSelectionEvent(this);

        if(_listeners != null)
        {
           // Add and remove replace the vector instead of changing it, so this reference stays
           // stable even if a listener registers or unregisters while events are fired.
           Vector curListeners = _listeners;
           int size = curListeners.size();
           for(int i = 0 ; i < size ; i++)
            ((ICoverElementSelectionListener)curListeners.elementAt(i)).CoverElementSelectionChanged(cses);
        }
    }

    //-----------------------------------------------
    public  synchronized void addCoverElementSelectionListener(ICoverElementSelectionListener listener)
    {
        // Copy the list in case we are in a fireListenerChange
        Vector v = (_listeners == null) ? new Vector(2): (Vector) _listeners.clone();
        // A listener already present is not added twice.
        if (!v.contains(listener))
        {
            v.addElement(listener);
           _listeners = v;
        }
    }

    public  synchronized void removeCoverElementSelectionListener(ICoverElementSelectionListener listener)
    {
        if (_listeners != null && _listeners.contains(listener))
        {
           Vector v = (Vector) _listeners.clone();
           v.removeElement(listener);
           _listeners = v;
        }
    }

    public boolean isValid()
    {
        return iAmValid();
    }

    // ----------------- implementation of ICoverElementSelectionListener
    // will receive events from the different models and transfer them to the centralized model
    // selection

    private void moveFocusToAnySelModel()
    {
        for(int k = 0 ; k < _vecOfSelectionModels.size(); k++)
        {
            ICoverElementROSelectionModel selmodel = (ICoverElementROSelectionModel)
                                                   _vecOfSelectionModels.elementAt(k);
            if(selmodel.getSelection() != null)
            {
                selmodel.setFocus();
                break;
            }
        }
    }

    /** implement the ICoverElementSelectionListener for MultiSelection
     */
    public void CoverElementSelectionChanged(final CoverElementSelectionEvent event)
    {
        ICoverElementROSelectionModel selModel = event.getSelectionModel();
        boolean modelChanged = false;

        if(_focusSelectionModel == selModel)
        {
            // this model is holding the focus
            ICoverElement transferedSelection = _focusSelectionModel.getSelection();
            if(_selection != transferedSelection)
            {
               modelChanged = true;
               // The focused model lost its selection, so the adaptor gives up the focus as well.
               if(transferedSelection == null)
               {
                  _focusSelectionModel = null;
                  _selection = null;
               }
               else
                 _selection = transferedSelection;
            }
        }
        else
        {
           // another model reports a selection: it takes over the focus
           ICoverElement transferedSelection = selModel.getSelection();
           // A model without focus that reports an empty selection is ignored.
           if(transferedSelection != null)
           {
              modelChanged = true;
              if(_focusSelectionModel != null)
              {
                  // clear the focus of the previous model
                  _focusSelectionModel.clearFocus();
              }
              _focusSelectionModel = selModel;
              _selection = transferedSelection;
           }
        }

        if(modelChanged)
        {
            this.fireSelectionChangedEvent();
        }
    }

    /** Tracks focus changes of the registered models
     */
    public void CoverElementFocusChanged(final CoverElementSelectionEvent event)
    {
        ICoverElementROSelectionModel selModel = event.getSelectionModel() ;
        boolean modelChanged = false;

        // Only a change in focus state counts; selection changes alone do not fire here.
        if(_focusSelectionModel == selModel)
        {
            // the model owning the focus has pinged on us
            if(! _focusSelectionModel.isFocus())
            {
                modelChanged = true;
                _focusSelectionModel = null;
                _selection = null;
            }
        }
        else
        {
            // the new model owning the focus may have new focus info
            if(selModel.isFocus())
            {
                modelChanged = true;
                if(_focusSelectionModel != null)
                {
                    // clear the original model focus
                    _focusSelectionModel.clearFocus();
                }
                _focusSelectionModel = selModel;
                _selection = selModel.getSelection();
            }
        }

        if(modelChanged)
            this.fireSelectionChangedEvent();
    }

    /**
     * Unlike the two callbacks above, this one always fires, even when nothing changed.
     */
    public void selectionOrFocusChanged(final CoverElementSelectionEvent event)
    {
        ICoverElementROSelectionModel selModel = event.getSelectionModel() ;

        if(_focusSelectionModel == selModel)
        {
            // the model owning the focus has pinged on us
            if(! _focusSelectionModel.isFocus())
            {
                _focusSelectionModel = null;
                _selection = null;
            }
            else
                _selection = _focusSelectionModel.getSelection();
        }
        else
        {
            // the new model owning the focus may have new focus info
            if(selModel.isFocus())
            {
                if(_focusSelectionModel != null)
                {
                    // clear the original model focus
                    _focusSelectionModel.clearFocus();
                }
                _focusSelectionModel = selModel;
                _selection = selModel.getSelection();
            }
        }

        this.fireSelectionChangedEvent();
    }

    public Object getOwner()
    {
        return _owner;
    }
}
