/*
 * Bundles five colours, three fonts and two ints into one record. Each colour and font is itself a
 * record with its own DESCRIPTOR, and sn_gui_resourcesPacker uses those descriptors when it writes
 * and reads the nested fields.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_gui_resources implements IOrbObject {
	public sn_color_data text_area_bg_color;
	public sn_color_data text_area_fg_color;
	public sn_color_data text_area_sel_bg_color;
	public sn_color_data text_area_sel_fg_color;
	public sn_color_data text_area_cursor_color;
	public sn_font_data toolbar_font;
	public sn_font_data menu_font;
	public sn_font_data default_font;
	public int text_icon_mixed_mode;
	public int tab_size;

	/**
	 * Leaves every reference null and both ints 0; sn_gui_resourcesPacker.unpack starts from this
	 * form.
	 */
	public sn_gui_resources() {
	}

	/**
	 * Arguments map one to one onto the fields in declaration order. References are stored as
	 * given, so the nested records are shared with the caller.
	 */
	public sn_gui_resources(
		sn_color_data textAreaBgColor,
		sn_color_data textAreaFgColor,
		sn_color_data textAreaSelBgColor,
		sn_color_data textAreaSelFgColor,
		sn_color_data textAreaCursorColor,
		sn_font_data toolbarFont,
		sn_font_data menuFont,
		sn_font_data defaultFont,
		int textIconMixedMode,
		int tabSize) {
		text_area_bg_color = textAreaBgColor;
		text_area_fg_color = textAreaFgColor;
		text_area_sel_bg_color = textAreaSelBgColor;
		text_area_sel_fg_color = textAreaSelFgColor;
		text_area_cursor_color = textAreaCursorColor;
		toolbar_font = toolbarFont;
		menu_font = menuFont;
		default_font = defaultFont;
		text_icon_mixed_mode = textIconMixedMode;
		tab_size = tabSize;
	}

	/**
	 * One shared descriptor instance that ties this record to sn_gui_resourcesDescriptor.
	 */
	public static final OrbDataDescriptor DESCRIPTOR = new sn_gui_resourcesDescriptor();
}
