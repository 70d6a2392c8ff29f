/*
 * Table cell renderer that shows, for each row, the ancestor at a fixed level of that row's cover
 * element and shades the cells into alternating blocks of rows. It finds the ancestor and
 * delegates drawing to a wrapped renderer, then sets the background and a separator border itself.
 * Ancestors and block shading are cached per row and level in an AncestorRendererSharedContext
 * kept on the table, so every AncestorRenderer on the same table shares one cache. Recording a
 * row's element clears the whole cache when that row's element has changed, which forces the
 * ancestors and the shading to be recomputed.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Component;
import java.awt.Font;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class AncestorRenderer extends JLabel implements TableCellRenderer, IDebugMode {
    private int _nLevel;
    private int _nRow;
    private ICoverElement _root;
    private TableCellRenderer _rendererActual;
    private Font _fontBold;
    private Font _fontPlain;
    private ICoverElement _element;

    /**
     * root bounds the ancestor path built by CoverElementUtil.getAncestorPath, nLevel is the index
     * into that path that this column shows, and rendActual draws the element found there.
     */
    public AncestorRenderer(ICoverElement root, int nLevel, TableCellRenderer rendActual) {
        _root = root;
        _nLevel = nLevel;
        _rendererActual = rendActual;
    }
    /**
     * Records element as the row's current element first, which may clear the whole cache, then
     * tries the cached ancestor. On a miss it stores the row's full ancestor path and retries
     * once; null means the path has no entry at nLevel.
     */
    private ICoverElement getElementAtLevel(int nRow, int nLevel, ICoverElement element, AncestorRendererSharedContext context) {
        
        context.setActualElement(nRow, element);
        try {
            return context.getChildElement(nRow, nLevel);
        } catch (NoSuchElementException e) {
            fillPath(nRow, element, context);
            try {
                return context.getChildElement(nRow, nLevel);
            } catch (NoSuchElementException e1) {
                return null;
            }
        }
    }
    /**
     * Reads the row's element from model column 0, so nRow is a model row index here; a null cell
     * yields null without touching the cache.
     */
    private ICoverElement getElementAtLevel(int nRow, int nLevel, JTable table, AncestorRendererSharedContext context) {
        ICoverElement element = (ICoverElement) table.getModel().getValueAt(nRow, 0);
        if (element == null) return null;
        return getElementAtLevel(nRow, nLevel, element, context);
    }
    /**
     * Stores every path entry under its index as the level, so a single miss fills all levels of
     * the row for later columns.
     */
    private void fillPath(int nRow, ICoverElement e, AncestorRendererSharedContext context) {
        Vector vecOfPath = new Vector();
        CoverElementUtil.getAncestorPath(e, _root, vecOfPath);
        for (int i=0; i < vecOfPath.size(); i++){
            context.setChildElement(nRow, i, (ICoverElement) vecOfPath.elementAt(i));
        }
    }
    private boolean OLD_ALGORITHM_isColoredBlock(JTable table, AncestorRendererSharedContext context, int nRow, int nLevel, ICoverElement element) {
        try {
            return context.getColoring(nRow, nLevel);
        } catch (NoSuchElementException e) {
            boolean bColoredBlock = false;
            if (nRow == 0) {
                bColoredBlock = false;
            } else {
                ICoverElement previousElement = getElementAtLevel(nRow-1, nLevel, table, context);
                boolean bPreviousBlockColoring = isColoredBlock(table, context, nRow-1, nLevel, previousElement);
                if (element == null) {
                    bColoredBlock = !bPreviousBlockColoring;
                } else if (element instanceof IBucket && previousElement instanceof IBucket) {
                    bColoredBlock = ((IBucket) element).getBucketType() == ((IBucket)previousElement).getBucketType();
                    bColoredBlock = bColoredBlock ? bPreviousBlockColoring : !bPreviousBlockColoring;
                } else if (element == previousElement) {
                    bColoredBlock = bPreviousBlockColoring;
                } else {
                    bColoredBlock = !bPreviousBlockColoring;
                }
            }
            context.setColoring(nRow, nLevel, bColoredBlock);
            return bColoredBlock;
        }
    }

    /**
     * Shading is filled one whole level at a time: a miss computes every row of nLevel and then
     * reads again. If the entry is still absent, for instance because the cache was cleared during
     * that pass, the row counts as uncolored.
     */
    private boolean isColoredBlock(JTable table, AncestorRendererSharedContext context, int nRow, int nLevel, ICoverElement element) {
        try {
            return context.getColoring(nRow, nLevel);
        } catch (NoSuchElementException e) {
            computeColorBlocks(table, context, nLevel);
            try {
                return context.getColoring(nRow, nLevel);
            } catch (NoSuchElementException e1) {
                return false;
            }
        }
    }

    /**
     * Row 0 starts uncolored. Each later row keeps the previous flag when its element at this
     * level is the same object as the one above, or when both are buckets of the same bucket type,
     * and flips it otherwise, including when the element is null. Two buckets are compared by type
     * before identity. Elements A, A, B, null give false, false, true, false.
     */
    private void computeColorBlocks(JTable table, AncestorRendererSharedContext context, int nLevel) {
        boolean bColoredBlock = false;
        ICoverElement currentElement = getElementAtLevel(0, nLevel, table, context);  
        bColoredBlock = false;

        context.setColoring(0, nLevel, bColoredBlock);
        int nCount = table.getModel().getRowCount();
        for (int nRow = 1; nRow < nCount; nRow ++) {
            ICoverElement prevElement = currentElement;
            currentElement = getElementAtLevel(nRow, nLevel, table, context);  
            if (currentElement == null) {
                bColoredBlock = !bColoredBlock;
            } else if (currentElement instanceof IBucket && prevElement instanceof IBucket) {
                boolean bSameBucketType = ((IBucket) currentElement).getBucketType() == ((IBucket) prevElement).getBucketType();
                bColoredBlock = bSameBucketType ? bColoredBlock : !bColoredBlock;
            } else if (currentElement == prevElement) {
                    bColoredBlock = bColoredBlock;
            } else {
                bColoredBlock = !bColoredBlock;
            }
            context.setColoring(nRow, nLevel, bColoredBlock);
        }
        
    }
    
    
    
    private boolean REALisColoredBlock(JTable table, AncestorRendererSharedContext context, int nRow, int nLevel, ICoverElement requestedElement) {
        try {
            return context.getColoring(nRow, nLevel);
        } catch (NoSuchElementException e) {
            if (nRow == 0) {
                return false;
            }
            boolean bColoredBlock = false;
            int nMinRow = -1;
            for (int i=nRow-1; i>=0; i--) {
                try {
                    bColoredBlock = context.getColoring(nRow, nLevel);
                    nMinRow = i;
                    break;
                } catch (NoSuchElementException e1) {
                }
            }
            if (nMinRow == -1) {
                nMinRow = 0;
                bColoredBlock = false;
                context.setColoring(0, nLevel, bColoredBlock);
            }
            ICoverElement currentElement = getElementAtLevel(nMinRow, nLevel, table, context);  

            for (int iRow=nMinRow+1; iRow <=nRow; iRow ++) {
                ICoverElement prevElement = currentElement;
                currentElement = getElementAtLevel(iRow, nLevel, table, context);  
                if (currentElement == null) {
                    bColoredBlock = !bColoredBlock;
                } else if (currentElement instanceof IBucket && prevElement instanceof IBucket) {
                    boolean bSameBucketType = ((IBucket) currentElement).getBucketType() == ((IBucket) prevElement).getBucketType();
                    bColoredBlock = bSameBucketType ? bColoredBlock : !bColoredBlock;
                } else if (currentElement == prevElement) {
                        bColoredBlock = bColoredBlock;
                } else {
                    bColoredBlock = !bColoredBlock;
                }
                context.setColoring(iRow, nLevel, bColoredBlock);
            }
            return bColoredBlock;
        }
    }
    
    
    
    
    
    
    

    private void initFonts(Component component) {
        if (_fontPlain != null) return;
        if (component == null) return;
        _fontPlain = component.getFont();
        _fontBold = new Font(_fontPlain.getName(), Font.BOLD, _fontPlain.getSize());
    }

    /**
     * The wrapped renderer receives the ancestor, or null when the row has none at this level.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component comp = null;
        
        AncestorRendererSharedContext context = AncestorRendererSharedContext.get(table);
        
        _element = getElementAtLevel(row, _nLevel, (ICoverElement) value, context);
        if (_element != null) {
            comp = _rendererActual.getTableCellRendererComponent(table, _element, isSelected, hasFocus, row, column);
        } else {
            comp = _rendererActual.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        }
        
        // Selected cells keep the wrapped renderer's colors. Otherwise a missing ancestor gets the
        // third shade, and the two block states alternate between the other two shades.
        if (!isSelected) {            
            boolean bColoredBlock = isColoredBlock(table, context, row, _nLevel, _element);
            if (_element == null) {
                comp.setBackground(View.colorCrossDimLight3);
            } else if (bColoredBlock) {
                comp.setBackground(View.colorCrossDimLight2);
            } else {
                comp.setBackground(View.colorCrossDimLight1);
            }
            // A one-pixel top border in the table background marks the first row of each new
            // block, where the shading flag differs from the row above.
            if (row > 0) {
				if (bColoredBlock != isColoredBlock(table, context, row-1,
						_nLevel, _element)) {
					if (comp instanceof JComponent) {
						((JComponent) comp).setBorder(BorderFactory
								.createMatteBorder(1, 0, 0, 0, table
										.getBackground()));
					}
				}
            }
        }
        
        return comp;
    }
}
