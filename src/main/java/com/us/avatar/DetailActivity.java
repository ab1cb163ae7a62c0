/*
 * Full-screen pager over the avatar list held in GoodFragment's static adapter, opened at the
 * intent's "position" extra. Paging updates the title, the 1-based counter and currentIndex, which
 * the share and download buttons read to pick the avatar. Download copies the image loader's
 * disk-cache file on a worker thread. It reports the outcome to the main-thread handler as message
 * 0 for saved or 1 for already present.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ActionBar.LayoutParams;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.us.avatar.adapter.DetailAdapter;
import com.us.avatar.base.MApplication;
import com.us.avatar.entity.Avatar;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.Constants;
import com.us.avatar.util.Util;

import java.io.File;
import java.io.FileInputStream;

@SuppressLint("NewApi")
public class DetailActivity extends FragmentActivity {
	private DetailAdapter adapter;
	public static View llOpt;
	private TextView tvPicOrder;
	private TextView tvPicCnt;
	private int currentIndex = 0;
	private ImageView btnDownload;
	private ImageView btnShare;
	private TextView tvTitle;
	private Activity context;
	Dialog hideConfirmDialog;
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		context = this;
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);

		View view = LayoutInflater.from(this).inflate(R.layout.title_header,
				null);
		// Defaults to 0; it indexes the same list the pager shows, so it must be within that
		// list's size.
		position = getIntent().getIntExtra("position", 0);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		actionBar.setCustomView(view, params);
		tvTitle.setText(GoodFragment.adapter.getList().get(position).getTitle());

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new DetailAdapter(getSupportFragmentManager(),
				GoodFragment.adapter.getList());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Pages are 0-based but the counter is 1-based, so page 2 shows "3" next to the
				// "/" plus count label.
				tvPicOrder.setText((position + 1) + "");
				currentIndex = position;
				Avatar avatar = adapter.getAvatar(position);
				tvTitle.setText(avatar.getTitle());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// Must run before setCurrentItem, because selecting a nonzero start page can call
		// onPageSelected, which writes to tvPicOrder. For position 0 no selection event fires, so
		// the "1" set here stays.
		findViews();
		viewPager.setCurrentItem(position);

		AdUtil.addBanner(context);
		boolean showAd = getIntent().getBooleanExtra("showAd", false);
		if (showAd) {
			AdUtil.showShotAds(this);
		}
	}

	private void findViews() {
		tvPicOrder = (TextView) findViewById(R.id.pic_index);
		tvPicCnt = (TextView) findViewById(R.id.pic_cnt);
		tvPicOrder.setText(1 + "");
		tvPicCnt.setText("/" + adapter.getCount());
		btnShare = (ImageView) findViewById(R.id.btn_share);
		btnDownload = (ImageView) findViewById(R.id.btn_download);

		btnShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doShare();
			}
		});

		btnDownload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doDownload();
			}
		});
	}

	private void doDownload() {
		MobclickAgent.onEvent(context, "download_image");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// currentIndex is read on the worker thread; the file name is the URL's last
					// path segment, e.g. ".../img/abc.jpg" gives "abc.jpg".
					String key = adapter.getAvatar(currentIndex).getBurl();
					String[] temp = key.split("/");
					String imageName = temp[temp.length - 1];
					// The image comes from the loader's disk cache rather than a new download. If
					// that file cannot be opened, the catch only prints the trace and no handler
					// message is sent.
					File cachedImage = ImageLoader.getInstance().getDiscCache()
							.get(key);
					FileInputStream is = new FileInputStream(cachedImage);

					String cachePath = Util
							.getStoragePath("/头像大全/")
									+ imageName;
					if (cachePath != null) {
						File file = new File(cachePath);
						// A file of the same name already in the folder counts as downloaded; the
						// stream is then closed without copying and message 1 is sent.
						if (!file.exists()) {
							Util.saveImage(is, file);
							// 最后通知图库更新
							sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_MOUNTED,
									Uri.parse("file://"
											+ Environment
													.getExternalStorageDirectory())));
							// Sent only after the copy and the gallery rescan broadcast; the
							// handler turns it into the first-time dialog or a toast.
							handler.sendEmptyMessage(0);
						}else{
							is.close();
							handler.sendEmptyMessage(1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	private void doShare() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		String key = adapter.getAvatar(currentIndex).getBurl();
		File cachedImage = ImageLoader.getInstance().getDiscCache().get(key);
		// If the image is not in the cache, the chooser still opens, but with no image attached.
		if (cachedImage.exists()) {
			Uri uri = Uri.fromFile(cachedImage);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		MobclickAgent.onEvent(context, "do_share");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}

	public void showToast(int drawable,String msg) {
	   	Toast toast = Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT);
	   	toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
	   	// Casts the toast's default view to LinearLayout; inserting the icon at index 0 puts it
	   	// before the message text.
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
				if(msg.what == 0){
					// The IS_DOWNLOAD preference makes the longer dialog appear only on the first
					// successful download; once it is committed as true, later downloads get a
					// toast.
					boolean isDownload = MApplication.getInstance().sp.getBoolean(
							Constants.IS_DOWNLOAD, false);
					if (!isDownload) {
						Util.createDialog(context, "下载成功，可以在“我下载的”中查看下载的头像！(下次不再提醒)");
						MApplication.getInstance().sp
								.edit().putBoolean(Constants.IS_DOWNLOAD, true)
								.commit();
					}else{
						showToast(R.drawable.download, "\t\t\t\t\t下载成功！\n（已保存至:/sdcard/头像大全）");
					}

				}else{
					// Any code other than 0 and 1000 lands here, which is how doDownload's message
					// 1 is shown.
					showToast(R.drawable.download,"您已下载过该头像，无需重新下载！");
				}
			}
		}

	};
	@Override
	protected void onResume() {
		// Paired with onPause so the analytics session covers exactly the time this screen is in
		// the foreground.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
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
