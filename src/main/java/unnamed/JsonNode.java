/*
 * Wraps an org.json object and reads it only through opt methods, which return defaults instead of
 * throwing. A null object is replaced with an empty one, so callers can chain getObject over
 * missing levels.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One object of a server answer. Missing keys read as empty values, never as null.
 */
public final class JsonNode {
	public final JSONObject json;

	public JsonNode(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public JsonNode(String text) throws Exception {
		this(new JSONObject(text));
	}

	public final JsonNode getObject(String key) {
		return new JsonNode(json.optJSONObject(key));
	}

	public final List<JsonNode> getList(String key) {
		ArrayList<JsonNode> list = new ArrayList<JsonNode>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			// A non-object element becomes an empty node, so the list has one node per array slot.
			// For example, [{}, 5] gives two nodes.
			list.add(new JsonNode(array.optJSONObject(i)));
		}
		return list;
	}

	public final ArrayList<String> getStrings(String key) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	public final boolean has(String key) {
		return json.has(key);
	}

	public final String getString(String key) {
		// isNull is true both for a missing key and for JSON null, so both read as an empty
		// string. Numbers come back as their text.
		return json.isNull(key) ? "" : json.optString(key, "");
	}

	public final int getInt(String key) {
		// A missing or non-numeric value gives 0.
		return json.optInt(key, 0);
	}

	public final long getLong(String key) {
		return json.optLong(key, 0);
	}

	public final double getDouble(String key) {
		return json.optDouble(key, 0);
	}

	public final boolean getBoolean(String key) {
		return json.optBoolean(key, false);
	}
}
