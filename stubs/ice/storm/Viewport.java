/*
 * Stand-in for ICEbrowser (ICEsoft, ice.storm.Viewport): a named place of the browser where pages are shown,
 * by its pilot.
 */
package ice.storm;

import ice.pilots.html4.ThePilot;

public class Viewport
{
	private StormBase _base;
	private String _name;
	private Pilot _pilot;

	Viewport(StormBase base, String name)
	{
		_base = base;
		_name = name;
		_pilot = new ThePilot(this);
	}

	public String getName()
	{
		return _name;
	}

	public Pilot getPilot()
	{
		return _pilot;
	}

	StormBase getBase()
	{
		return _base;
	}
}
