package unnamed;

import android.view.View;

/**
 * Option type seventh: this app's options list has no row of this type.
 */
final class SeventhOptionClickListener implements View.OnClickListener {

	SeventhOptionClickListener(OptionListAdapter adapter) {
	}

	public final void onClick(View view) {
	}
}
