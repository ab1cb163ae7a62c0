/*
 * Holds one page number and the items of a paged answer. The fields are package-private because
 * Avatar.getPage fills them directly.
 */
package com.us.avatar.entity;

import java.util.ArrayList;

/**
 * One page of a paged answer. The page number is 0 until the first answer arrives.
 */
public class Page<T> {
	int page = 0;
	ArrayList<T> list = new ArrayList<T>();

	public int getPage() {
		return page;
	}

	public ArrayList<T> getList() {
		return list;
	}

	/**
	 * Back to page 0, so the next request asks for page 1.
	 */
	public void init() {
		// Only the number is reset; the list keeps its items.
		page = 0;
	}
}
