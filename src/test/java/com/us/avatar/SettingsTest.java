/*
 * Tests SettingActivity, reached through MainActivity's settings menu item: the row labels,
 * clearing the cache, sharing and rating the app, and the back key. Clearing the cache is checked
 * against a file placed where ImageLoader's disc cache keeps an image. The answer helper clicks a
 * row and asserts that the latest dialog asks to clear the cache. It then presses a dialog button
 * and idles the main looper. Back-key behaviour depends on the "exitCount" value in MApplication's
 * shared preferences.
 */
package com.us.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us.avatar.base.MApplication;
import com.us.avatar.util.AllConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Built once and reused, because onKeyDown is called directly rather than through a real key
	 * press.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private static SettingActivity openSettings() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main).clickMenuItem(R.id.action_settings);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	/** An image as ImageLoader leaves it in its disc cache. */
	private static File cached() throws Exception {
		// Asks the disc cache for the file it would use for this URL on HttpHelp.HOST. The parent
		// folder is created and an empty file written, so existence alone marks a cached image.
		File file = ImageLoader.getInstance().getDiscCache().get(com.us.avatar.util.HttpHelp.HOST + "img/a1.png");
		file.getParentFile().mkdirs();
		new FileOutputStream(file).close();
		return file;
	}

	private static void answer(SettingActivity settings, int row, int button) {
		settings.findViewById(row).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认清理缓存?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsOpenWithTheirRows() {
		SettingActivity settings = openSettings();
		String[] words = { "意见反馈", "检查更新", "关于我们", "推荐给朋友", "给个好评", "清理缓存" };
		int[] rows = { R.id.ll_feedback, R.id.ll_update, R.id.ll_about, R.id.ll_recommend,
				R.id.ll_score, R.id.ll_clear_cache };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(words[i], ((TextView) settings.findViewById(rows[i])).getText().toString());
		}
	}

	@Test
	public void clearCacheEmptiesTheDiscCacheOnlyAfterOk() throws Exception {
		SettingActivity settings = openSettings();
		File image = cached();
		// The negative button must leave the cached file in place.
		answer(settings, R.id.ll_clear_cache, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(image.exists());

		answer(settings, R.id.ll_update, AlertDialog.BUTTON_POSITIVE);
		// The loading dialog is the latest dialog while cleaning runs; the test waits for the
		// completion toast, then expects the file gone and the dialog dismissed.
		final Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("正在清理..", ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());
		TestHelp.until(() -> "清理完成！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(image.exists());
		assertFalse(loading.isShowing());
	}

	@Test
	public void recommendSharesTheApkAndScoreOpensTheMarket() {
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.ll_recommend).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", text.getType());
		// The shared text must name the apk given in AllConfig.apkName.
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(AllConfig.apkName));

		settings.findViewById(R.id.ll_score).performClick();
		Intent market = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + AllConfig.appPackage, market.getDataString());
	}

	@Test
	public void backPromptsFirstAndOnlyCountsAtTheMilestones() {
		SettingActivity settings = openSettings();
		// A return of true means the key was consumed. The first press only shows the prompt toast
		// and does not finish.
		assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals("再按一次就退出了哟~", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());

		// Clears earlier toasts, so the assertNull below sees only what this press shows.
		ShadowToast.reset();
		// Starts from a count of 50. After one press the stored count is 51, no toast is shown,
		// and the activity stays open.
		MApplication.getInstance().sp.edit().putInt("exitCount", 50).commit();
		SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
		assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(51, MApplication.getInstance().sp.getInt("exitCount", 0));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
	}
}
