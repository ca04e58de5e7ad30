package cn.zhui.client3171282.view;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.AppUtils;

/**
 * A content page: the item's url in a web view; its menu offers the original page (OrgURL, the
 * item's Param) when there is one.
 */
public class ContentShowView extends LinearLayout implements MenuItem.OnMenuItemClickListener {
	public Menu mMenu;
	public String OrgURL;
	private final WebView webView;

	public ContentShowView(BaseActivity activity) {
		super(activity);
		OrgURL = activity.action.actionParam;
		webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient());
		addView(webView);
		webView.loadUrl(AppUtils.buildImageUrl(activity, activity.action.url, 0, 0));
	}

	public void reloadMenu(boolean hasOriginal) {
		mMenu.removeGroup(1);
		mMenu.add(1, 1, 0, R.string.home_refresh).setOnMenuItemClickListener(this);
		if (hasOriginal)
			mMenu.add(1, 2, 1, R.string.home_original).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
	}

	public boolean onMenuItemClick(MenuItem item) {
		webView.reload();
		return true;
	}
}
