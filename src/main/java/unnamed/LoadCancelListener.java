package unnamed;

import android.content.DialogInterface;

/**
 * Closes the home screen when its load failed and no retry is wanted.
 */
final class LoadCancelListener implements DialogInterface.OnClickListener {
	private final LoadErrorDialogRunnable parent;

	LoadCancelListener(LoadErrorDialogRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
