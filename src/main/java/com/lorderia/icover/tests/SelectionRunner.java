/*
 * Background thread that selects coverage elements one by one in the active browser window. run()
 * uses the enumeration it was given, or else a ContainerIterator over the category root for
 * IItem.class, and skips elements failing the optional class filter. For each remaining element it
 * posts a SelectionTrigger to the event thread and waits on its private locker until the trigger
 * has selected and recorded the element. The root is selected last; then the external locker is
 * unlocked, or, if there is none, a completion dialog is shown.
 */
package com.lorderia.icover.tests;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.ContainerIterator;
import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.view.ICoverageBrowserWindow;
import com.lorderia.utils.debug.Profiler;
import com.lorderia.utils.reference.Reference;
import com.lorderia.utils.thread.ILockable;
import com.lorderia.utils.thread.Locker;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnOptionPane;

import java.util.Enumeration;

import javax.swing.SwingUtilities;

public class SelectionRunner extends Thread implements ISpecman {
    	
	/**
	 * makeSelection resets this before each post and blocks in lock() until the trigger unlocks
	 * it.
	 */
	private ILockable _locker = new Locker();
	private Class _classToShow;
	private boolean _bUseDelay;
	private TestDoneMessage _testDoneMessage = new TestDoneMessage();
	private ILockable _lockerExternal;
	private Enumeration _enum;
	private static SelectionRunner _theSelectionRunner = null;
	private static final int RUNNER_DELAY = 500; 
	
	private SelectionRunner() {
		_bUseDelay = false;
	}
	private SelectionRunner(Class classToShow) {
		this();
		_classToShow = classToShow;
	}
	public static void test() {
	      new SelectionRunner().start();
	    }

	
	public static void test(Class classToShow) {
		new SelectionRunner(classToShow).start();
	}
	
	/**
	 * AbsScenario passes its own locker here and blocks on it until run() unlocks it; bUseDelay
	 * adds a 500 ms pause after each selection.
	 */
	public static void test(Class classToShow, ILockable lockerExternal, boolean bUseDelay) {
		    SelectionRunner theSelectionRunner = new SelectionRunner(classToShow);
		    theSelectionRunner._lockerExternal = lockerExternal;
		    theSelectionRunner._bUseDelay = bUseDelay;
		    theSelectionRunner.start();
	}
	
	/**
	 * This runner has no class filter, so every element of the enumeration is selected.
	 */
	public static void test(Enumeration enumerationToTest, ILockable lockerExternal, boolean bUseDelay) {
	    SelectionRunner theSelectionRunner = new SelectionRunner();
	    theSelectionRunner._lockerExternal = lockerExternal;
	    theSelectionRunner._bUseDelay = bUseDelay;
	    theSelectionRunner._enum = enumerationToTest;
	    theSelectionRunner.start();
	}

	
    public static void test(ILockable lockerExternal, boolean bUseDelay) {
        SelectionRunner theSelectionRunner = new SelectionRunner();
        theSelectionRunner._lockerExternal = lockerExternal;
        theSelectionRunner._bUseDelay = bUseDelay;
        theSelectionRunner.start();
    }	
    public void run() {
			Enumeration iterator;
			
			final ICategory categoryRoot = Manager.getCategoryRoot();
			 
		    if (_enum == null) iterator = new ContainerIterator(categoryRoot,IItem.class);
		    else iterator = _enum;

			Profiler.addStatistics("Startint test runner, delay = " + (_bUseDelay ? RUNNER_DELAY : 0));
			
			int nTotal = 0, nTemp = 0;
			while (iterator.hasMoreElements()) {
				nTotal++;
				ICoverElement theCoverElement = (ICoverElement) iterator.nextElement();
	
				// nTotal counts every node returned, nTemp only those passing the filter; both go
				// into the closing Profiler entry.
				if (_classToShow != null && _classToShow.isInstance(theCoverElement) == false) continue; 
				nTemp++;
				
				makeSelection(_locker, theCoverElement);
			}
			// The root is selected after the walk and is not counted in nTemp or nTotal.
			makeSelection(_locker, categoryRoot);
				
			Profiler.addStatistics("Finished test runner, had " + nTemp + " iterations out of " + nTotal + " nodes");
			// Yields, for example, "Completed All Selection Test", or the fully qualified class
			// name in place of "All".
			_testDoneMessage.setText((_classToShow == null ? "All" : _classToShow.getName()) + " Selection");

			if (_lockerExternal != null)
			    _lockerExternal.unlock();
			else
			    SwingUtilities.invokeLater(_testDoneMessage);

		}
    // selects the element on the event thread and waits until the selection is done
    private void makeSelection(ILockable internalLocker, final ICoverElement cCoverElement) {
    	internalLocker.reset();      
    	SwingUtilities.invokeLater(new SelectionTrigger(internalLocker, cCoverElement));

    	// Returns only after SelectionTrigger has called unlock on the event thread; an interrupt
    	// merely ends the optional 500 ms sleep early.
    	internalLocker.lock();
		if (_bUseDelay == true) {
	    	try {
    			Thread.sleep(RUNNER_DELAY,0);
    		} catch (InterruptedException e) {
    		}
		}
		
    }
    
	private boolean iAmValid=true;	
	private class SelectionTrigger implements Runnable {
		ILockable _internalLocker;
		ICoverElement _theCoverElement;
		public SelectionTrigger(ILockable internalLocker, ICoverElement cCoverElement) {
			_internalLocker = internalLocker;
			_theCoverElement = cCoverElement;
		}
	    /**
	     * Needs an ICoverageBrowserWindow as the active window, since the cast is unchecked; the
	     * element is recorded with Reference before the waiting runner is released.
	     */
	    public void run() { 
			((ICoverageBrowserWindow)Coverage.getActiveWindow())
				.getBrowserSelectionModel()
				.setSelection(_theCoverElement);
			Reference.putReference(_theCoverElement);

			_internalLocker.unlock();

	    }
	}	
   
	
	private class TestDoneMessage implements Runnable {
		private String _sText = "";
		public void setText(String sText) {
			_sText = sText;
		}
	    public void run() { 
			SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(),"Completed " + _sText+ " Test",
	                "Testing",SnOptionPane.INFORMATION_MESSAGE);
	    }

	}

public boolean isValid() {
	return iAmValid;
}

}
