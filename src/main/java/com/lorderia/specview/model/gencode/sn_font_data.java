/*
 * Record of a font's name, style and size, linked through DESCRIPTOR to sn_font_dataDescriptor and
 * from there to sn_font_dataPacker.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_font_data implements IOrbObject {
	public String s_name;
	public int n_style;
	public int n_size;

	public sn_font_data() {
	}

	public sn_font_data(String name, int style, int size) {
		s_name = name;
		n_style = style;
		n_size = size;
	}

	/**
	 * One shared descriptor instance; sn_gui_resourcesPacker passes it to DataHelper for its three
	 * font fields.
	 */
	public static final OrbDataDescriptor DESCRIPTOR = new sn_font_dataDescriptor();
}
