/*
 * Base class for scripted coverage scenarios. A subclass's run() chains steps that set a test
 * context, drive the active coverage window through named actions or script commands, walk the
 * category tree recording each element with Reference, and select elements through
 * SelectionRunner. Swing work is posted to the event dispatch thread. When a step is called from
 * another thread, it waits with invokeAndWait and, for actions and commands, also until Manager
 * stops reporting busy. Progress goes to an optional SnProgressDialog; parameters come from
 * setParams and are read through getParam and isParam.
 */
package com.lorderia.icover.tests;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.ContainerIterator;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IIteratorSkipFactor;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.view.CoverageWindow;
import com.lorderia.icover.view.ICoverageBrowserWindow;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.utils.action.IAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.reference.Reference;
import com.lorderia.utils.thread.Locker;
import com.lorderia.utils.ui.view.SnProgressDialog;
import com.lorderia.utils.util.SnCommandLine;
import com.lorderia.utils.util.SnVector;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public abstract class AbsScenario implements Runnable, IDebugMode {
	/**
	 * Null unless run(SnProgressDialog) was used; every progress helper checks it, so a scenario
	 * started through plain run() reports nothing but still runs.
	 */
	protected SnProgressDialog _progress;
	protected String _sParams;	
	protected Hashtable _hashParams;  
	
	/**
	 * The dialog is stored before delegating so that every progress call made during the
	 * subclass's run() reaches it.
	 */
	public void run(SnProgressDialog dlg) {
		_progress = dlg;
		run();
	}
	
	/**
	 * A null string leaves the previous map untouched, so if setParams never received a string,
	 * getParam returns null and isParam returns false.
	 */
	public void setParams(String params) {
		_sParams = params;
		if (_sParams != null) 
		    _hashParams = SnCommandLine.parseKeyValueParams('+', params);
	}
	public abstract void run(); 


	protected void startProgressTask(String action) { 
		if (_progress != null) _progress.setAction(action);
    }
	
	protected void startProgressTask(String action, int nSteps) { 
		if (_progress != null)	_progress.startTask(nSteps, action);
    }


	protected void advanceProgressTask(int nSteps) { 
		if (_progress != null) _progress.advanceTask(nSteps);
    }
	/**
	 * Only replaces the action text, the same as startProgressTask(String); the step count moves
	 * only through advanceProgressTask(int).
	 */
	protected void advanceProgressTask(String action) { 
		if (_progress != null) _progress.setAction(action);
    }
	protected void endProgressTask() { 
		if (_progress != null)	_progress.endTask();
    }
	
	

	/**
	 * Does nothing when there is no active window or when that window has no action of this name.
	 */
	protected void invokeCoverageWindowAction(String action) {
		IAction  coverageWindowAction = findCoverageAction(action);
		if (coverageWindowAction != null) {
			invokeSwingAction(coverageWindowAction);
		}
	}
	
	/**
	 * Called off the event thread, it blocks until the action has run and then until Manager is no
	 * longer busy; an InvocationTargetException or an interruption is dropped and the scenario
	 * carries on. Called on the event thread, the action runs inline with no busy wait.
	 */
	protected void invokeSwingAction(final Action action) {
		startProgressTask("Invoking action: Name");
		Runnable r = new Runnable() {
	        public void run() {
	             // run the swing action event with null since the method 
	             // actionPerformed should usually not need the
	             // parameter, however, this is risky since the ActionEvent is
	             // always ignored (if being assumed to be non-null)
	             action.actionPerformed(null);
	        }
		};
	     if (SwingUtilities.isEventDispatchThread() == false) {
		     try {
				SwingUtilities.invokeAndWait(r);
				awaitNotBusy();
			} catch (InvocationTargetException e) {
			} catch (InterruptedException e) {
			}
	         
	     } else {
	         r.run();
	     }
		
	}
	
	protected final void invokeScriptCommand(String command) {
		invokeScriptCommand(command,null);
	}
	
	protected void invokeScriptCommand(final String command, final String params) {
		// Without an active window the command is dropped before any progress text appears; with
		// params null the label reads, for example, "Command: clear data (null)".
		if (Coverage.getActiveWindow() == null) return;  // we have no active window
		startProgressTask(new StringBuffer("Command: ").append(command).append(" (").append(params).append(")").toString());
		Runnable r = new Runnable() {
	        public void run() {
	        	// the first action of the active window that takes the command runs it
	        	SnVector vecOfActions = Coverage.getActiveWindow().getCoverageWindowActions().getVecOfActions();
	        	for (int i = 0; i < vecOfActions.size(); i++) {
	        		IAction action = (IAction) vecOfActions.elementAt(i);
	        		if (action.isScriptCommand(command)) {
	        			action.doScriptCommand(command, params);
	        			return;
	        		}
	        	}
	        }
		};
	     if (SwingUtilities.isEventDispatchThread() == false) {
	     try {
			SwingUtilities.invokeAndWait(r);
			awaitNotBusy();
	    } catch (InvocationTargetException e) {
	    } catch (InterruptedException e) {
	    }
	     
	     } else {
	         r.run();
	     }
		
	}
	
	/** waits for the busy operations the step started (a read or clear and the model's refresh): the next step records the state after it */
	private static void awaitNotBusy() throws InterruptedException {
		while (Manager.getBusyStatus().isBusy()) Thread.sleep(20);
	}

	/**
	 * Selects only when the active window is a browser window, and otherwise does nothing; unlike
	 * commands, it does not wait for Manager's busy state.
	 */
	protected void selectElement(final ICoverElement element) {
		Runnable r = new Runnable() {
	        public void run() {
	        	if (Coverage.getActiveWindow() instanceof ICoverageBrowserWindow) {
	        		((ICoverageBrowserWindow) Coverage.getActiveWindow()).getBrowserSelectionModel()
	        				.setSelection(element);  
	        	}
	        }
		};
	     if (SwingUtilities.isEventDispatchThread() == false) {
	         try {
				SwingUtilities.invokeAndWait(r);
			} catch (InvocationTargetException e) {
			} catch (InterruptedException e) {
			}
	     } else {
	         r.run();
	     }
		
	}
	private void runSelection(final Enumeration enumToTest, final Class classToShow) {
		final Locker mainLocker = new Locker();
		// an enumeration passed in takes precedence; otherwise the runner
		// walks the whole tree, filtered by classToShow

		if (enumToTest != null) {
			SelectionRunner.test(enumToTest, mainLocker, false);
		} else {
			SelectionRunner.test(classToShow, mainLocker, false);
		}
		mainLocker.lock(); // will be unlocked when selectionRunner has completed it's task
		endProgressTask();
	}
	protected void runSelectAll() {
		startProgressTask("Selecting All Elements");
		runSelection(null,null);
	}
	
	/**
	 * Only IItem elements of the visible tree are handed to the runner, with the three counts as
	 * skip factors for groups, items and buckets; the class passed on is null, so the runner does
	 * not filter them again.
	 */
	protected void runSelect(int nGroupSkip, int nItemSkip, int nBDSkip) {
		startProgressTask("Selecting Elements with Skip");
		Enumeration theIterator = makeVisibleIterator(nGroupSkip, nItemSkip, nBDSkip, IItem.class);
		runSelection(theIterator,null);
	}
	
	/**
	 * The runner's own iterator over the root is built for IItem.class, and each element it yields
	 * is then also tested with IGroup.isInstance.
	 */
	protected void runSelectGroups() {
		startProgressTask("Selecting All Groups");		
		runSelection(null,IGroup.class);
	}
	protected void runSelectItems() {
		startProgressTask("Selecting All Items");		
		runSelection(null,IItem.class);
	}
	
	protected void setContext(String context) {
		startProgressTask(new StringBuffer("Context: ").append(context).toString());
		Reference.setTestContext(context);
	}

	/**
	 * Progress restarts as a 20-step task at the first element and whenever i is a multiple of 20.
	 * Because i is incremented before the advance, the step is i modulo 20: 2 after the first
	 * element, and 0 after the nineteenth, when i reaches 20.
	 */
	private void iterateModels(Enumeration theEnum) {
		startProgressTask("Iterating through all elements",1);
		final int NUM_ELEM_TO_ADVANCE = 20;
		int i = 1;
		while (theEnum.hasMoreElements()) {
			if (i == 1 || i % NUM_ELEM_TO_ADVANCE == 0) 
				startProgressTask("",NUM_ELEM_TO_ADVANCE);

			ICoverElement element = (ICoverElement) theEnum.nextElement();
			Reference.putReference(element);
			advanceProgressTask(new StringBuffer("Element #").append(i++).append(" ").append(element.getName()).toString());
			advanceProgressTask(i % NUM_ELEM_TO_ADVANCE);
		}	
		endProgressTask(); 

	}
	
	protected void iterateBaseModels() {
		iterateModels(makeBaseIterator());	
	}

	protected void iterateBaseModels(int nGroupSkip,int nItemSkip, int nBDSkip) {
		iterateModels(makeBaseIterator(nGroupSkip,nItemSkip,nBDSkip));
	}

	protected void iterateVisibleModels() {
		iterateModels(makeVisibleIterator());	
	}
	protected void iterateVisibleModels(int nGroupSkip,int nItemSkip, int nBDSkip) {
		iterateModels(makeVisibleIterator(nGroupSkip,nItemSkip,nBDSkip));	
	}


	
	private Enumeration makeIterator(ICoverElement category, int nGroupSkip, int nItemSkip, int nBDSkip,Class classToShow ) {
		return makeIterator(category,nGroupSkip,nItemSkip,nBDSkip,classToShow,false); // default is no selection iterator
	}
	// note that a null classToShow will show all nodes in the tree
	private Enumeration makeIterator(ICoverElement category, final int nGroupSkip, final int nItemSkip, final int nBDSkip, final Class classToShow, boolean bMakeSelectionIterator ) {
		Enumeration theIterator;
		// first make the factor so that we can use it in any type of iterator
		IIteratorSkipFactor theFactor = new IIteratorSkipFactor() {	
			// IGroup is tested first, so a class assignable to both IGroup and IItem gets the
			// group factor; a class that is none of the three gets 1, as do all three when
			// makeIterator(category) passes 1, 1, 1.
			public int getSkipFactor(Class targetClass) {
				if (IGroup.class.isAssignableFrom(targetClass)) return nGroupSkip; 
				else if (IItem.class.isAssignableFrom(targetClass)) return nItemSkip; 
				else if (IBucket.class.isAssignableFrom(targetClass)) return nBDSkip;
				else return 1;

		 }
		};
        // a selection iterator also selects each element it returns
		// in the active browser window
		if (bMakeSelectionIterator == true) {
			if (classToShow == null) {
		    	theIterator = new SelectionIterator(this, category,theFactor );
			} else { 
				theIterator = new SelectionIterator(this, category, classToShow, theFactor );						
			}
		} else { // regular container iterator
			if (classToShow == null) {
		    	theIterator = new ContainerIterator(category,theFactor );
			} else { 
				theIterator = new ContainerIterator(category, classToShow, theFactor );						
			}
			
		}
		return theIterator;
		
	}
	private Enumeration makeIterator(ICoverElement category) {
		return makeIterator(category,1,1,1,null);
	}
	protected Enumeration makeBaseIterator() {
		// make an iterator starting from the base of the tree - categoryRoot and return all nodes
		final ICoverElement categoryRoot = Manager.getCategoryRoot();
		return makeIterator(categoryRoot);
	}

    // return an iterator starting from the base of the tree - categoryRoot and return all nodes. 
   	protected Enumeration makeBaseIterator(int nGroupSkip,int nItemSkip, int nBDSkip) {
   		final ICoverElement categoryRoot = Manager.getCategoryRoot();
   		return makeIterator(categoryRoot,nGroupSkip,nItemSkip,nBDSkip,null);
   	}

   	protected Enumeration makeBaseIterator(int nGroupSkip,int nItemSkip, int nBDSkip, Class classToShow) {
   		final ICoverElement categoryRoot = Manager.getCategoryRoot();
   		return makeIterator(categoryRoot,nGroupSkip,nItemSkip,nBDSkip,classToShow);
   	}

	/**
	 * Starts from the active window's model when that window is a CoverageWindow; any other
	 * window, or none, falls back to the category root.
	 */
	protected Enumeration makeVisibleIterator() {
		ICoverElement visibleCategory = Manager.getCategoryRoot();
		if (Coverage.getActiveWindow() instanceof CoverageWindow) {
		   visibleCategory = ((CoverageWindow)Coverage.getActiveWindow()).getModel();
		} 
		return makeIterator(visibleCategory);
	}
	
	protected Enumeration makeVisibleIterator(int nGroupSkip,int nItemSkip, int nBDSkip) {
		ICoverElement visibleCategory = Manager.getCategoryRoot();
		if (Coverage.getActiveWindow() instanceof CoverageWindow) {
		   visibleCategory = ((CoverageWindow)Coverage.getActiveWindow()).getModel();
		} 
		return makeIterator(visibleCategory,nGroupSkip,nItemSkip,nBDSkip,null);
	}
	protected Enumeration makeVisibleIterator(int nGroupSkip,int nItemSkip, int nBDSkip, Class classToShow) {
		ICoverElement visibleCategory = Manager.getCategoryRoot();
		if (Coverage.getActiveWindow() instanceof CoverageWindow) {
		   visibleCategory = ((CoverageWindow)Coverage.getActiveWindow()).getModel();
		} 
		return makeIterator(visibleCategory,nGroupSkip,nItemSkip,nBDSkip,classToShow);
	}
	/**
	 * The bucket skip is fixed at 1 and only IItem elements are returned; each nextElement call
	 * also selects the returned element, which lets a loop act on one item at a time.
	 */
	protected Enumeration makeSelectionIterator(int nGroupSkip, int nItemSkip) {
		ICoverElement visibleCategory = Manager.getCategoryRoot();
		if (Coverage.getActiveWindow() instanceof CoverageWindow) {
		   visibleCategory = ((CoverageWindow)Coverage.getActiveWindow()).getModel();
		} 
		return makeIterator(visibleCategory,nGroupSkip,nItemSkip,1,IItem.class,true);
	}
	protected Enumeration makeSelectionIterator() {
		return makeSelectionIterator(1,1);
	}
	protected String getParamString() {
		return _sParams;
	}
	/**
	 * Returns null both when no map was parsed and when the key is absent; callers in this package
	 * pass keys with a leading '+'.
	 */
	protected String getParam(String paramName) {
		if (_hashParams != null) {
		  return (String) _hashParams.get(paramName);
		}
		else return null;
		
	}
	/**
	 * True only when a map exists and holds a non-null value for the key.
	 */
	protected boolean isParam(String paramStr) {
		if (_hashParams != null) {
		  if (_hashParams.get(paramStr) == null) return false;
		  else return true;
		} else return false;

	}

    private IAction findCoverageAction(String swingActionName) {
    	ICoverageWindow icw = Coverage.getActiveWindow();
    	if (icw == null) return null;
    	return icw.getAction(swingActionName);
    	
    }


    /**
     * Selection is a side effect of nextElement, not of hasMoreElements; off the event thread,
     * selectElement blocks until the selection call returns.
     */
    protected static class SelectionIterator extends ContainerIterator {
		private AbsScenario _scenario;
		
		SelectionIterator(AbsScenario scenario, IContainer container, IIteratorSkipFactor skipFactor) {
			super(container,skipFactor);
			_scenario = scenario;
		}
	    SelectionIterator(AbsScenario scenario, IContainer container, Class c, IIteratorSkipFactor skipFactor) {
			super(container,c, skipFactor);
			_scenario = scenario;
		}
		public Object nextElement() {
			Object sObj = super.nextElement();
			if (sObj instanceof ICoverElement) {
			  ICoverElement iCoverElement = (ICoverElement)sObj;
			  _scenario.selectElement(iCoverElement);
			}	        
			return sObj;
		}
		
	}

}
