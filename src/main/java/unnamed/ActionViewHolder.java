package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an image viewer action row.
 */
final class ActionViewHolder {
	ImageView icon;
	TextView title;

	ActionViewHolder(ImageListAdapter adapter) {
	}
}
