/*
 * Lists groups through TwoLineAdapter. It supplies each group's getName and getAddressFull as the
 * two text sources and forwards clicks to the listener's onGroupClick.
 */
package br.com.velrerix.presentation.tertiarygroup;

import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.presentation.base.adapters.TwoLineAdapter;

public class ChooseYourGroupAdapter extends TwoLineAdapter<TertiaryGroup> {
	public interface OnGroupClickListener {
		void onGroupClick(TertiaryGroup group);
	}

	public ChooseYourGroupAdapter(OnGroupClickListener listener) {
		super(TertiaryGroup::getName, TertiaryGroup::getAddressFull, listener::onGroupClick);
	}
}
