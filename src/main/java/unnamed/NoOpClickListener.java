/*
 * Click listener whose handler does nothing; the constructor ignores the history view it receives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener {
	public NoOpClickListener(WeShopMessageHistroyListView view) {
	}

	@Override
	public final void onClick(View view) {
	}
}
