/*
 * Serves as the home screen. onCreate builds a paged lesson list with a title indicator, an action
 * bar subtitle and a left sliding menu. On first run it marks the app initialized, ticks the
 * lesson checkbox, saves CheckBoxValue and copies a bundled PDF to external storage. Each clicbN
 * handler vibrates and opens lessonActivity with lesson N under "key". The options menu plays one
 * of six raw note sounds, and the menu items and note buttons hand their clicks to listener
 * classes that receive this activity.
 */
package com.dalnevio.efolk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class main extends SherlockActivity {
	private ViewPager viewPager;
	/**
	 * This is the private preferences file that also holds "initialized" and CheckBoxValue, the
	 * flag lessonActivity reads to choose assets or the remote server.
	 */
	private SharedPreferences preferences;
	/**
	 * It is first set only on first run and is then replaced by a fresh editor near the end of
	 * onCreate.
	 */
	SharedPreferences.Editor preferencesEditor;
	CheckBox lessonCheckBox;
	Vibrator vibrator;
	/**
	 * Holds the most recent note player; each menu choice assigns a newly created one and sets
	 * notePlayed to 1.
	 */
	MediaPlayer notePlayer;
	int notePlayed=0;


	/**
	 * Looks the checkbox up again and attaches SaveCheckBoxListener. onCreate calls this after
	 * restoring the checked state from preferences.
	 */
	public void bindLessonCheckBox() {
		lessonCheckBox = (CheckBox) findViewById(R.id.checkLesson);
		lessonCheckBox.setOnClickListener(new SaveCheckBoxListener(this));
	}

	int defaultPage = 1;

	/**
	 * Has the public void (View) shape that a layout's onClick attribute needs. It gives 50 ms of
	 * vibration and shows the wait toast before launching lesson 1.
	 */
	public void clicb1(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 1);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	/**
	 * Same as clicb1 except for the number put under "key". The same holds for each clicbN below.
	 */
	public void clicb2(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 2);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb3(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 3);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb4(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 4);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb5(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 5);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb6(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 6);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb7(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 7);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb8(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 8);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb9(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 9);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb10(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 10);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	public void clicb11(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 11);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	/**
	 * Has the same body as clicb11 and also opens lesson 11.
	 */
	public void clicb11old(View view) {
		vibrator.vibrate(50);
		Intent intent = new Intent(this, lessonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key", 11);
		intent.putExtras(bundle);
		Toast.makeText(this, R.string.wait, Toast.LENGTH_SHORT).show();
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The adapter must be set on the pager before the indicator binds to it, because the
		// indicator reads the pager's adapter when it attaches.
		SamplePagerAdapter adapter = new SamplePagerAdapter(null);
		viewPager = (ViewPager) findViewById(R.id.myfivepanelpager);
		TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.indicator);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
		indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Triangle);
		
	     getSupportActionBar().setDisplayShowHomeEnabled(false);
	      getSupportActionBar().setSubtitle("Play with a Real Guitar");

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		

		// In margin touch mode the menu opens only by dragging from the left edge, and
		// SLIDING_CONTENT slides the content area rather than the whole window.
		SlidingMenu menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slidingmenu);
		
		// Looked up before the first-run block, because that block ticks it.
		lessonCheckBox = (CheckBox) findViewById(R.id.checkLesson);

		preferences = getSharedPreferences("dalnevio", MODE_PRIVATE);
		// The flag is committed as true before the copy. The failure path sets it back to false,
		// so setup repeats on the next launch.
		boolean initialized = preferences.getBoolean("initialized", false);
		if (!initialized) {
			preferencesEditor = getSharedPreferences("dalnevio", MODE_PRIVATE)
					.edit();
			preferencesEditor.putBoolean("initialized", true);
			preferencesEditor.commit();
			Toast.makeText(this, "Initialisation...", Toast.LENGTH_SHORT)
					.show();
			lessonCheckBox.setChecked(true);
			preferencesEditor.putBoolean("CheckBoxValue", true);
			preferencesEditor.commit();

			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			try {
				// mkdirs creates the folder tree the PDF is written into, so the output stream has
				// a directory to open the file in.
				File dir = new File("/sdcard/DalneVio/EFolk/");
				dir.mkdirs();
				inputStream = getResources().openRawResource(R.raw.efolktablature);
				fileOutputStream = new FileOutputStream("/sdcard/DalneVio/EFolk/efolktablature.pdf");

				byte[] input = new byte[1024];
				int read;

				// read returns -1 at the end, and only the bytes actually read are written. A
				// 2500-byte resource goes out as 1024, 1024 and 452 bytes.
				while ((read = inputStream.read(input)) != -1) {
					fileOutputStream.write(input, 0, read);
				}

				inputStream.close();
				fileOutputStream.flush();
				fileOutputStream.close();

			} catch (IOException e) {
				// The streams are closed and the copy is tried again at the next start.
				try {
					if (fileOutputStream != null) fileOutputStream.close();
					if (inputStream != null) inputStream.close();
				} catch (IOException closeFailure) {
				}
				preferencesEditor.putBoolean("initialized", false);
				preferencesEditor.commit();
			}
		}
		
				
		// The menu starts closed, so this toggle shows it when the screen first appears.
		menu.toggle();

		
		
		// On first run this reads back the true just committed; later it restores the user's last
		// saved choice.
		lessonCheckBox.setChecked(this.preferences.getBoolean("CheckBoxValue",
				false));
		// A fresh editor is created whether or not first-run setup ran, so preferencesEditor is
		// never null after onCreate.
		preferences = getSharedPreferences("dalnevio", MODE_PRIVATE);
		this.preferencesEditor = this.preferences.edit();
		bindLessonCheckBox();
		
		((TextView) findViewById(R.id.aboutefolk))
		.setOnClickListener(new AboutButtonClickListener(this));
		((TextView) findViewById(R.id.pdf)).setOnClickListener(new PdfClickListener(this));
		((TextView) findViewById(R.id.contact))
		.setOnClickListener(new SendEmailClickListener(this));
		((TextView) findViewById(R.id.drakfr))
		.setOnClickListener(new OpenWebsiteClickListener(this));
		
		((TextView) findViewById(R.id.rate))
		.setOnClickListener(new OpenEfolkMarketListener(this));
		
		((ImageView) findViewById(R.id.imageBlues))
		.setOnClickListener(new OpenEbluesMarketListener(this));
		
		((ImageView) findViewById(R.id.imageJazz))
		.setOnClickListener(new OpenEjazzMarketListener(this));
		

		((Button) findViewById(R.id.note1)).setOnClickListener(new PlayCc1Listener(this));
		((Button) findViewById(R.id.note2)).setOnClickListener(new PlayCc2Listener(this));
		((Button) findViewById(R.id.note3)).setOnClickListener(new PlayCc3Listener(this));
		((Button) findViewById(R.id.note4)).setOnClickListener(new PlayCc4Listener(this));
		((Button) findViewById(R.id.note5)).setOnClickListener(new PlayCc5Listener(this));
		((Button) findViewById(R.id.note6)).setOnClickListener(new PlayCc6Listener(this));


	}
	
	/**
	 * Inflates the note menu and lets the superclass add its own entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.sherlock_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each note case creates a player from its raw note, starts it, sets notePlayed and
		// registers its own replay listener, then reaches the shared return true.
		switch (item.getItemId()) {

		case R.id.lowe:{
			notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc1);
			  notePlayer.start();
			  notePlayed = 1;
			 
		         notePlayer.setOnCompletionListener(new ReplayCompletionListener1(this));
			break;
		}
			
		case R.id.a:{
			notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc2);
			  notePlayer.start();
			 notePlayed = 1;
			 
			   notePlayer.setOnCompletionListener(new ReplayCompletionListener2(this));
			   break;
		}
		case R.id.d:{
				   notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc3);
				   notePlayer.start();
				   notePlayed = 1;
				  
			notePlayer.setOnCompletionListener(new ReplayCompletionListener3(this));
			break;
		}
		case R.id.g:{
			notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc4);
			notePlayer.start();
			notePlayed = 1;
			
			notePlayer.setOnCompletionListener(new ReplayCompletionListener4(this));
			break;
		}
		case R.id.b:{
			notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc5);
			notePlayer.start();
			notePlayed = 1;
			
			notePlayer.setOnCompletionListener(new ReplayCompletionListener5(this));
			break;
		}
		case R.id.highe:{
			notePlayer = MediaPlayer.create(getBaseContext(), R.raw.cc6);
			notePlayer.start();
			notePlayed = 1;
			
			notePlayer.setOnCompletionListener(new ReplayCompletionListener6(this));
			break;
		}
		
		// Unhandled items go to the superclass so the framework can process them.
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	

}
