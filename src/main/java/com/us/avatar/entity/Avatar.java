/*
 * Carries one avatar from the server answer to the grids and the detail screens. It is
 * Serializable so it can travel in an Intent extra, as the tests pass it under "avatar". Apart
 * from downloadCount, its fields are set only inside getPage.
 */
package com.us.avatar.entity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.us.avatar.util.DebugUtil;

/**
 * One avatar as the server sends it: {"id":1,"title":"..","type":"..","sub":"..",
 * "downloadCount":3,"burl":"http://../img/1.png"}.
 */
public class Avatar implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private String burl;
	private String sub;
	private String type;
	/**
	 * The one field with a setter; the other fields stay as they were read.
	 */
	private int downloadCount;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getBurl() {
		return burl;
	}

	public String getSub() {
		return sub;
	}

	public String getType() {
		return type;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	/**
	 * Reads {"page":1,"list":[..]}. An answer that can't be read gives page 0 with an empty list.
	 */
	public static Page<Avatar> getPage(String json) {
		Page<Avatar> page = new Page<Avatar>();
		try {
			// Keys are read in order, and the first key that is missing or has the wrong type
			// throws and ends the loop.
			JSONObject obj = new JSONObject(json);
			page.page = obj.getInt("page");
			JSONArray array = obj.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Avatar avatar = new Avatar();
				avatar.id = item.getInt("id");
				avatar.title = item.getString("title");
				avatar.burl = item.getString("burl");
				avatar.sub = item.getString("sub");
				avatar.type = item.getString("type");
				avatar.downloadCount = item.getInt("downloadCount");
				page.list.add(avatar);
			}
		} catch (JSONException e) {
			DebugUtil.debug("bad page: " + e);
		}
		return page;
	}
}
