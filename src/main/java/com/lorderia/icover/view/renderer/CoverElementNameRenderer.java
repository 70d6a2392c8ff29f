/*
 * Single renderer for cover element names in both tables and trees. It hands buckets to a bucket
 * renderer and every other value to a simple renderer, and returns whichever component that
 * delegate produces.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.IBucket;
import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class CoverElementNameRenderer extends JLabel implements TableCellRenderer, TreeCellRenderer, IDebugMode {
   /**
    * Both delegates live as long as this renderer and are reused for every cell.
    */
   private SimpleCoverElementRenderer _rendererSimple = new SimpleCoverElementRenderer(1);
   private CoverElementBucketRenderer _rendererBucket = new CoverElementBucketRenderer();
   
   public CoverElementNameRenderer() {
   }

   public CoverElementNameRenderer(boolean bCrossCEHierarchy) {
      setUseFullPathForCross(bCrossCEHierarchy);
   }
   
   /**
    * Only the bucket renderer receives the setting, so it changes only how buckets are named.
    */
   public void setUseFullPathForCross(boolean bCrossCEHierarchy) {
      _rendererBucket.setUseFullPathForCross(bCrossCEHierarchy);
   }
   
   public Component getTableCellRendererComponent(
      JTable table, 
      Object value, 
      boolean isSelected, 
      boolean hasFocus, 
      int row, 
      int column) {
      // A null value is not an IBucket, so it goes to the simple renderer.
      if( value instanceof IBucket) {
	 return _rendererBucket.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
      }
      else {
	 return _rendererSimple.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
      }
   }
			

   public Component getTreeCellRendererComponent(JTree  tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      if( value instanceof IBucket) {
	 return _rendererBucket.getTreeCellRendererComponent(tree,value,isSelected,expanded,leaf,row,hasFocus);
      }
      else {
	 return _rendererSimple.getTreeCellRendererComponent(tree,value,isSelected,expanded,leaf,row,hasFocus);
      }
   }
   
}
