/*
 * Label glyph that shows the name of one ancestor, at a fixed depth, of the element it is given,
 * or " - " when that element's path is too short to reach the depth.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.ICoverElement;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.tree.TreeNode;

public class AncestorLabelGlyph extends LabelGlyph {
    private int _nLevel;
    private ICoverElement _root;
    private Font _fontBold;
    private Font _fontPlain;
    private Vector _vecOfPath = new Vector(); 

    public AncestorLabelGlyph(ICoverElement root, int nLevel) { 
        super(" - ", "HHHHHHHHHHHHHHHH", JLabel.LEFT);
        _root = root;
        _nLevel = nLevel;
        _fontBold = new Font(getFont().getName(), Font.BOLD, getFont().getSize());
        _fontPlain = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());
    }
    
    /**
     * Walks parent links upward from element, inserting each node at the front, and stops at _root
     * (which is left out) or at the top of the tree. With root R above A, B and C, passing C
     * yields [A, B, C], so index 0 is the highest ancestor below the root. Each parent is cast to
     * ICoverElement.
     */
    private void fillPath(ICoverElement element) {
        _vecOfPath.removeAllElements();
        TreeNode elementAsNode = element; 
        do {
            _vecOfPath.insertElementAt(elementAsNode, 0);
            elementAsNode = (ICoverElement) elementAsNode.getParent();
        } while (elementAsNode != _root && elementAsNode != null);
    }

    private boolean isFirstInSeries() {
        if (_nLevel == _vecOfPath.size()-1) return false;
        
        for (int i = _nLevel+1; i < _vecOfPath.size(); i++) {
            ICoverElement e = (ICoverElement) _vecOfPath.elementAt(i);
            if (e.getOrderNumber() != 0) return false;
        }
        return true;
    }
    
    
    /**
     * With path [A, B, C], level 1 shows B's name and level 3 shows " - ".
     */
    public void setData(Object data, boolean bSelected, boolean bFocus) {
        fillPath((ICoverElement) data);
        if (_nLevel < _vecOfPath.size()) {
            ICoverElement element = (ICoverElement) _vecOfPath.elementAt(_nLevel);
            setText(element.getName());
        } else {
            setText (" - ");
        }
    }
}
