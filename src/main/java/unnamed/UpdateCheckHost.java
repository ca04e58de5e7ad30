package unnamed;

import android.view.View;

/**
 * The update row: asks the server for a newer version.
 */
final class UpdateCheckHost implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckHost(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new CheckUpdateRunnable(this)).start();
	}
}
