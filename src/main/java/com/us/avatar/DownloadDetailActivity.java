package com.us.avatar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.us.avatar.base.MApplication;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.Constants;
import com.us.avatar.util.Util;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

@SuppressLint("NewApi")
public class DownloadDetailActivity extends FragmentActivity {

	public View llOpt;

	/**
	 * Sent back under Constants.HAS_DOWNLOAD when the user presses back.
	 */
	private boolean hasDownload = false;

	private Activity context;
	
	/**
	 * Serves as the ImageLoader display URI and as the disk-cache key in doShare, so both use the
	 * same string.
	 */
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_detail);
		context = this;
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle("预览");

		url = getIntent().getStringExtra("url");
		
		findViews();
		AdUtil.addBanner(context);
		boolean showAd = getIntent().getBooleanExtra("showAd", false);
		if (showAd) {
			AdUtil.showShotAds(this);
		}
	}

	private void findViews() {
		PhotoView image = (PhotoView) findViewById(R.id.row_image);
		ImageLoader.getInstance().displayImage(url, image);
		findViewById(R.id.btn_download).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						doRemove();
					}
				});
		findViewById(R.id.btn_share).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doShare();
			}
		});
	}

	private void doRemove(){
		Dialog dialog = Util.createConfrmDialog(context, "确定删除?", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				File file = new File(url.replace("file://", ""));
				// When the file is already gone, nothing is deleted, DownloadedActivity is not
				// told and the screen stays open.
				if(file.exists()){
					file.delete();
					DownloadedActivity.removeFile(url);
					finish();
				}	
			}
		});
		dialog.show();
	}

	private void doShare() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		// Looks up the cache under the same url used for display; without a cached file the
		// chooser opens with no attachment.
		File cachedImage = ImageLoader.getInstance().getDiscCache().get(url);
		if (cachedImage.exists()) {
			Uri uri = Uri.fromFile(cachedImage);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		MobclickAgent.onEvent(context, "do_share");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}

	public void showToast(int drawable, String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setImageResource(drawable);
		toastView.addView(imageView, 0);
		toast.show();
	}

	public void showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1000) {
				showToast("设置壁纸成功！");
			} else {
				if (msg.what == 0) {
					boolean isDownload = MApplication.getInstance().sp
							.getBoolean(Constants.IS_DOWNLOAD, false);
					if (!isDownload) {
						Util.createDialog(context,
								"下载成功，可以在“我下载的”中查看下载的头像！\n(下次不再提醒)");
						MApplication.getInstance().sp.edit()
								.putBoolean(Constants.IS_DOWNLOAD, true)
								.commit();
					} else {
						showToast(R.drawable.download,
								"\t\t\t\t\t下载成功！\n（已保存至:/sdcard/头像大全）");
					}

				} else {
					showToast(R.drawable.download, "您已下载过该头像，无需重新下载！");
				}
			}
		}

	};

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with a result instead of the default handling and returns false, so the
		// key is reported as unhandled. The home button in onOptionsItemSelected finishes without
		// setting a result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra(Constants.HAS_DOWNLOAD, hasDownload);
			setResult(RESULT_OK, intent);
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
