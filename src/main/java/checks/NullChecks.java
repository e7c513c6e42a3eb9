package checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null checks for values that must not be null; each failure names the value.
 */
public final class NullChecks {
	private NullChecks() {
	}

	public static void checkParameter(Object value, String name) {
		if (value == null) {
			throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
		}
	}

	public static void checkExpression(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	public static void throwUninitialized(String propertyName) {
		throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
	}

	public static String concat(String first, Object second) {
		return first + second;
	}
}
