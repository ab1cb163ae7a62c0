/*
 * Drives the browsing screens through Robolectric against the server at HttpHelp.HOST: paging and
 * ads on the hot list, opening a category, choosing its sub-categories, and searching. The tests
 * read private fields by reflection and wait for answers with TestHelp.until. Each test depends on
 * the server's fixed data: eight avatars to a full page, three categories, and the counts asserted
 * below.
 */
package com.us.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.us.avatar.entity.Avatar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/**
	 * True once AdUtil.showShotAds has logged. It relies on DebugUtil, so it only works in a debug
	 * build.
	 */
	private static boolean adShown() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("avatar")) {
			if (item.msg.startsWith("ad stand-in: full-screen")) {
				return true;
			}
		}
		return false;
	}

	/** Stops a scroll with the last cell in sight, as a user does at the grid's end. */
	private static void scrollToEnd(GridView grid) {
		// Layout gives the grid its children, so the last cell counts as visible.
		TestHelp.layout(grid);
		// The grid's scroll listener is private to AbsListView. It is read by reflection and given
		// an idle state directly, since nothing really scrolls in a test.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void hotTabAppendsEachNextPageAndShowsAnAdOnTheThird() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GoodFragment hot = (GoodFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		final GridView grid = (GridView) main.findViewById(R.id.hot_list);
		// Present right after setup, because the first page load uses the full-screen dialog.
		assertNotNull(hot.loadingDialog);
		TestHelp.until(() -> grid.getCount() == 8);
		assertFalse(hot.loadingDialog.isShowing());
		// A copy, so later appends can't change what is compared.
		ArrayList<Avatar> first = new ArrayList<Avatar>(GoodFragment.adapter.getList());

		scrollToEnd(grid);
		// A load of more shows the footer rather than the dialog.
		assertEquals(View.VISIBLE, main.findViewById(R.id.footer_view).getVisibility());
		assertFalse(hot.loadingDialog.isShowing());
		// A second scroll while the first load is still running must not fetch again; the total
		// below is exactly 16, not 24.
		scrollToEnd(grid);
		TestHelp.until(() -> grid.getCount() >= 16);
		TestHelp.settle();
		assertEquals(16, grid.getCount());
		assertEquals(View.GONE, main.findViewById(R.id.footer_view).getVisibility());
		// Page two is appended, and the first eight avatars stay in place.
		assertEquals(first, GoodFragment.adapter.getList().subList(0, 8));
		assertFalse(adShown());

		scrollToEnd(grid);
		// The third page holds 4 avatars. With adPageCycle at 3, it is the page that brings the
		// full-screen ad.
		TestHelp.until(() -> grid.getCount() == 20);
		assertTrue(adShown());
	}

	/** Taps a category's cover on the categories tab. */
	private static TypeDetailActivity openCategory(int index) throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final GridView types = (GridView) main.findViewById(R.id.gv_type);
		// Three categories; the one at index 1 is 风景.
		TestHelp.until(() -> types.getCount() == 3);
		TestHelp.layout(types);
		assertEquals("风景", ((TextView) types.getChildAt(1).findViewById(R.id.title)).getText().toString());
		// The click is on the cover image inside the cell, not on the cell itself.
		types.getChildAt(index).findViewById(R.id.image).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Built from the intent that the click started, because Robolectric does not start the
		// activity itself.
		return Robolectric.buildActivity(TypeDetailActivity.class, intent).setup().get();
	}

	@Test
	public void categoryCoverOpensThatCategorysAvatars() throws Exception {
		TypeDetailActivity detail = openCategory(1);
		assertEquals("风景", detail.getTitle().toString());
		final GridView grid = (GridView) detail.findViewById(R.id.hot_list);
		TestHelp.until(() -> grid.getCount() == 8);
		// Reads the adapter's private list to check each avatar's type.
		for (Avatar avatar : (ArrayList<Avatar>) ReflectionHelpers.getField(grid.getAdapter(), "list")) {
			assertEquals("风景", avatar.getType());
		}

		scrollToEnd(grid);
		// As on the hot tab, the second scroll adds nothing extra. 风景 has 9 avatars, so page two
		// brings only 1.
		scrollToEnd(grid);
		TestHelp.until(() -> grid.getCount() >= 9);
		TestHelp.settle();
		assertEquals(9, grid.getCount());
	}

	@Test
	public void subCategoryChoiceReloadsPageOneOfItAndAllShowsEverything() throws Exception {
		TypeDetailActivity detail = openCategory(1);
		final GridView grid = (GridView) detail.findViewById(R.id.hot_list);
		TestHelp.until(() -> grid.getCount() == 8);
		// Read before the menu click; the asserts show that the same popup is used each time it
		// opens.
		PopupWindow popup = ReflectionHelpers.getField(detail, "popupWindow");
		shadowOf(detail).clickMenuItem(R.id.action_subs);
		assertTrue(popup.isShowing());
		// The popup's content view is the grid itself.
		GridView subs = (GridView) popup.getContentView();
		// 全部 comes first, then the two sub-categories of 风景.
		assertEquals(3, subs.getCount());
		assertEquals("全部", subs.getItemAtPosition(0));

		// Passes a null view, so the item listener must not depend on the clicked view.
		subs.performItemClick(null, 2, 0);
		assertFalse(popup.isShowing());
		// 城市 has 3 avatars, and choosing it replaces the list rather than appending to it.
		TestHelp.until(() -> grid.getCount() == 3);
		ArrayList<Avatar> shown = ReflectionHelpers.getField(grid.getAdapter(), "list");
		for (Avatar avatar : shown) {
			assertEquals("城市", avatar.getSub());
		}
		MenuItem showSub = ReflectionHelpers.getField(detail, "showSubItem");
		assertEquals("城市", showSub.getTitle().toString());
		TestHelp.layout(subs);
		// The chosen cell is drawn in dark_red and the others in sub_nor.
		assertEquals(detail.getResources().getColor(R.color.dark_red),
				((TextView) subs.getChildAt(2)).getCurrentTextColor());
		assertEquals(detail.getResources().getColor(R.color.sub_nor),
				((TextView) subs.getChildAt(1)).getCurrentTextColor());

		shadowOf(detail).clickMenuItem(R.id.show_type);
		// Position 0, 全部, brings back all 8 avatars of page one.
		subs.performItemClick(null, 0, 0);
		TestHelp.until(() -> grid.getCount() == 8);
		assertEquals("全部", showSub.getTitle().toString());
	}

	@Test
	public void searchOpensTheTitlesThatMatchAndAnEmptyGridForNone() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		SearchView search = (SearchView) shadowOf(main).getOptionsMenu()
				.findItem(R.id.action_search).getActionView();
		assertEquals(main.getString(R.string.search_hint), search.getQueryHint().toString());
		// Passing true submits the query, which starts SearchResultActivity through
		// onQueryTextSubmit.
		search.setQuery("情侣", true);
		Intent intent = shadowOf(main).getNextStartedActivity();
		SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		assertEquals("搜索“情侣”的结果", result.getTitle().toString());
		final GridView grid = (GridView) result.findViewById(R.id.hot_list);
		TestHelp.until(() -> grid.getCount() == 2);

		final SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class,
				new Intent().putExtra("key", "没有这个")).setup().get();
		// With nothing coming back there is no count to wait for, so the test waits for the dialog
		// to close.
		TestHelp.until(() -> !none.loadingDialog.isShowing());
		assertEquals(0, ((GridView) none.findViewById(R.id.hot_list)).getCount());
	}
}
