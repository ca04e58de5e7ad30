package cn.zhui.client3171282;

/**
 * The object that HTML mode pages reach as "zhuievent".
 */
public class JavascriptInterface {

	public JavascriptInterface(HtmlModeActivity activity) {
	}
}
