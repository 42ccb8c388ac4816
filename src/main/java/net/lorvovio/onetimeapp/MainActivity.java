/*
 * Plays a one-time intro: the first launch sets a "used" preference and steps through eleven
 * string resources on a timer, while later launches finish at once with a fade. onCreate must
 * check the flag before building the layout; the runnable then reschedules itself through mHandler
 * until num passes the list, and onDestroy cancels any pending step.
 */
package net.lorvovio.onetimeapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

public class MainActivity extends Activity {

	private SharedPreferences settings;
	private TextView text;
	private int[] textlist;
	private int num;
	Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkSettings();
		// checkSettings may already have called finish(), so the layout and timer are skipped.
		if(isFinishing())return;
		setContentView(R.layout.activity_main);
		initialize();
		applyfonts();
		activatedot1();
		
	}
	
	private void initialize(){
		
		mHandler = new Handler();
		num = 0;
		textlist = new int[]{R.string.text0,R.string.text1,R.string.text2,R.string.text3,R.string.text4,R.string.text5,R.string.text6,R.string.text7,R.string.text8,R.string.text9,R.string.text10};
		
		Log.d("num",String.valueOf(textlist));
	}
	
	private void checkSettings(){
		settings = getSharedPreferences("u_info",MODE_PRIVATE);
		if(settings.getString("used", "").equals("yes")){
			finish();
		    overridePendingTransition(0, android.R.anim.fade_out);
		}
	}
	
	private void applyfonts(){
		text = findViewById(R.id.text);
		Typeface fnt = Typeface.createFromAsset(getAssets(), "fonts/Whitney-Light.ttf");
		text.setTypeface(fnt);
	}
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			try{
				// The guard skips text on the last pass, when num is 11.
				if(num < textlist.length)text.setText(textlist[num]);
			}finally{
				// Delays: text0 stays 1600 ms, text1 to text8 400 ms each, text9 2600 ms, and
				// text10 1600 ms; then the activity finishes.
				if(num == 0){
					mHandler.postDelayed(mRunnable, 1600);
					
				}else if(num < 9){
					mHandler.postDelayed(mRunnable, 400);
					
				}else if(num == 9){
					mHandler.postDelayed(mRunnable, 2600);
					
				}else if(num == 10){
					mHandler.postDelayed(mRunnable, 1600);
					
				}else {
					finish();
				    overridePendingTransition(0, android.R.anim.fade_out);
				}
				
				num += 1;//increment after the stuff
			}
		}
	};

	private void activatedot1(){
		// The flag is saved before playback, so leaving midway still counts as used.
		settings.edit().putString("used", "yes").apply();
		mRunnable.run();//start the stuff
	} 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mHandler is null when onCreate finished early.
		if(mHandler != null)mHandler.removeCallbacks(mRunnable);
	}
	
	
}
