package unnamed;

/**
 * A view that can show its content again.
 */
public interface Refreshable {
	void refresh();
}
