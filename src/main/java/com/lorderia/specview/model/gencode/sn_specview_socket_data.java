/*
 * Record of a port and host name, linked through DESCRIPTOR to sn_specview_socket_dataDescriptor
 * and from there to sn_specview_socket_dataPacker.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_specview_socket_data implements IOrbObject {
	public int n_port;
	public String s_host;

	public sn_specview_socket_data() {
	}

	public sn_specview_socket_data(int port, String host) {
		n_port = port;
		s_host = host;
	}

	/**
	 * One shared descriptor instance that ties this record to sn_specview_socket_dataDescriptor.
	 */
	public static final OrbDataDescriptor DESCRIPTOR = new sn_specview_socket_dataDescriptor();
}
