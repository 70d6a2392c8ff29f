/*
 * Keeps static, lazily filled caches of the Specview service handle and its socket data.
 * getService looks the service up through Snorb by name on first use and keeps the handle.
 * getSpecviewPort and getSpecviewHost fetch the socket record from that service once, then answer
 * from the cached record. A failed fetch throws IllegalStateException and leaves the cache null,
 * so the next call tries the fetch again.
 */
package com.lorderia.specview.model;

import com.lorderia.specview.model.gencode.sn_specview_socket_data;
import com.lorderia.specview.model.gencode.sni_specview_service;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;

/**
 *<b>
 * Class which connects to the service.
 *</b>
 */
public class SpecviewServiceModel implements IDebugMode {

	private static final String 
		SPECVIEW_SERVICE_NAME = "SPECVIEW_SERVICE";
	/**
	 * Service handle cached after the first lookup.
	 */
	private static sni_specview_service __specviewService;
	/**
	 * Socket record fetched once from the service; null until the first successful fetch.
	 */
	private static sn_specview_socket_data __SpecviewSocketData = null;

	public static sni_specview_service getService( ) {
		if (__specviewService == null) {
			__specviewService = (sni_specview_service) 
				Snorb.lookupService(
					sni_specview_service.DESCRIPTOR, 
					SPECVIEW_SERVICE_NAME);
		}
		return __specviewService;
	}
	
	/**
	 * Turns the checked OrbException into an unchecked IllegalStateException that keeps the
	 * original as its cause.
	 */
	private static void updateSpecviewSocket() {
		if ( __SpecviewSocketData == null ) {
			try {
				__SpecviewSocketData = getService().get_specview_specview_socket_data();
			} catch  (OrbException e) {
				System.err.println("orb exception !");
				throw new IllegalStateException("Specview socket data unavailable", e);
			}
		}
	}
	
	/**
	 * Both getters fill the cache on demand and then read the record's fields.
	 */
	public static int getSpecviewPort( ) {
		if ( __SpecviewSocketData == null ) {
			updateSpecviewSocket();
		}
		return __SpecviewSocketData.n_port;
	}
	
	public static String getSpecviewHost( ) {
		if ( __SpecviewSocketData == null ) {
			updateSpecviewSocket();
		}
		return __SpecviewSocketData.s_host;
	}
	
}
