package unnamed;

/**
 * The answer to a password change.
 */
public final class PasswordEditResponse {
	public AppConfig result;

	public PasswordEditResponse(JsonNode node) {
		result = new AppConfig(node.getObject("StatusInfo"));
	}
}
