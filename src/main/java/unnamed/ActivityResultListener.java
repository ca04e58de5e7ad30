package unnamed;

import android.content.Intent;

/**
 * A view that wants the result of a screen that its BaseActivity opened.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
