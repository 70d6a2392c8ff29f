/*
 * Renders a bucket as one icon glyph followed by one name label per bucket on the path from the
 * outermost enclosing bucket down to the rendered one. On every preparePaint the path is rebuilt,
 * the glyph list grows or shrinks to match it and is reinstalled, and then the base class hands
 * out the data. Each BucketDimGlyph reads its name by index from the owner's shared _vecOfBuckets,
 * not from the value it is passed.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.utils.util.SnVector;

import java.awt.Font;

import javax.swing.SwingConstants;
import javax.swing.tree.TreeNode;

public class FullPathBucketLabelRenderer extends DefaultGlyphPanelRenderer {

	static class BucketDimGlyph extends FixedWidthLabelGlyph {
		private FullPathBucketLabelRenderer	owner;
		int		_nDim;
		Font 	_fontBold;
		Font 	_fontPlain;

		BucketDimGlyph(FullPathBucketLabelRenderer out, int nDim) {
			super(" - ", "HHHHHHHH", SwingConstants.LEFT, SimpleCoverElementRenderer.fontStandardDefault);
			owner	= out;
			owner	= out;
			_nDim	= nDim;

			_fontBold = new Font(getFont().getName(), Font.BOLD, getFont().getSize());
			_fontPlain = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());
		}

		/**
		 * Returns true when _nDim is not the last index and every later bucket has order number 0.
		 * For order numbers [2,0,0], index 0 gives true and index 2 gives false.
		 */
		private boolean isFirstInSeries() {
			if (_nDim == owner._vecOfBuckets.size() -1) return false;

			for (int i = _nDim + 1; i < owner._vecOfBuckets.size(); i++) {
				int nOrderNumber = ((IBucket)owner._vecOfBuckets.elementAt(i)).getOrderNumber();
				if (nOrderNumber != 0) return false;
			}
			return true;
		}

		public void setData(Object oData, boolean bSelected, boolean bFocused)
		{
			// Guards against an index past the end of the current path. In that case the previous
			// text is left in place.
			if (_nDim < owner._vecOfBuckets.size()) {
				IBucket bucket = (IBucket)owner._vecOfBuckets.elementAt(_nDim);
				String sName = bucket.getName();
				setText(new StringBuffer(" ").append(sName).toString());
			}
		}
	}

	private SnVector	_vecOfGlyphs;
	private SnVector	_vecOfBuckets;

	public FullPathBucketLabelRenderer() {
		super(true);
		_vecOfGlyphs	= new SnVector();
		_vecOfBuckets	= new SnVector();

		// Index 0 is kept for the icon, which is why adjustGlyphs subtracts 1 from the glyph
		// count.
		_vecOfGlyphs.addElement(new CoverElementIconGlyph(0,2));
		_vecOfGlyphs.addElement(new BucketDimGlyph(this, 0));
	}

    /**
     * oData must be an IBucket that is also a TreeNode. The path has to be filled before the
     * glyphs are resized, and both must happen before super hands the value to the glyphs.
     */
    protected void preparePaint(Object oData, boolean bSelected, boolean bFocused)
	{
		fillBucketPath((IBucket)oData);
		setGlyphsToParent();
		super.preparePaint(oData, bSelected, bFocused);
	}

	/**
	 * Inserting at the front puts the outermost bucket at index 0. The rendered bucket is always
	 * included, and the walk stops at the first ancestor that is not an IBucket, which is left
	 * out. For A→B with a non-bucket parent above A, rendering B gives [A, B].
	 */
	private void fillBucketPath(IBucket bucket) 
	{
		_vecOfBuckets.removeAllElements();

		TreeNode parent = (TreeNode) bucket;
		do {
			_vecOfBuckets.insertElementAt(parent, 0);
			parent = (ICoverElement)parent.getParent();
		}
		while (parent instanceof IBucket);
	}

	private void adjustGlyphs() 
	{
		

		// Example: an icon plus 2 labels against a path of 4 adds labels for indexes 2 and 3. The
		// same glyphs against a path of 1 removes the last label.
		int nGlyphsSize = _vecOfGlyphs.size() - 1;	// -1 for bucket icon
		int nBucketsSize = _vecOfBuckets.size();
		if (nGlyphsSize > nBucketsSize) {
			for (int i = nBucketsSize; i  < nGlyphsSize; i++) {
				_vecOfGlyphs.removeElementAt(_vecOfGlyphs.size() - 1);
			}
		}
		if (nBucketsSize > nGlyphsSize) {
			for (int i = nGlyphsSize; i < nBucketsSize; i++) {
				_vecOfGlyphs.addElement(new BucketDimGlyph(this, i));
			}
		}

	}

	private void setGlyphsToParent() 
	{
		adjustGlyphs();
		// Passes the same vector on every call. init(Vector) clears and re-adds the children, so
		// the panel always mirrors the adjusted list.
		setGlyphs(_vecOfGlyphs);
	}
}
