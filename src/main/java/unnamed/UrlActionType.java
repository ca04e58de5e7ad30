package unnamed;

/**
 * What an app link in a web page names: an action of the config, or an action group.
 */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
