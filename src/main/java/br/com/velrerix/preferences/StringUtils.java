/*
 * Null-safe emptiness checks; both return true only for a non-null string with at least one
 * character.
 */
package br.com.velrerix.preferences;

public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNotEmpty(String value) {
		return value != null && !value.isEmpty();
	}

	public static boolean isNotNullOrEmpty(String value) {
		return isNotEmpty(value);
	}
}
