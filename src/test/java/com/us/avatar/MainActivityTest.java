/*
 * Checks MainActivity's first screen: two action-bar tabs, and a hot grid that fills with eight
 * avatars once the server answers. The test also prints the tab names and each avatar's title and
 * download count. Finally it lays the grid out to check that the first cell's count text matches
 * the first loaded avatar.
 */
package com.us.avatar;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.widget.GridView;
import android.widget.TextView;

import com.us.avatar.entity.Avatar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: run alone, it prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsWithTwoTabsAndTheFirstHotPage() throws Exception {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ActionBar actionBar = activity.getActionBar();
		assertEquals(2, actionBar.getTabCount());
		assertEquals("热门", actionBar.getTabAt(0).getText());
		assertEquals("分类", actionBar.getTabAt(1).getText());
		final GridView grid = (GridView) activity.findViewById(R.id.hot_list);
		// Waits for the asynchronous load to fill the adapter before its count is asserted.
		TestHelp.until(() -> grid.getAdapter().getCount() > 0);
		assertEquals(8, grid.getAdapter().getCount());
		System.out.println("tabs: " + actionBar.getTabAt(0).getText() + " | "
				+ actionBar.getTabAt(1).getText());
		// GoodFragment.adapter is a static field, so the test reads the loaded list straight from
		// it.
		for (Avatar avatar : GoodFragment.adapter.getList()) {
			System.out.println(avatar.getTitle() + "  下载" + avatar.getDownloadCount() + "次");
		}
		// Layout gives the grid its children, so getChildAt(0) returns the first cell.
		TestHelp.layout(grid);
		TextView count = (TextView) grid.getChildAt(0).findViewById(R.id.pic_count);
		assertEquals("下载" + GoodFragment.adapter.getList().get(0).getDownloadCount() + "次",
				count.getText().toString());
	}
}
