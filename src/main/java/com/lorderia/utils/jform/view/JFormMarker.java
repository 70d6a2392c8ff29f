/*
 * Highlights items or a group on the page and records the marked targets there so the page can
 * clear them later. Marking scrolls the targets into view first; unmarking restores their normal
 * borders and clears the page's record.
 */
package com.lorderia.utils.jform.view;

import com.lorderia.utils.debugmode.IDebugMode;

public class JFormMarker implements IDebugMode {

	JFormPageView _pageView;

	public JFormMarker(JFormPageView pageView) {
		_pageView = pageView;
	}

	

	private void unmarkCurrent() {
		_pageView.unmarkCurrent();
	}

	
	public void markItems(IJformItemView[] arrItems, int markType) {

		_pageView.ensureVisibleItems(arrItems);
		for (int i=0; i < arrItems.length; i++) {
			arrItems[i].highlight(true);
		}

		_pageView.setMarkedItems(arrItems);
	
	}




	public void markGroup(JFormGroupView groupView, int markType) {

		_pageView.ensureVisibleGroup(groupView);

		groupView.createBorder(markType);
		_pageView.setMarkedGroup(groupView);

	
	}


	public void unmarkGroup(JFormGroupView groupView) {
		// Mark type 0 brings back the group's normal titled border.
		groupView.createBorder(0);
		_pageView.setMarkedGroup(null);

	}


	public void unmarkItems(IJformItemView[] arrItems) {
			
			for (int i=0; i < arrItems.length; i++) {
				arrItems[i].highlight(false);
			}
		_pageView.setMarkedItems(null);
			
	}
			

}
