/*
 * Lets the user choose the items of a post-run cross and, optionally, an interval between two
 * groups. It then writes those choices into the given cross object and asks the cross to
 * calculate. The constructor walks the category root's groups and their items, storing the items
 * in _vecOfItems and their "group.item" labels in the list at the same positions, so a list row
 * index is also an index into that vector. showDialog builds the modal dialog, blocks in
 * setVisible until actionPerformed disposes it, and reports through _fOk whether a calculation
 * succeeded. The cross is edited in place.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.model.PostrunCross;
import com.lorderia.icover.model.adaptor.ExternalKindFilterCriteria;
import com.lorderia.icover.model.adaptor.PostrunIntervalModelAdaptor;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnVector;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal definition of an interactive (post-run) cross: the items to cross and, optionally,
 * the interval between two groups' events in which their samples count. OK has Specman
 * compute the cross.
 */
public class PostrunCrossDialog extends JDialog implements ActionListener {

	/**
	 * The cross is changed directly: OK rewrites its items and interval before asking it to
	 * calculate.
	 */
	private PostrunCross _cross;
	/**
	 * Kept parallel to the list's labels, so element k is the item shown in row k.
	 */
	private SnVector _vecOfItems = new SnVector();
	private JList _listItems;
	private JCheckBox _checkInterval = new JCheckBox("Count only samples in the interval");
	private JComboBox _comboStart;
	private JComboBox _comboEnd;
	private JCheckBox _checkSimul = new JCheckBox("Simultaneous");
	/**
	 * Set only after calculate succeeds. Cancel, closing the window or a failed calculation leave
	 * it false.
	 */
	private boolean _fOk = false;

	private PostrunCrossDialog(JFrame parent, PostrunCross cross, boolean isNew) {
		super(parent, isNew ? "New Interactive Cross" : "Edit Interactive Cross", true);
		_cross = cross;

		// all the items, shown as group.item
		ICoverElement root = Manager.getCategoryRoot();
		SnVector names = new SnVector();
		// The root's children are cast to IGroup and theirs to IItem, so the tree has to be groups
		// holding items. For example, a group "cpu" with items "op" and "mode" adds the rows
		// "cpu.op" and "cpu.mode".
		for (int g = 0; g < root.getChildCount(); g++) {
			IGroup group = (IGroup) root.getChildAt(g);
			for (int i = 0; i < group.getChildCount(); i++) {
				_vecOfItems.addElement(group.getChildAt(i));
				names.addElement(group.getName() + "." + ((IItem) group.getChildAt(i)).getName());
			}
		}
		_listItems = new JList(names);
		_listItems.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		_listItems.setVisibleRowCount(12);
		IItem[] chosen = cross.getItems();
		for (int i = 0; i < chosen.length; i++) {
			// Preselects the rows of the items the cross already has. An item that is not in the
			// vector gives -1 and is skipped.
			int index = _vecOfItems.indexOf(chosen[i]);
			if (index >= 0) _listItems.addSelectionInterval(index, index);
		}

		// Each combo gets its own adaptor instance over the same root, so the start and end
		// selections are independent.
		_comboStart = new JComboBox(new PostrunIntervalModelAdaptor(Manager.getCategoryRoot(),
				new ExternalKindFilterCriteria(ExternalKindFilterCriteria.FILTER_EXTERNAL_KIND_NONE)));
		_comboEnd = new JComboBox(new PostrunIntervalModelAdaptor(Manager.getCategoryRoot(),
				new ExternalKindFilterCriteria(ExternalKindFilterCriteria.FILTER_EXTERNAL_KIND_NONE)));
		_checkInterval.setSelected(cross.usesInterval());
		_checkSimul.setSelected(cross.getIntervalSimulMode());
		// A cross that already has an interval shows its start and end groups. Otherwise the first
		// entry is selected in both combos when the list is not empty.
		if (cross.usesInterval()) {
			_comboStart.setSelectedItem(cross.getIntervalStart());
			_comboEnd.setSelectedItem(cross.getIntervalEnd());
		}
		else if (_comboStart.getItemCount() > 0) {
			_comboStart.setSelectedIndex(0);
			_comboEnd.setSelectedIndex(0);
		}

		JPanel itemsPanel = new JPanel(new BorderLayout(4, 4));
		itemsPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
		itemsPanel.add(new JLabel("Items to cross:"), BorderLayout.NORTH);
		itemsPanel.add(new JScrollPane(_listItems), BorderLayout.CENTER);
		JPanel intervalPanel = new JPanel(new GridLayout(0, 2, 6, 6));
		intervalPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		intervalPanel.add(_checkInterval);
		intervalPanel.add(_checkSimul);
		intervalPanel.add(new JLabel("From group:"));
		intervalPanel.add(_comboStart);
		intervalPanel.add(new JLabel("To group:"));
		intervalPanel.add(_comboEnd);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("OK"));
		buttons.add(button("Cancel"));
		JPanel south = new JPanel(new BorderLayout());
		south.add(intervalPanel, BorderLayout.CENTER);
		south.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(itemsPanel, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
		SnFontUtil.setFontDeep(getContentPane(), UI.getFontStandard());
		pack();
		setLocationRelativeTo(parent);
	}

	private JButton button(String text) {
		JButton button = new JButton(text);
		button.addActionListener(this);
		return button;
	}

	public void actionPerformed(ActionEvent e) {
		if ("OK".equals(e.getActionCommand())) {
			int[] indices = _listItems.getSelectedIndices();
			// An empty selection is rejected before the cross is touched, so the cross's earlier
			// items remain.
			if (indices.length == 0) {
				SnOptionPane.showMessageDialog(this, "Choose the items to cross", "Interactive Cross", SnOptionPane.ERROR_MESSAGE);
				return;
			}
			// The items are replaced rather than added to, so deselected items drop out. They are
			// added in the ascending row order that getSelectedIndices returns.
			_cross.clearItems();
			for (int i = 0; i < indices.length; i++) _cross.addItem((IItem) _vecOfItems.elementAt(indices[i]));
			// The interval is set only when the box is checked and both combos have a selection.
			// Any other case clears it, so unchecking the box removes an earlier interval. The
			// simultaneous flag is stored only together with an interval.
			if (_checkInterval.isSelected() && _comboStart.getSelectedItem() != null && _comboEnd.getSelectedItem() != null) {
				_cross.setInterval((IGroup) _comboStart.getSelectedItem(), (IGroup) _comboEnd.getSelectedItem(), _checkSimul.isSelected());
			}
			else {
				_cross.clearInterval();
			}
			// On failure the dialog stays open, but the new items and interval have already been
			// written to the cross.
			if (!_cross.calculate()) {
				SnOptionPane.showMessageDialog(this, "Specman could not compute the cross", "Interactive Cross", SnOptionPane.ERROR_MESSAGE);
				return;
			}
			_fOk = true;
		}
		dispose();
	}

	/** lets the user define the cross and has it computed; true if a cross was computed */
	public static boolean showDialog(JFrame parent, PostrunCross cross, boolean isNew) {
		PostrunCrossDialog dialog = new PostrunCrossDialog(parent, cross, isNew);
		// Blocks here until actionPerformed disposes the dialog, then reads the flag it left.
		dialog.setVisible(true);
		return dialog._fOk;
	}
}
