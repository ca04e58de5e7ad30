package unnamed;

/**
 * The server's answer to the automatic device registration.
 */
final class RegisterResult {
	final AppConfig status;
	final String loginString;
	final String userName;
	final String password;

	RegisterResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		loginString = node.getString("LoginString");
		userName = node.getString("UserName");
		password = node.getString("Password");
	}
}
