/*
 * Steps the HTML mode activity's web view forward one page; with no later page, goForward does
 * nothing.
 */
package unnamed;

import android.view.View;

/**
 * The HTML page's forward button.
 */
final class HtmlModeNavListener2 implements View.OnClickListener {
	private final HtmlModeInitTask owner;

	HtmlModeNavListener2(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.holder.activity.mWebView.goForward();
	}
}
