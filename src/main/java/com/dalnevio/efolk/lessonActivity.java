/*
 * Shows one lesson. onCreate reads the lesson number from the intent's "key" extra and saves it
 * under "numero" in the default preferences. It prepares an audio player from the matching raw
 * resource and loads a language-specific lesson page into a WebView, from bundled assets or a
 * remote server depending on a saved checkbox. onResume rebuilds the audio player every time, and
 * the back key releases the players and finishes. Video downloads report through a progress dialog
 * that is created on demand.
 */
package com.dalnevio.efolk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

@SuppressWarnings("deprecation")
public class lessonActivity extends Activity{
	private WebView webView;
	private WebSettings webSettings;
	ProgressDialog progressDialog;
	Button tablatureButton;
	Button videoButton;
	Button playButton;
	int index=0;
	int lessonNumber=0;
	MediaPlayer audioPlayer;
	/**
	 * Assigned outside this class, so the back-key handler checks it for null before releasing it.
	 */
	MediaPlayer linkPlayer;

	/**
	 * The file name follows the lesson number, so lesson 3 requests vid3.m4v from the download
	 * host; the URL goes to VideoDownloadTask as a one-element array.
	 */
	final void startVideoDownload() {
		String str = "http://downloads.example/androidefolk/vid"
				+ lessonNumber + ".m4v";

		new VideoDownloadTask(this).execute(new String[] { str });
	}

	/**
	 * A connected Wi-Fi network wins. Otherwise the result is true only when mobile info exists
	 * and is connected.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);

		NetworkInfo mobile = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (wifi.isConnected())
			return true;
		else if (mobile == null || !mobile.isConnected())
			return false;
		else if (mobile.isConnected())
			return mobile.isConnected();
		else {
			return false;
		}

	}



	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lesson);
	
	// The bar goes to ProgressWebChromeClient below so page load progress can be shown on it.
	ProgressBar bar = (ProgressBar) this.findViewById(R.id.pB1);

		webView = (WebView) findViewById(R.id.web_engine);
		webView.setBackgroundColor(Color.parseColor("#1f1f1f"));

		webSettings = webView.getSettings();

		webView.setWebViewClient(new LinkWebViewClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		
		webSettings.setLoadWithOverviewMode(true);

		// Set whether the DOM storage API is enabled.
		webSettings.setDomStorageEnabled(true);
		
		// With overview mode, a wide viewport lets the WebView zoom the page out to fit its
		// content width.
		webSettings.setUseWideViewPort(true);

		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(true);
		if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){}


		videoButton = (Button) findViewById(R.id.btnvideo);
		videoButton.setBackgroundColor(Color.parseColor("#1f1f1f"));
		videoButton.setTextSize(12);
		videoButton.setTextColor(Color.WHITE);
		playButton = (Button) findViewById(R.id.btnaudio);
		playButton.setBackgroundColor(Color.parseColor("#1f1f1f"));
		playButton.setTextSize(12);
		playButton.setTextColor(Color.WHITE);
		
		tablatureButton = (Button) findViewById(R.id.btntablature);
		tablatureButton.setBackgroundColor(Color.parseColor("#1f1f1f"));
		tablatureButton.setTextSize(12);
		tablatureButton.setTextColor(Color.WHITE);
		// The intent must carry extras; main puts the lesson numbers 1 to 11 under "key".
		lessonNumber = getIntent().getExtras().getInt("key", 0);

		
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();

		preferencesEditor.putInt("numero", lessonNumber);
		// commit writes synchronously, so the number is stored before the player and page are set
		// up.
		preferencesEditor.commit();		

		// Lesson 4 resolves to the raw resource ef4 in this package.
		Uri playUri = Uri
				.parse("android.resource://com.dalnevio.efolk/raw/ef"
						+ lessonNumber);
		audioPlayer = MediaPlayer.create(getBaseContext(), playUri);
		// onResume always follows onCreate, so this player is released and replaced there with one
		// that uses ColorResetOnCompletion.
		audioPlayer.setOnCompletionListener(new ColorResetOnCompletionSecond(
				this));


		String languageToLoad = getResources().getConfiguration().locale
				.getLanguage();
		

		webView.setWebChromeClient(new ProgressWebChromeClient(this,bar));
		SharedPreferences lessonOnSdcard = getSharedPreferences(
		"dalnevio", MODE_PRIVATE);
		// main sets this value to true on first run; true selects the bundled assets and false the
		// remote base.
		boolean checkboxSdcardActive = lessonOnSdcard.getBoolean("CheckBoxValue", false);
		
		
		String base;
		
		if(checkboxSdcardActive ==true){
           base = "file:///android_asset/lesson";
		} else {
         base = "http://lessons.example/efolk/lesson";
		}
		

		            
		            
		// Lesson 2 in French loads base + "2fr.html". Any language other than fr, es or de loads
		// base + "2.html", and only that branch clears the view and reloads.
		if (languageToLoad.equals("fr")) {

			String tempurl = base
					+ lessonNumber;
			String url = tempurl + "fr.html";
			webView.loadUrl(url);
		} else if (languageToLoad.equals("es")) {
			String tempurl = base 
					+ lessonNumber;
			String url = tempurl + "es.html";
			webView.loadUrl(url);
		} else if (languageToLoad.equals("de")) {
			String tempurl = base
					+ lessonNumber;
			String url = tempurl + "de.html";
			webView.loadUrl(url);
		} else {

			String tempurl = base 
					+ lessonNumber;
			String url = tempurl + ".html";
			webView.clearView();
			webView.loadUrl(url);
	webView.reload();
		}

	
		
		
		videoButton.setOnClickListener(new VideoButtonClickListener(this));
		playButton.setOnClickListener(new PlayButtonClickListener(this));

		tablatureButton.setOnClickListener(new TablatureButtonClickListener(this));
	}




	/**
	 * The only id onCreateDialog handles; any other id returns null.
	 */
	static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			// The dialog is shown right here and also returned, and the message names the target
			// file for the current lesson.
			progressDialog = new ProgressDialog(this);
			progressDialog
					.setMessage("Downloading file... \n...to sdcard/Dalnevio/Efolk/vid"
							+ lessonNumber
							+ ".m4v\n\nIf the file is corrupted, just delete it using a file manager.");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The dialog is not cancelable, so the user cannot dismiss it while the download runs.
			progressDialog.setCancelable(false);
			progressDialog.show();
			dialog = progressDialog;
			break;
		default:
			dialog = null;
		}
		return dialog;
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {        
		// Requiring a repeat count of 0 means a held key releases the players and finishes only
		// once.
		if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			

			if (linkPlayer != null){
				linkPlayer.release();   
			}
			audioPlayer.release();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Resets all three buttons to white on every return to this screen.
		videoButton.setTextColor(Color.WHITE);
		playButton.setTextColor(Color.WHITE);
		tablatureButton.setTextColor(Color.WHITE);



		Uri playUri = Uri
				.parse("android.resource://com.dalnevio.efolk/raw/ef"
						+ lessonNumber);
		// The player made before (at create, or at the last resume) is released before it is replaced.
		audioPlayer.release();
		audioPlayer = MediaPlayer.create(getBaseContext(), playUri);
		audioPlayer.setOnCompletionListener(new ColorResetOnCompletion(
				this));


		// The superclass call comes after the player swap, so the new player is ready before the
		// activity is resumed.
		super.onResume();
	}
}
