package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row.
 */
final class OptionItemHolder {
	TextView title;
	ImageView icon;

	OptionItemHolder(OptionListAdapter adapter) {
	}
}
