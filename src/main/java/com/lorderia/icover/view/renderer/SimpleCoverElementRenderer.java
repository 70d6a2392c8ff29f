package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ISampledElement;
import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * This class provides rendering for an ICoverElement object. The data type to
 * display for each column is defined within a construction parameter.
 *
 * @see com.lorderia.icover.model.ICoverElement
 */
public class SimpleCoverElementRenderer extends DefaultGlyphPanelRenderer implements IDebugMode {

    /**
     * Use standard application font except for a few instances where space must
     * be conserved.
     */
    public static Font fontStandardDefault = UI.getFontStandard();

    /**
     * Both default fonts are read from UI once, when this class loads. Glyphs built later use
     * whatever these public fields hold when the renderer is constructed.
     */
    public static Font fontSmallDefault = UI.getFontSmall();
    /**
     * Data type displayed by this renderer.
     */
    private int _requiredDataType = -1;

    /**
     * Italic font is used only in limited circumstances.
     */
    private static Font _fontItalicSmall = null;

    /**
     * Built on first use from this renderer's font name and size, then kept in a static field.
     * Every instance therefore shares the italic font of whichever instance asked first.
     */
    private Font getFontItalicSmall() {
        if (_fontItalicSmall == null) {
            _fontItalicSmall = new Font(getFont().getName(),
                    Font.ITALIC, getFont().getSize());
        }
        return _fontItalicSmall;
    }

    /** * Renderer for an ICover Element object.Column types are generally of two types. One type maps the model data to a set list of strings. The other type formats structured data. The type of data to be displayed is supplied in the constructor.@param dataType key to type of data to be displayed
*/
    public SimpleCoverElementRenderer(int dataType) {

        // Save data type to display in this column.
        _requiredDataType = dataType;

        // Assign a glyph to display this data type. Some glyphs can directly
        // display themselves while others must be used to format the data.
        switch (_requiredDataType) {

            // Type -1 is also the field's initial value. It shows data.toString() as is, so data
            // must not be null here.
            case -1:
                LabelGlyph glyphnothing = new LabelGlyph(
                        "-",
                        "HHHHHHHHHH",
                        SwingConstants.LEFT,
                        fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        setText(data.toString());
                    }
                };
                this.setGlyphs(new IGlyphRenderer[]{glyphnothing});
                break;


            // Type 0 shows only an icon glyph.
            case 0:
                this.setGlyphs(new Object[]{
                            new CoverElementIconGlyph(
                            0,
                            SwingConstants.LEFT)});
                break;

            // Type 1 shows the element name with one leading space, so "alu" becomes " alu", on a
            // yellow background. Data that is not an ICoverElement leaves the previous text in
            // place.
            case 1:
                JComponent comp = new LabelGlyph("-", "HHHHHHHHHHH", SwingConstants.LEFT, fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        if (data instanceof ICoverElement) {
                            setText(new StringBuffer(" ").append(((ICoverElement) data).getName()).toString());
                        }
                    }
                };
                comp.setBackground(View.yellow);
                this.setGlyphs(new Object[]{comp});

                break;

            // Type 2 puts a signal glyph and a quality icon side by side in one cell.
            case 2:
                this.setGlyphs(new IGlyphRenderer[]{
                            new CoverElementSignalGlyph(5, SwingConstants.LEFT),
                            new CoverElementQualityIconGlyph()});
                break;

            // Type 3 shows the sample count right-aligned, and the tooltip repeats it, e.g. "Hits:
            // 42". Data that is not an ISampledElement leaves text and tooltip unchanged.
            case 3:
                FixedWidthLabelGlyph compsamplelabel = new FixedWidthLabelGlyph("-", "88888", SwingConstants.RIGHT, fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        if (data instanceof ISampledElement) {
                            String sSamples =
                                    ((ISampledElement) data).getSamples().toString();
                            setText(sSamples);
                            setAutoToolTip(false);
                            setToolTipText("Hits: " + sSamples);
                        }
                    }
                };
                this.setGlyphs(new IGlyphRenderer[]{compsamplelabel});

                break;

            // Type 4 shows the bucket goal. A goal of -1 gives "N/A" with tooltip "Goal: N/A".
            // getGoal() must not return null.
            case 4:
                FixedWidthLabelGlyph compgoallabel = new FixedWidthLabelGlyph("-", "88888", SwingConstants.RIGHT, fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        if (data instanceof IBucket) {
                            // A goal of -1 means no goal applies
                            String sGoal = ((IBucket) data).getGoal().intValue() == -1
                                    ? "N/A"
                                    : ((IBucket) data).getGoal().toString();
                            setText(sGoal);
                            setAutoToolTip(false);
                            setToolTipText("Goal: " + sGoal);
                        }
                    }


                };
                this.setGlyphs(new IGlyphRenderer[]{compgoallabel});
                break;

            // Type 5 shows the element description as is, with no leading space.
            case 5:
                LabelGlyph glyphdesc = new LabelGlyph("-", "HHHHHHHHHHHHHH", SwingConstants.LEFT, fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        if (data instanceof ICoverElement) {
                            this.setText(((ICoverElement) data).getDescription());
                        }
                    }
                };
                this.setGlyphs(new IGlyphRenderer[]{glyphdesc});

                break;

            // Type 6 shows how many tests contribute, e.g. "3" with tooltip "Contributing Tests:
            // 3".
            case 6:
                FixedWidthLabelGlyph labeltestcontrs = new FixedWidthLabelGlyph("-", "888", SwingConstants.RIGHT, fontStandardDefault) {

                    public void setData(Object data, boolean bSelected, boolean bFocus) {
                        if (data instanceof ICoverElement) {
                            String sTestCount =
                                    Integer.toString(((ICoverElement) data).getTestCount());
                            setText(sTestCount);
                            setAutoToolTip(false);
                            setToolTipText("Contributing Tests: " + sTestCount);
                        }
                    }
                };

                this.setGlyphs(new IGlyphRenderer[]{labeltestcontrs});
                break;

            case 7:
                this.setGlyphs(new IGlyphRenderer[]{new CoverElementSamplesHistogramRenderer()});
                break;
            // Any other data type installs no glyphs at all.
            default:
        }
    }
}
