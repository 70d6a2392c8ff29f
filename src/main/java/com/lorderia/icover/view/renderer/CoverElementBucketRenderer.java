/*
 * Cell renderer for tables and trees that picks a drawing renderer per value: bucket values go
 * through getRenderer, and everything else goes to a simple element renderer. The three delegate
 * renderers are static, so every instance of this class shares them, including any background set
 * on the simple one.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class CoverElementBucketRenderer implements javax.swing.table.TableCellRenderer, javax.swing.tree.TreeCellRenderer, IDebugMode {

    private static FullPathBucketLabelRenderer _rendererCross = new FullPathBucketLabelRenderer();
    private static TransitionBucketLabelRenderer _rendererTransition = new TransitionBucketLabelRenderer();
    private static SimpleCoverElementRenderer _rendererSimple = new SimpleCoverElementRenderer(1); 
    /**
     * When true, buckets whose parent is also a bucket use the full-path renderer; the default is
     * false.
     */
    private boolean _bUseFullPathForCross = false; 

    public CoverElementBucketRenderer () { }
    
    public CoverElementBucketRenderer(boolean bUseFullPathForCross) {
        this.setUseFullPathForCross(bUseFullPathForCross);
    }
    public void setUseFullPathForCross(boolean bUseFullPathForCross) {
        _bUseFullPathForCross = bUseFullPathForCross;
    }

    public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof IBucket)
            return getRenderer((IBucket) value).getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
        return _rendererSimple.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
  	
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		if (value instanceof IBucket) {
			// The chosen delegate is cast to TreeCellRenderer, so every renderer that getRenderer
			// can return must also implement that interface.
			TreeCellRenderer renderer = (TreeCellRenderer) getRenderer((IBucket) value);
			return renderer.getTreeCellRendererComponent(tree, value, selected,
					expanded, leaf, row, hasFocus);
		}
		return _rendererSimple.getTreeCellRendererComponent(tree, value, selected,
				expanded, leaf, row, hasFocus);
	}

    
    protected TableCellRenderer getRenderer(IBucket bucket) {
        // Transition states 1 and 0 are drawn by the transition renderer.
        if (bucket.getTransitionState() == 1 || bucket.getTransitionState() == 0) return _rendererTransition;
        // Checked only after the transition test, so a transition bucket uses the transition
        // renderer even when this flag is set.
        if (_bUseFullPathForCross && bucket.getParent() instanceof IBucket) return _rendererCross;
        
        // Sets the shared simple renderer's background each time a bucket falls through to it;
        // non-bucket values reach the simple renderer without this call.
        _rendererSimple.setBackground(View.colorCrossDimLight1);
        return _rendererSimple;
        
    }
	
}
