package unnamed;

/**
 * Told when a view's request changes state.
 */
public interface ResultListener {
	void onStatusChanged(int status);
}
