/*
 * Tests the album of saved pictures and its preview screen, running under Robolectric. Each test
 * copies a fixture image from stubs/img into the storage folder the album lists. It opens the
 * album the way a user would, through MainActivity's menu, and taps through to the preview.
 * Robolectric records started intents but launches nothing, so each helper takes the intent from
 * the shadow and builds the next activity itself with setup(). That runs create, start and resume
 * before any assertion.
 */
package com.us.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	@Before
	public void mountStorage() {
		// Runs before every test, so Environment.getExternalStorageState reports MEDIA_MOUNTED to
		// the code under test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** A picture as a download leaves it in the storage folder. */
	private static File save(String name) throws Exception {
		// The folder name must be the one the album reads: albumShowsOneCellForEachSavedPicture
		// expects files saved here to appear as cells.
		File folder = new File(Environment.getExternalStorageDirectory(), "头像大全");
		folder.mkdirs();
		File file = new File(folder, name);
		// The fixture path is relative to the working directory. Files.copy throws if the target
		// already exists, which is why every test saves a different name.
		Files.copy(new File("stubs/img/" + name).toPath(), file.toPath());
		return file;
	}

	private static DownloadedActivity openAlbum() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main).clickMenuItem(R.id.action_album);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(DownloadedActivity.class, intent).setup().get();
	}

	private static ArrayList<String> shown(DownloadedActivity album) {
		GridView grid = (GridView) album.findViewById(R.id.gv_type);
		// Reads the adapter's private list by reflection, so a test sees the URLs the grid holds
		// even when no cell is laid out.
		return ReflectionHelpers.getField(grid.getAdapter(), "list");
	}

	/** Taps the album's first cell and opens the preview it asks for. */
	private static DownloadDetailActivity openFirst(DownloadedActivity album) {
		GridView grid = (GridView) album.findViewById(R.id.gv_type);
		// An unmeasured GridView has no children, and getChildAt(0) would return null.
		TestHelp.layout(grid);
		grid.getChildAt(0).findViewById(R.id.row_icon).performClick();
		// The cell opens the preview with startActivityForResult, so the intent comes from the
		// for-result queue.
		Intent intent = shadowOf(album).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(DownloadDetailActivity.class, intent).setup().get();
	}

	private static void confirmDelete(DownloadDetailActivity preview) {
		preview.findViewById(R.id.btn_download).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message check makes sure the latest dialog is the delete confirmation, not some
		// other dialog.
		assertEquals("确定删除?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper so the delete's effects are visible to the
		// assertions that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void albumShowsOneCellForEachSavedPicture() throws Exception {
		assertEquals(0, shown(openAlbum()).size());
		File a1 = save("a1.png");
		File a2 = save("a2.png");
		// A new album is opened so its list reflects the two files saved since the first one was
		// set up.
		ArrayList<String> urls = shown(openAlbum());
		assertEquals(2, urls.size());
		assertTrue(urls.contains("file://" + a1.getPath()));
		assertTrue(urls.contains("file://" + a2.getPath()));
	}

	@Test
	public void previewShowsThePictureAndSharesIt() throws Exception {
		File file = save("a3.png");
		final String url = "file://" + file.getPath();
		DownloadDetailActivity preview = openFirst(openAlbum());
		assertEquals(url, preview.url);
		final ImageView image = (ImageView) preview.findViewById(R.id.row_image);
		// Polls for up to ten seconds until the image loader has written its disc-cache copy and
		// the view has a drawable.
		TestHelp.until(() -> ImageLoader.getInstance().getDiscCache().get(url).exists()
				&& image.getDrawable() != null);

		preview.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		// The shared stream points at the disc-cache copy of the picture, not at the file in the
		// storage folder.
		assertEquals(Uri.fromFile(ImageLoader.getInstance().getDiscCache().get(url)),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteRemovesTheFileFromDiskAndAlbumAndClosesThePreview() throws Exception {
		File file = save("a4.png");
		DownloadedActivity album = openAlbum();
		DownloadDetailActivity preview = openFirst(album);
		confirmDelete(preview);
		assertFalse(file.exists());
		assertEquals(0, shown(album).size());
		assertTrue(preview.isFinishing());
	}

	@Test
	public void deleteOfAFileAlreadyGoneKeepsThePreviewOpen() throws Exception {
		File file = save("a5.png");
		DownloadedActivity album = openAlbum();
		DownloadDetailActivity preview = openFirst(album);
		// Removing the file behind the preview's back means the delete finds nothing. The preview
		// must stay open, and the album must keep its one cell.
		file.delete();
		confirmDelete(preview);
		assertFalse(preview.isFinishing());
		assertEquals(1, shown(album).size());
	}
}
