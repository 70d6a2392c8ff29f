/*
 * Holds three public integer components, r, g and b, with a no-argument constructor and one that
 * sets all three. It also exposes a static descriptor instance for the orb data layer.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_color_data implements IOrbObject {
	public int r;
	public int g;
	public int b;

	public sn_color_data() {
	}

	public sn_color_data(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public static final OrbDataDescriptor DESCRIPTOR = new sn_color_dataDescriptor();
}
