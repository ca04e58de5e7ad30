package unnamed;

/**
 * The answer to a login or registration: the session's login string and the user.
 */
public final class LoginResponse {
	public AppConfig status;
	public String loginString;
	public JsonNode user;

	public LoginResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		loginString = node.getString("LoginString");
		user = node.getObject("User");
	}
}
