/*
 * Settings screen whose rows open the store page, share a recommendation text, or clear the image
 * caches. The update and clear-cache rows use one flow: a confirmation dialog, then a loading
 * dialog, then a worker thread that empties the image loader's disc and memory caches. The thread
 * then sends a message to handler, which closes the loading dialog and shows a toast on the main
 * thread. Back presses go through exitApp, which needs a second press within two seconds and keeps
 * a persisted exit count in shared preferences.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.us.avatar.base.MApplication;
import com.us.avatar.util.AllConfig;
import com.us.avatar.util.Util;

/**
 * 功能设置界面
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private Dialog clearConfirmDialog;
	Dialog loadingDialog;

	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);

		context = this;
		getActionBar().setDisplayHomeAsUpEnabled(true);

		findViewById(R.id.ll_feedback).setOnClickListener(this);
		findViewById(R.id.ll_update).setOnClickListener(this);
		findViewById(R.id.ll_about).setOnClickListener(this);
		findViewById(R.id.ll_recommend).setOnClickListener(this);
		findViewById(R.id.ll_score).setOnClickListener(this);
		findViewById(R.id.ll_clear_cache).setOnClickListener(this);
	}

	/**
	 * Builds a plain-text share with a download link made from AllConfig.apkName, lets the user
	 * pick the target app, and records an analytics event.
	 */
	private void doShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String apk = " 直接下载APK：http://apk-download.example/"+AllConfig.apkName;
		intent.putExtra(Intent.EXTRA_TEXT, "手机头像大全应用推荐给您."+apk);

		startActivity(Intent.createChooser(intent, "推荐给朋友"));
		MobclickAgent.onEvent(this, "recommend_to_friends");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_score:
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing for AllConfig.appPackage through the market scheme.
			marketIntent.setData(Uri.parse("market://details?id=" + AllConfig.appPackage));
			startActivity(marketIntent);
			break;

		case R.id.ll_recommend:
			doShareIntent();
			break;

		case R.id.ll_update: //检查更新与清理缓存相同处理
		case R.id.ll_clear_cache:
			// The listener reads clearConfirmDialog, which this same call assigns; it is only read
			// on click, after the assignment has happened.
			clearConfirmDialog = Util.createDialog(context, "确认清理缓存?", new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clearConfirmDialog.dismiss();
					// The loading dialog is created on first use and reused for later clears.
					if(loadingDialog == null){
						loadingDialog = Util.createLoadingDialog(context, "正在清理..");
					}
					loadingDialog.show();
					// The caches are cleared off the main thread; handler then closes the dialog,
					// because views must be changed on the thread that created them.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							ImageLoader.getInstance().clearDiscCache();
							ImageLoader.getInstance().clearMemoryCache();
							handler.sendEmptyMessage(0);
						}
					}).start();
					
				}
			});
			
			clearConfirmDialog.show();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exitApp returns true for every key, so no key event reaches the superclass.
		return exitApp(keyCode, event);
	}

	int exitCount;
	public boolean exitApp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			
			exitCount = MApplication.getInstance().sp.getInt("exitCount", 0);
			// When the stored count is 10, 50 or 100, this press only raises the count and neither
			// shows a toast nor exits, so the next press takes the normal path.
			if(exitCount == 10 || exitCount == 50|| exitCount == 100){
				
				MApplication.getInstance().sp.edit().putInt("exitCount", exitCount + 1).commit();
				
			}else{
				long thisTime = System.currentTimeMillis();
				// exitTime starts at 0, so the first press always shows the toast. Presses at t
				// and t+1500 ms exit; presses at t and t+2500 ms show the toast again and restart
				// the two-second window.
				if (thisTime - exitTime > 2000) {
					Toast.makeText(this, "再按一次就退出了哟~", Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					MApplication.getInstance().sp.edit().putInt("exitCount", exitCount + 1).commit();
					
					finish();
					// System.exit ends the whole process, not just this screen.
					System.exit(0);
				}
			}
			
		}
		return true;
	}

	long exitTime = 0;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread, because the handler is created with the activity.
			loadingDialog.dismiss();
			showToastCenter("清理完成！");
		};
	};
	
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
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	void findViews() {
		
	}
}
