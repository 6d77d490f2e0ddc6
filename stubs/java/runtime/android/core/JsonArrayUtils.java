package runtime.android.core;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for the UI runtime's JSON array helpers. */
public final class JsonArrayUtils {
	private JsonArrayUtils() {
	}

	/** An empty array when the text is empty or not a JSON array. */
	public static JSONArray parseArray(String text) {
		try {
			return new JSONArray(text);
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	public static int length(JSONArray array) {
		return array.length();
	}

	public static Object getValue(JSONArray array, int index) {
		return array.opt(index);
	}

	public static void addValue(JSONArray array, Object value) {
		array.put(value);
	}

	public static String toJsonString(JSONArray array, int indent) {
		try {
			return indent > 0 ? array.toString(indent) : array.toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
