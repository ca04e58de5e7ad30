package unnamed;

/**
 * Something that can load again after a failure.
 */
public interface Retryable {
	void onRetry();
}
