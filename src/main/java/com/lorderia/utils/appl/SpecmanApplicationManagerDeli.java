/*
 * Registers a local sni_remote_appl object under a name with a remote application manager. The
 * manager is found through Snorb by the fixed name below and cached in a static field after the
 * first lookup.
 */
package com.lorderia.utils.appl;

import com.lorderia.utils.appl.gencode.sni_remote_appl;
import com.lorderia.utils.appl.gencode.sni_remote_appl_manager;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;

public class SpecmanApplicationManagerDeli implements IDebugMode {
	public static final String SPECMAN_REMOTE_APPL_MANAGER_NAME = "SPECMAN_REMOTE_APPL_MANAGER";

	private static sni_remote_appl_manager __specmanRemoteApplManager = null;

	/**
	 * Looks the manager up only while the cached field is null, so if a lookup yields null the
	 * next call tries again.
	 */
	private static sni_remote_appl_manager getSpecmanRemoteApplManager() {
		if (__specmanRemoteApplManager == null) {
			__specmanRemoteApplManager = (sni_remote_appl_manager) Snorb
					.lookupService(sni_remote_appl_manager.DESCRIPTOR,
							SPECMAN_REMOTE_APPL_MANAGER_NAME);
		}

		return __specmanRemoteApplManager;
	}

	public static void registerApplicationAsRemote(sni_remote_appl applSvc,
			String name) {
		sni_remote_appl_manager applMgr = SpecmanApplicationManagerDeli
				.getSpecmanRemoteApplManager();

		try {
			applMgr.add(applSvc, name);
		} catch (OrbException oExc) {
			System.err.println("orb exception ");
		}
	}
}
