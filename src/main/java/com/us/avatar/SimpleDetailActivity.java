/*
 * Detail screen for one avatar, passed as a serialized "avatar" extra. It shows the large image,
 * the title and the download count, and offers share and download. Downloading copies the image
 * loader's disc-cached file into a storage folder on a worker thread. It then posts a code to
 * handler, which shows feedback and reports the download to the server on the main thread. Leaving
 * by Home or Back returns RESULT_OK with HAS_DOWNLOAD taken from hasDownload, which the list
 * screens read to refresh their counts.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.us.avatar.base.MApplication;
import com.us.avatar.entity.Avatar;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.Constants;
import com.us.avatar.util.HttpHelp;
import com.us.avatar.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

@SuppressLint("NewApi")
public class SimpleDetailActivity extends FragmentActivity {
	private Avatar avatar;

	private TextView tvTitle, tvDownloadCount;

	private ImageView btnDownload, btnShare;
	public  View llOpt;
	private Activity context;

	
	/**
	 * Becomes true after a successful save and is handed back to the caller on exit.
	 */
	private boolean hasDownload = false;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Code 0 means a new file was saved. Any code other than 0 and 1000 means the file
			// already existed; doDownload sends 1 for that case.
			if(msg.what == 1000){
				showToast("设置壁纸成功！");
			}else if(msg.what == 0){
				// A one-time dialog appears on the first successful download ever; after that, the
				// stored flag makes each save show a short toast instead.
				boolean isDownload = MApplication.getInstance().sp.getBoolean(Constants.IS_DOWNLOAD, false);
				if(!isDownload){
					Util.createDialog(context, "下载成功，可以在“我下载的”中查看下载的头像！\n(下次不再提醒)");
					MApplication.getInstance().sp.edit().putBoolean(Constants.IS_DOWNLOAD, true).commit();
				}else{
					showToast(R.drawable.download,"\t\t\t\t\t下载成功！\n（已保存至:/sdcard/头像大全）");
				}
				
				HttpHelp.getInsence().downloadCount(avatar.getId());
				// Shows the count one higher on screen instead of reloading the avatar.
				tvDownloadCount.setText((avatar.getDownloadCount() + 1) + "");
				hasDownload = true;
			}else{
				showToast(R.drawable.download,"您已下载过该头像，无需重新下载！");
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_detail);
		context = this;
		
		android.app.ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		
		// This header view replaces the default action bar title, so the avatar title goes into
		// tvTitle.
		View view = LayoutInflater.from(this).inflate(R.layout.title_header, null);
		
		avatar = (Avatar) getIntent().getSerializableExtra("avatar");
		
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		actionBar.setCustomView(view,params);
		
		tvTitle.setText(avatar.getTitle());
		findViews();
		
		// Reports a view of this avatar to the server each time the screen is created.
		HttpHelp.getInsence().clickCount(avatar.getId());
		
		AdUtil.addBanner(context);
		// AdUtil.showShotAds runs only when the caller passes showAd as true.
		boolean showAd = getIntent().getBooleanExtra("showAd", false);
		if(showAd){
			AdUtil.showShotAds(SimpleDetailActivity.this);
		}
		
	}
	
	private void findViews(){
		
		TextView tvPicOrder = (TextView) findViewById(R.id.pic_index);
		TextView tvPicCnt = (TextView) findViewById(R.id.pic_cnt);
		tvPicOrder.setText(avatar.getSub());
		tvPicCnt.setText("/"+avatar.getType());
		
		
		tvDownloadCount = (TextView) findViewById(R.id.tv_download_count);
		tvDownloadCount.setText(avatar.getDownloadCount() +"");
		
		PhotoView photoView = (PhotoView) findViewById(R.id.row_image);
		
		// doDownload and doShare later look up the disc cache with this same URL key, so they find
		// a file only if the loader has cached one.
		ImageLoader.getInstance().displayImage(avatar.getBurl(), photoView);
		
		btnShare = (ImageView) findViewById(R.id.btn_share);
		btnDownload = (ImageView) findViewById(R.id.btn_download);
		
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doShare();
			}
		});
		
		btnDownload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				doDownload();
			}
		});
		
	}
	
	private void doDownload(){
		MobclickAgent.onEvent(context, "download_image");
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					String key = avatar.getBurl();
					// The file name comes from the avatar title, so two avatars with the same
					// title are treated as already downloaded.
					String imageName = avatar.getTitle() + ".jpg";
					// If no cached file can be opened, the catch below prints the error and no
					// message is sent, so the user gets no feedback.
					File cachedImage = ImageLoader.getInstance().getDiscCache().get(key);
					FileInputStream is = new FileInputStream(cachedImage);
					String storageDir = Util.getStoragePath("/头像大全/");
					String cachePath = storageDir + imageName;
					if (cachePath!=null) {  
					    File file = new File(cachePath);  
					    // A title with path parts such as "../" could point outside storageDir;
					    // such a target is dropped silently, and no message is sent.
					    if (!isInsideFolder(String.valueOf(storageDir), file)) {
					    	is.close();
					    	return;
					    }
					    if (!file.exists()) {
							Util.saveImage(is, file);

							sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://" + Environment.getExternalStorageDirectory()))); //打开媒体扫描器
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
	
	private static boolean isInsideFolder(String base, File file) throws IOException {
		// The trailing separator stops a sibling folder with a shared prefix from passing: base
		// /sdcard/a accepts /sdcard/a/x.jpg but not /sdcard/ab/x.jpg. Canonical paths resolve ..
		// segments first and may throw IOException.
		String basePath = new File(base).getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(basePath);
	}
	
	private void doShare(){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");  
		String key = avatar.getBurl();
		File cachedImage = ImageLoader.getInstance().getDiscCache().get(key);
		// Without a cached file, the chooser opens with no image attached.
		if (cachedImage.exists()) {
			Uri uri = Uri.fromFile(cachedImage);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		
		MobclickAgent.onEvent(context, "do_share");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}
	
	///自定义toast 
	public void showToast(int drawable,String msg) {
	    Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
	    // Relies on the toast's default view being a LinearLayout; the picture is inserted at
	    // index 0, above the message text.
	    LinearLayout toastView = (LinearLayout) toast.getView();
	    ImageView imageView = new ImageView(getApplicationContext());
	    imageView.setImageResource(drawable); //要显示的图片
	    toastView.addView(imageView, 0);
	    toast.show();
	}
	
	public void showToast(String msg){
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
	    toast.show();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home and Back both return the download flag so the list that opened this screen can
			// refresh its counts; the two paths must stay in step.
			Intent intent = new Intent();
			intent.putExtra(Constants.HAS_DOWNLOAD, hasDownload);
			setResult(RESULT_OK, intent);

			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra(Constants.HAS_DOWNLOAD, hasDownload);
			setResult(RESULT_OK, intent);

			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Back returns false after finishing; every other key goes to the default handling.
		return false;
	}
	
}
