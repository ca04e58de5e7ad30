package unnamed;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	// shop home, item detail, comments

	// order submit

	// paying

	// after the order

	// around shops, maps, share
}
