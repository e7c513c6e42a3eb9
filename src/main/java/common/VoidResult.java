package common;

/**
 * The one result of a function that returns nothing.
 */
public final class VoidResult {
	public static final VoidResult INSTANCE = new VoidResult();

	private VoidResult() {
	}
}
