package runtime.android.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the UI runtime's JSON object helpers; nothing missing throws. */
public final class JsonUtils {
	private JsonUtils() {
	}

	/** An empty object when the text isn't a JSON object. */
	public static JSONObject parseObject(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public static JSONObject parse(String text) {
		return parseObject(text);
	}

	public static JSONObject getObject(JSONObject object, String key) {
		JSONObject value = object.optJSONObject(key);
		return value != null ? value : new JSONObject();
	}

	/** "" when missing. */
	public static String getString(JSONObject object, String key) {
		return object.optString(key);
	}
}
