/*
 * Static tooltip helpers. One sets the shared ToolTipManager delay and the UIManager tooltip
 * colors and font, and one hands out a new MultiLineToolTip on each call. The other two compute
 * geometry: needTooltipCompletion measures text in the tooltip font and reports whether it would
 * fall outside a visible rectangle, and calculateToolTipLocation picks an anchor point relative to
 * that rectangle.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnRenderer;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class SnToolTip implements IDebugMode {
    static public void initTooltipProperties() {
        // Only the last setInitialDelay takes effect, so tooltips wait 500 ms.
        ToolTipManager.sharedInstance().setInitialDelay(600);
        ToolTipManager.sharedInstance().setInitialDelay(500);
        // These UIManager defaults reach tooltips whose UI is installed after this call.
        UIManager.put("ToolTip.foreground", new ColorUIResource(UI.darkBlue));
        UIManager.put("ToolTip.background", new ColorUIResource(UI.veryLightYellow));
        UIManager.put("ToolTip.font", UI.getFontToolTip());
    }

    static public JToolTip getToolTip() {
        return new MultiLineToolTip();
    }

    /**
     * A label that is never shown, used only to obtain FontMetrics for the tooltip font.
     */
    static protected final JLabel _labelForMetrix = new JLabel("H");

    /**
     * Returns false only when the text, measured in the tooltip font plus 2 pixels wide and one
     * line high and starting 4 pixels below screenPoint, lies strictly inside visibleRect;
     * touching an edge counts as overflow. For example, a point at (10, 10), a 50-pixel string and
     * a 12-pixel line span x 10 to 62 and y 14 to 26, so a rectangle at (0, 0) sized 100 by 30
     * gives false.
     */
    public static boolean needTooltipCompletion(Point screenPoint, String toolTipText, Rectangle visibleRect) {
        FontMetrics metrix = _labelForMetrix.getFontMetrics(UI.getFontToolTip());
        int toolTipWidth = metrix.stringWidth(toolTipText) + 2;
        int toolTipLeft = screenPoint.x;
        int toolTipRight = screenPoint.x + toolTipWidth;
        int toolTipHeight = metrix.getHeight();
        int toolTipTop = screenPoint.y + 4;
        int toolTipBottom = screenPoint.y + toolTipHeight + 4;

        int guiLeft = visibleRect.x;
        int guiRight = visibleRect.x + visibleRect.width;
        int guiTop = visibleRect.y;
        int guiBottom = visibleRect.y + visibleRect.height;

        if (guiLeft < toolTipLeft && guiRight > toolTipRight &&
            guiTop < toolTipTop && guiBottom > toolTipBottom) { // The whole tooltip lies inside the gui object
            return false;
        }
        return true;
    }

    /**
     * With boutToolTip true, the point sits 3 pixels above and left of where the renderer's text
     * starts, taken from ISnRenderer when renderComp is one and 0 otherwise, null included. With
     * false, it sits 5 pixels in from the left and 2 pixels above the rectangle's bottom edge.
     */
    public static Point calculateToolTipLocation(Rectangle visibleRect, Object renderComp, boolean boutToolTip)
    {
        Point screenPoint = null;
        int startTextPos = 0;

        if (renderComp instanceof ISnRenderer) {
            startTextPos = ((ISnRenderer)renderComp).getStartTextPosition();
        }
        if (boutToolTip) {
            screenPoint = new Point(visibleRect.x + startTextPos - 3, visibleRect.y-3);
        }
        else
            screenPoint = new Point(visibleRect.x + 5, visibleRect.y + visibleRect.height-2);
        return screenPoint;
    }

}
