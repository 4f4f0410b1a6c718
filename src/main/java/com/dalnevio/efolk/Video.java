/*
 * Plays the open lesson's video from external storage and hands the end of playback to
 * VideoFinishListener.
 */
package com.dalnevio.efolk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.VideoView;

import java.io.File;

@SuppressWarnings("deprecation")
public class Video extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		// lessonActivity stores the open lesson's number as "numero".
		int lessonNumber = PreferenceManager.getDefaultSharedPreferences(this).getInt("numero", 0);
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// The path is built as DalneVio/EFolk/vid<N>.m4v under external storage; for lesson 3 it
		// ends in vid3.m4v, the file VideoTest writes or downloads.
		videoView.setVideoPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
				+ "DalneVio" + File.separator + "EFolk" + File.separator + "vid" + lessonNumber + ".m4v");
		videoView.setOnCompletionListener(new VideoFinishListener(this));
		videoView.start();
	}
}
