/*
 * Click handler for a home row that launches the row's action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens a home row's action.
 */
final class ActionItemClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;
	private final ActionItem item;

	ActionItemClickListener(ActionListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// No inner item is passed, so screens opened from here get none.
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
