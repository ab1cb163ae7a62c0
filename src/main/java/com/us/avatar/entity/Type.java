/*
 * Parses the categories answer into Type objects, each with the list of sub-category names it
 * offers. Type is Serializable, so an instance can go into an Intent extra or a Bundle.
 */
package com.us.avatar.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.us.avatar.util.DebugUtil;

/**
 * One category as the server sends it: {"id":1,"title":"..","url":"http://../img/t1.png",
 * "subTypes":["..",".."]}.
 */
public class Type implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private String url;
	/**
	 * Starts empty, so a category with an empty "subTypes" array gets an empty list, never null.
	 */
	private ArrayList<String> subTypes = new ArrayList<String>();

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public ArrayList<String> getSubTypes() {
		return subTypes;
	}

	/**
	 * Reads a JSON array of categories. An answer that can't be read gives what was read so far.
	 */
	public static ArrayList<Type> getTypeList(String json) {
		ArrayList<Type> list = new ArrayList<Type>();
		try {
			// The answer must be a bare JSON array, not an object.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Type type = new Type();
				type.id = item.getInt("id");
				type.title = item.getString("title");
				type.url = item.getString("url");
				// Names keep their order; for example, ["a","b"] gives the list a, b.
				JSONArray subs = item.getJSONArray("subTypes");
				for (int j = 0; j < subs.length(); j++) {
					type.subTypes.add(subs.getString(j));
				}
				list.add(type);
			}
		} catch (JSONException e) {
			DebugUtil.debug("bad types: " + e);
		}
		return list;
	}
}
