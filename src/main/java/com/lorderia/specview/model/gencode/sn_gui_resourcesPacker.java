/*
 * Writes sn_gui_resources as a fixed sequence: the five colours, then the three fonts, then
 * text_icon_mixed_mode and tab_size. Nested records go through DataHelper together with the
 * matching DESCRIPTOR, while the two ints are written directly. unpack reads the fields back in
 * exactly the same order into a new object, so the order of statements is the stream layout.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

public class sn_gui_resourcesPacker implements IOrbDataPacker {

	public IOrbObject getInner() {
		return _data;
	}

	/**
	 * Returns 0 once every field is written; an IOException from any write propagates and stops
	 * the sequence.
	 */
	public int pack(IDataOutputStream out) throws java.io.IOException {
		// The colours go in the order background, foreground, selection background, selection
		// foreground, cursor. This must match the reads in unpack, because moving one call shifts
		// every later field on the stream.
		DataHelper.writeData(
			out,
			_data.text_area_bg_color,
			sn_color_data.DESCRIPTOR);
		DataHelper.writeData(
			out,
			_data.text_area_fg_color,
			sn_color_data.DESCRIPTOR);
		DataHelper.writeData(
			out,
			_data.text_area_sel_bg_color,
			sn_color_data.DESCRIPTOR);
		DataHelper.writeData(
			out,
			_data.text_area_sel_fg_color,
			sn_color_data.DESCRIPTOR);
		DataHelper.writeData(
			out,
			_data.text_area_cursor_color,
			sn_color_data.DESCRIPTOR);
		// The fonts go in the order toolbar, menu, default, after all five colours.
		DataHelper.writeData(out, _data.toolbar_font, sn_font_data.DESCRIPTOR);
		DataHelper.writeData(out, _data.menu_font, sn_font_data.DESCRIPTOR);
		DataHelper.writeData(
			out,
			_data.default_font,
			sn_font_data.DESCRIPTOR);
		// The two plain ints come last, after every nested record.
		out.snWriteInt(_data.text_icon_mixed_mode);
		out.snWriteInt(_data.tab_size);
		return 0;
	}

	public int unpack(IDataInputStream in)
		throws java.io.EOFException, java.io.IOException {
		// Each call makes a new object, so a record returned earlier by getInner is left
		// unchanged.
		_data = new sn_gui_resources();
		// Each cast matches the descriptor passed in the same call; a read under the wrong
		// descriptor would fail the cast with ClassCastException.
		_data.text_area_bg_color =
			(sn_color_data) DataHelper.readData(
				in,
				sn_color_data.DESCRIPTOR);
		_data.text_area_fg_color =
			(sn_color_data) DataHelper.readData(
				in,
				sn_color_data.DESCRIPTOR);
		_data.text_area_sel_bg_color =
			(sn_color_data) DataHelper.readData(
				in,
				sn_color_data.DESCRIPTOR);
		_data.text_area_sel_fg_color =
			(sn_color_data) DataHelper.readData(
				in,
				sn_color_data.DESCRIPTOR);
		_data.text_area_cursor_color =
			(sn_color_data) DataHelper.readData(
				in,
				sn_color_data.DESCRIPTOR);
		_data.toolbar_font =
			(sn_font_data) DataHelper.readData(
				in,
				sn_font_data.DESCRIPTOR);
		_data.menu_font =
			(sn_font_data) DataHelper.readData(
				in,
				sn_font_data.DESCRIPTOR);
		_data.default_font =
			(sn_font_data) DataHelper.readData(
				in,
				sn_font_data.DESCRIPTOR);
		// Read last, mirroring the two writes that end pack.
		_data.text_icon_mixed_mode = in.snReadInt();
		_data.tab_size = in.snReadInt();
		return 0;
	}

	public boolean isNull() {
		return false;
	}

	/**
	 * Wraps an existing record for writing; sn_gui_resourcesDescriptor.makePacker uses this form.
	 */
	protected sn_gui_resourcesPacker(sn_gui_resources data) {
		_data = data;
	}
	/**
	 * Leaves _data null until unpack fills it, so getInner returns null before then.
	 */
	public sn_gui_resourcesPacker() {
	}

	private sn_gui_resources _data;

}
