package cn.zhui.client3171282;

import unnamed.WeChatShareTask;

/**
 * The object that HTML mode pages reach as "zhuievent".
 */
public class JavascriptInterface {

	public JavascriptInterface(HtmlModeActivity activity) {
	}

	/** Shares a page through WeChat: to the timeline, or else to a chat. */
	@android.webkit.JavascriptInterface
	public void share(String title, String description, String pageUrl, String imageUrl, boolean toTimeline) {
		new WeChatShareTask(imageUrl, pageUrl, description, title, toTimeline).execute();
	}
}
