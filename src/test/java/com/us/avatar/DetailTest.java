/*
 * Covers the avatar detail screens opened from a grid: the fields they show, the click and
 * download counts kept by the server, saving into the 头像大全 folder, the one-time dialog after the
 * first download, the result handed back to the grid, sharing, and the paged DetailActivity. Each
 * test waits for the avatar's image to reach the ImageLoader disc cache before pressing a button.
 */
package com.us.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us.avatar.base.MApplication;
import com.us.avatar.entity.Avatar;
import com.us.avatar.util.Constants;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * A file in the download folder; saved("") is the folder itself.
	 */
	private static File saved(String name) {
		return new File(Environment.getExternalStorageDirectory(), "头像大全/" + name);
	}

	/**
	 * Builds SimpleDetailActivity from the intent, then waits until its avatar's image is in the
	 * disc cache.
	 */
	private static SimpleDetailActivity cachedDetail(Intent intent) throws Exception {
		final Avatar avatar = (Avatar) intent.getSerializableExtra("avatar");
		SimpleDetailActivity detail = Robolectric.buildActivity(SimpleDetailActivity.class, intent).setup().get();
		TestHelp.until(() -> ImageLoader.getInstance().getDiscCache().get(avatar.getBurl()).exists());
		return detail;
	}

	@Test
	public void hotCellOpensDetailWhoseFirstDownloadCountsAndReachesTheGrid() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final GridView grid = (GridView) main.findViewById(R.id.hot_list);
		TestHelp.until(() -> grid.getCount() > 0);
		TestHelp.layout(grid);
		// Taps the icon of the second cell. The grid starts the detail screen for a result so that
		// it can update the count afterwards.
		grid.getChildAt(1).findViewById(R.id.row_icon).performClick();
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		final Avatar avatar = (Avatar) started.getSerializableExtra("avatar");
		// The server's click count before the screen opens, read through TestHelp.
		final int clicks = TestHelp.serverAvatar(avatar.getTitle()).getInt("clickCount");
		final int downloads = avatar.getDownloadCount();

		SimpleDetailActivity detail = cachedDetail(started);
		assertEquals(avatar.getTitle(), ((TextView) detail.getActionBar().getCustomView()
				.findViewById(R.id.tv_title)).getText().toString());
		// The simple detail screen puts sub in pic_index and "/" plus type in pic_cnt; the paged
		// screen shows position numbers there instead.
		assertEquals(avatar.getSub(), text(detail, R.id.pic_index));
		assertEquals("/" + avatar.getType(), text(detail, R.id.pic_cnt));
		assertEquals(downloads + "", text(detail, R.id.tv_download_count));
		// Opening the screen adds one click on the server.
		TestHelp.until(() -> TestHelp.serverAvatar(avatar.getTitle()).getInt("clickCount") == clicks + 1);

		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The first download ever shows a dialog rather than a toast, and sets IS_DOWNLOAD so the
		// dialog won't appear again.
		assertEquals("下载成功，可以在“我下载的”中查看下载的头像！\n(下次不再提醒)",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(MApplication.getInstance().sp.getBoolean(Constants.IS_DOWNLOAD, false));
		// Saved as the title plus ".jpg".
		assertTrue(saved(avatar.getTitle() + ".jpg").exists());
		// The shown count rises by one at once, and the server's count follows.
		assertEquals((downloads + 1) + "", text(detail, R.id.tv_download_count));
		TestHelp.until(() -> TestHelp.serverAvatar(avatar.getTitle()).getInt("downloadCount") == downloads + 1);

		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.until(() -> ShadowToast.getTextOfLatestToast() != null);
		// A repeat download is refused, and the count stays the same.
		assertEquals("您已下载过该头像，无需重新下载！", ShadowToast.getTextOfLatestToast());
		assertEquals((downloads + 1) + "", text(detail, R.id.tv_download_count));

		// Back finishes the screen with a result, which the test hands to the grid itself.
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(detail.isFinishing());
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		TestHelp.layout(grid);
		// The grid cell shows the new count; for example, 5 becomes "下载6次".
		assertEquals("下载" + (downloads + 1) + "次",
				((TextView) grid.getChildAt(1).findViewById(R.id.pic_count)).getText().toString());
	}

	@Test
	public void laterDownloadToastsAndHomeHandsItBackToTheSearchGrid() throws Exception {
		// Marks a download as already done, so this one shows a toast instead of the dialog.
		MApplication.getInstance().sp.edit().putBoolean(Constants.IS_DOWNLOAD, true).commit();
		SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
				new Intent().putExtra("key", "星空")).setup().get();
		final GridView grid = (GridView) search.findViewById(R.id.hot_list);
		// 星空 matches one avatar.
		TestHelp.until(() -> grid.getCount() == 1);
		TestHelp.layout(grid);
		String before = ((TextView) grid.getChildAt(0).findViewById(R.id.pic_count)).getText().toString();
		grid.getChildAt(0).findViewById(R.id.row_icon).performClick();
		Intent started = shadowOf(search).getNextStartedActivityForResult().intent;

		SimpleDetailActivity detail = cachedDetail(started);
		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("\t\t\t\t\t下载成功！\n（已保存至:/sdcard/头像大全）", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The home button also finishes the screen with the result.
		detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Intent result = shadowOf(detail).getResultIntent();
		assertTrue(result.getBooleanExtra(Constants.HAS_DOWNLOAD, false));
		shadowOf(search).receiveResult(started, Activity.RESULT_OK, result);
		TestHelp.layout(grid);
		// Strips every non-digit; for example, "下载5次" gives 5.
		int count = Integer.parseInt(before.replaceAll("\\D", ""));
		assertEquals("下载" + (count + 1) + "次",
				((TextView) grid.getChildAt(0).findViewById(R.id.pic_count)).getText().toString());
	}

	@Test
	public void titleLeadingOutOfTheFolderSavesNothing() throws Exception {
		Avatar real = TestHelp.avatar("雪山");
		// Avatar has no setters for these fields, so getPage builds one. It reuses the id and
		// image of 雪山 so the cache wait succeeds, and gives it the title "../x".
		Avatar escaping = Avatar.getPage("{\"page\":1,\"list\":[{\"id\":" + real.getId()
				+ ",\"title\":\"../x\",\"burl\":\"" + real.getBurl()
				+ "\",\"sub\":\"山水\",\"type\":\"风景\",\"downloadCount\":1}]}").getList().get(0);
		SimpleDetailActivity detail = cachedDetail(new Intent().putExtra("avatar", escaping));
		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.settle();
		// Nothing appears at the storage root, which is where "../x" leads from the folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "x.jpg").exists());
		// The folder stays empty.
		assertEquals(0, saved("").list().length);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// No download was counted.
		assertEquals("1", text(detail, R.id.tv_download_count));
	}

	@Test
	public void shareOffersTheCachedImage() throws Exception {
		Avatar avatar = TestHelp.avatar("高楼");
		SimpleDetailActivity detail = cachedDetail(new Intent().putExtra("avatar", avatar));
		detail.findViewById(R.id.btn_share).performClick();
		// The share button starts a chooser that wraps the send intent.
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(ImageLoader.getInstance().getDiscCache().get(avatar.getBurl())),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void pagedDetailFollowsTheHotListAndSavesUnderTheImageName() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// DetailActivity pages over GoodFragment's static adapter, so the hot list has to be
		// loaded first.
		TestHelp.until(() -> GoodFragment.adapter.getCount() == 8);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("position", 2)).setup().get();
		TextView title = (TextView) detail.getActionBar().getCustomView().findViewById(R.id.tv_title);
		// pic_index is one-based, so position 2 shows "3"; pic_cnt is "/" plus the list size.
		assertEquals("3", text(detail, R.id.pic_index));
		assertEquals("/8", text(detail, R.id.pic_cnt));
		assertEquals(GoodFragment.adapter.getList().get(2).getTitle(), title.getText().toString());

		((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(3);
		assertEquals("4", text(detail, R.id.pic_index));
		final Avatar avatar = GoodFragment.adapter.getList().get(3);
		assertEquals(avatar.getTitle(), title.getText().toString());
		// Waits for the fourth avatar's image to reach the cache before downloading it.
		TestHelp.until(() -> ImageLoader.getInstance().getDiscCache().get(avatar.getBurl()).exists());

		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Saved under the last segment of burl rather than the title; for example, ".../img/1.png"
		// gives "1.png".
		String[] segments = avatar.getBurl().split("/");
		assertTrue(saved(segments[segments.length - 1]).exists());
		detail.findViewById(R.id.btn_download).performClick();
		TestHelp.until(() -> ShadowToast.getTextOfLatestToast() != null);
		// The already-downloaded check applies on the paged screen as well.
		assertEquals("您已下载过该头像，无需重新下载！", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.btn_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(ImageLoader.getInstance().getDiscCache().get(avatar.getBurl())),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
