/*
 * Steps the HTML mode activity's web view back one page; with no earlier page, goBack does
 * nothing.
 */
package unnamed;

import android.view.View;

/**
 * The HTML page's back button.
 */
final class HtmlModeNavListener implements View.OnClickListener {
	private final HtmlModeInitTask owner;

	HtmlModeNavListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.holder.activity.mWebView.goBack();
	}
}
