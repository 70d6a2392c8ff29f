package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.TransitionBucketType;
import com.lorderia.icover.view.View;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.SwingConstants;

/**
 * Renderer showing the "from" and "to" states of a transition bucket with
 * an arrow in between.
 */
public class TransitionBucketLabelRenderer extends DefaultGlyphPanelRenderer {

    /**
     * Shows one side of a transition: index 0 is the "from" state, index 1 the "to" state. Both
     * are read from the owning renderer's strings.
     */
    static class BucketDimGlyph extends LabelGlyph {

        private TransitionBucketLabelRenderer _renderer;
        int _nDim;
        Dimension dimension;

        BucketDimGlyph(TransitionBucketLabelRenderer renderer, int i) {
            super(" - ", "HHHHHHHHH", SwingConstants.LEFT, SimpleCoverElementRenderer.fontStandardDefault);

            _renderer = renderer;

            _renderer = renderer;
            dimension = new Dimension(0, 0);
            _nDim = i;
        }


        /**
         * An index beyond the array keeps its previous text. A null entry shows " - ".
         */
        public void setData(Object bspec, boolean isSelected, boolean hasFocus) {

            // Show the state name for this dimension, if any
            if (_nDim < _renderer._arOfString.length) {

                if (_renderer._arOfString[_nDim] != null) {
                    setText(_renderer._arOfString[_nDim]);
                } else {
                    setText(" - ");
                }
            }

            // Set the size
            dimension.height = getHeight();
            // The minimum width follows the preferred width of the text just set, so a long state
            // name is not squeezed. The height stays at the current height.
            dimension.width = ui.getPreferredSize(this).width;

            setMinimumSize(dimension);

            setAutoToolTip(false);
            setToolTipText(_renderer._sTip);
        }

    }
    /** Glyph render for the "from" state transition */
    private IGlyphRenderer _fromGlyph;
    /** Glyph render for the "to" state transition*/
    private IGlyphRenderer _toGlyph;
    /** array of from/to state transitions */
    private String _arOfString[] = new String[2];
    /** string of for the tooltip text */
    private String _sTip;

    /** 
     * Rendering panel made up of two BucketGlyphs for the "from" and "to" recoding of 
     * transition coverage bucket information with an Icon arrow inbetween the two
     */
    public TransitionBucketLabelRenderer() {

        super(true);

        // Both glyphs read _arOfString and _sTip from this renderer when data is set.
        _fromGlyph = new BucketDimGlyph(this, 0);
        _toGlyph = new BucketDimGlyph(this, 1);

        FixedWidthLabelGlyph iconGlyph = new FixedWidthLabelGlyph("", "XXX", SwingConstants.CENTER);
        iconGlyph.setIcon(View.iconTransitionArrow);

        // A 6-pixel strut indents the content. Trailing glue takes up spare width, so the three
        // glyphs stay packed at the left.
        this.setGlyphs(new Object[]{Box.createHorizontalStrut(6),
                    _fromGlyph, iconGlyph, _toGlyph,
                    Box.createHorizontalGlue()});
    }
    // ************************************************************************
    // Implements DefaultGlyphPanelRenderer
    // ************************************************************************

    /** populates the tooltip text with the bucket name */
    protected void preparePaint(Object o,
            boolean bSelected, boolean bFocus) {

        // Get the path
        fillBucketPath((IBucket) o);
        _sTip = ((IBucket) o).getName();
        // Strings and tooltip are filled first, so they are current before the base class prepares
        // painting. The cast requires an IBucket; any other object throws ClassCastException.
        super.preparePaint(o, bSelected, bFocus);
        if (!bSelected) {
            // Set after the base class, so this light background is what shows on unselected rows.
            setBackground(View.colorCrossDimLight1);
        }
    }

    /** 
     * assigns the bucketpath from model objs and assigns it to two strings 
     * @param bucket the bucket path to be broken up into two strings 
     */
    private void fillBucketPath(IBucket bucket) {

        if (bucket.getBucketType() instanceof TransitionBucketType) {
            TransitionBucketType transType =
                    (TransitionBucketType) bucket.getBucketType();

            // A transition bucket must have a non-null "from" type.
            _arOfString[0] = transType.getFromType().getName();

            // A transition with no "to" type shows " - " on that side.
            if (transType.getToType() != null) {
                _arOfString[1] = transType.getToType().getName();
            } else {
                _arOfString[1] = " - ";
            }
        } else {
            // Non-transition buckets show empty text on both sides, not " - ".
            _arOfString[1] = _arOfString[0] = "";
        }
    }
}
