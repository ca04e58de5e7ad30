package unnamed;

/**
 * A link of a web page, read by AppUtils.parseUrlAction.
 */
public final class UrlAction {
	public UrlActionType actionType;
	public String value = "";
	public boolean loadInWebView;
}
