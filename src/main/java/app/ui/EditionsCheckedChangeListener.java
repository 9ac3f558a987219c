/*
 * Forwards the user's choice in a radio group to the fragment's edition selector, using the
 * Edition stored as the checked button's tag.
 */
package app.ui;

import android.util.Log;
import android.widget.RadioGroup;

import data.Edition;

public final class EditionsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final EditionsFragment fragment;

	public EditionsCheckedChangeListener(EditionsFragment editionsFragment) {
		this.fragment = editionsFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		EditionsFragment editionsFragment = fragment;
		// Any failure is logged and the choice is dropped. A cleared group reports id -1 and finds
		// no view, and a tag that is not an Edition fails the cast.
		try {
			Edition edition = (Edition) group.findViewById(checkedId).getTag();
			editionsFragment.editionSelector.selectEdition(edition);
		} catch (Exception e) {
			Log.e(EditionsFragment.TAG, "onViewCreated: failed to convert tag to integer because " + e.getLocalizedMessage());
		}
	}
}
