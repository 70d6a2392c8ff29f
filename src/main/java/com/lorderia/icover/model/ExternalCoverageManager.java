/*
 * Lazily created singleton that loads external coverage records from a service looked up through
 * Snorb, once, in its constructor, and keeps them in a Hashtable keyed by id. The service handle
 * is also looked up on first use and then reused. The static getters all go through getInstance,
 * so the first such call triggers the service query. On an OrbException an error dialog is shown
 * and the table stays null.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.model.gencode.sn_jcvr_external_properties;
import com.lorderia.icover.model.gencode.sni_e_jcvr_external_service;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.util.SnOptionPane;

import java.util.Enumeration;
import java.util.Hashtable;

public class ExternalCoverageManager implements IDebugMode
{
	private Hashtable _hashOfExternalCoverage;
	private sni_e_jcvr_external_service _eJcvrExternalService;
 
	private static ExternalCoverageManager __instance=null;
 	public static String SERVICE_NAME="ECOVEXTERNAL";		// Name of the looked-up service

	/** returns the instance of this class */
    public static ExternalCoverageManager getInstance()
    {
        // The instance is created on the first call and kept even if loading failed, so a failed
        // load is never retried.
        if (__instance==null )
		{
        	__instance = new ExternalCoverageManager();
        }
        return __instance;
    }
    
    /** returns the instance of sni_e_jcvr_external_service */
    public static sni_e_jcvr_external_service getExternalJcvrEService()
    {
         return getInstance().internalGetExternalJcvrEService();
    }

    private sni_e_jcvr_external_service internalGetExternalJcvrEService()
    {
        if (_eJcvrExternalService==null)
        {
			// Looked up only while the field is null, so one lookup serves all later calls.
			_eJcvrExternalService = (sni_e_jcvr_external_service)Snorb.lookupService(sni_e_jcvr_external_service.DESCRIPTOR,SERVICE_NAME);
        }
        return _eJcvrExternalService;
    }

	private ExternalCoverageManager()
	{
		sn_jcvr_external_properties[]     lst_external_coverage;
		int                             len;

		try 
		{
			lst_external_coverage = internalGetExternalJcvrEService().get_external_coverage().lst_external_coverage;
		}
		catch (OrbException e)
		{
			SnOptionPane.showMessageDialog(null,"Can not get external coverage information","External Coverage Menager",SnOptionPane.ERROR_MESSAGE);	
			return;
		}
		len = lst_external_coverage.length;
		// With an empty list no table is created, so later lookups behave as after a failed load.
		if (len > 0)
		{
			_hashOfExternalCoverage = new Hashtable(len);
			for (int i = 0; i < len; i++)
			{
				sn_jcvr_external_properties external_properties = lst_external_coverage[i];
				ExternalCoverage externalCoverage = new ExternalCoverage(external_properties);
				// Ids are boxed as Integer keys; records that share an id overwrite each other, so
				// the last one in the list wins.
				Integer integer = new Integer(externalCoverage.getId());
				_hashOfExternalCoverage.put(integer,externalCoverage);
			}
		}
		
	}
	

	/**
		returns a IExternalCoverage
		@param  externalCoverageId
		@throws NullPointerException
	 */
	public static IExternalCoverage getExternalCoverage(int externalCoverageId)
	throws NullPointerException 
	{
		IExternalCoverage result = getInstance().internalGetExternalCoverage( externalCoverageId );
		// An unknown id becomes a NullPointerException here; when the table is null,
		// internalGetExternalCoverage already throws NullPointerException, so both cases reach the
		// caller the same way.
		if ( result == null )
		{
			throw new NullPointerException(); 
		}
		else
			return result;
		
	}


	private  IExternalCoverage internalGetExternalCoverage( int externalCoverageId )
	{
			return ((IExternalCoverage)	_hashOfExternalCoverage.get(new Integer(externalCoverageId)));
	}
	
	/**
		returns all IExternalCoverage values.
	 */	
	    public static IExternalCoverage[] getAllExternalCoverage()
	{
        return getInstance().internalGetAllExternalCoverage();
    }
    
    private IExternalCoverage[] internalGetAllExternalCoverage()
	{
		// Returns null, not an empty array, when no table exists; the array order follows
		// Hashtable enumeration, not id order.
		IExternalCoverage[] arr = null;
		if (_hashOfExternalCoverage!=null)
		{
			arr = new IExternalCoverage[_hashOfExternalCoverage.size()];
			int i = 0;
			for(Enumeration enumeration = _hashOfExternalCoverage.elements(); enumeration.hasMoreElements(); ) 
			{
				Object obj = enumeration.nextElement();
				if ( obj != null )
				{
					arr[i] = (IExternalCoverage)obj;
				}
				i++;
			}	
			return arr;	
		}
		
		return arr;
	}

	

}
