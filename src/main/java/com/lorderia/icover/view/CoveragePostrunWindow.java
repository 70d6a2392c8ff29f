/*
 * A view-only coverage window tied to a PostrunCross whose selection model drives the window. A
 * listener closes the window through Coverage once the cross's selection becomes null. The static
 * openPostrunDialog shows PostrunCrossDialog on the Swing event thread and returns its answer.
 * createNew and newCross use it with a fresh cross and only build the window or swap the model
 * when the answer is true. Replacing or disposing the window resets the previous cross.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.model.PostrunCross;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CoveragePostrunWindow extends CoverageViewOnlyWindow
{

	private PostrunCross 	_model;

	protected CoveragePostrunWindow (Point location, PostrunCross data)
	{
		super (data.getSelectionModel(), location);
		setTitle ("Interactive Coverage");
		_model = data;
		_model.getSelectionModel().addCoverElementSelectionListener (new ICoverElementSelectionListener () {
			public void CoverElementSelectionChanged (CoverElementSelectionEvent evt)
				{	if (_model.getSelectionModel().getSelection() == null) Coverage.closeCoverageWindow (CoveragePostrunWindow.this);	}
		 	public void CoverElementFocusChanged (CoverElementSelectionEvent evt) {}
		});
	}

	public void doDispose ()
	{
		if (_model != null) _model.reset();
		super.doDispose ();
	}

	public PostrunCross getPostrunModel ()
	{
		return _model;
	}

	public void setModel (PostrunCross data)
	{
		if (_model != null) _model.reset();
		_model = data;
		// The new cross takes over the window's existing selection model instead of bringing its
		// own.
		data.setSelectionModel(_selection);
	}

	protected static boolean openPostrunDialog (final JFrame parent, final PostrunCross data, final boolean isNew)
	{
		// A one-element array lets the anonymous Runnable pass its answer back to this method.
		final Boolean result[] = new Boolean[1];
		Runnable runme = new Runnable() {
			public void run() {
				result[0] = new Boolean(PostrunCrossDialog.showDialog (parent, data, isNew));
			}
		};

		// must run in Swing's Event Dispatcher...
		if (SwingUtilities.isEventDispatchThread())
			runme.run();
		else
		   try { javax.swing.SwingUtilities.invokeAndWait (runme); } catch (Exception e) {}
		return result[0].booleanValue();
	}

	public void openPostrunDialog ()
	{
		CoveragePostrunWindow.openPostrunDialog (this, _model, false);
	}

	public static CoveragePostrunWindow createNew (Point loc)
	{
		PostrunCross data = Manager.newPostrunCross();
		if (CoveragePostrunWindow.openPostrunDialog (null, data, true))
			return new CoveragePostrunWindow (loc, data);
		else
			return null;
	}

	public static CoveragePostrunWindow createWithCross (Point loc, PostrunCross data)
	{
		return new CoveragePostrunWindow (loc, data);
	}

	public void newCross ()
	{
		PostrunCross data = Manager.newPostrunCross();
		if (CoveragePostrunWindow.openPostrunDialog (null, data, true))
			setModel(data);
	}
}
