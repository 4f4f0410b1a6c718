package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Listener which is called when the Play button is clicked, used to start or
 * stop the MediaPlayer playing the loaded audio file.
 */
class PlayButtonClickListener implements View.OnClickListener {
	PlayButtonClickListener(lessonActivity parentActivity) {
		activity = parentActivity;
	}

	public void onClick(View button) {
		// Acts as a toggle: a playing player is paused and rewound so the next start begins at
		// zero.
		if (activity.audioPlayer.isPlaying()) {
			// Any link audio is released in both branches so two players never sound together.
			if (activity.linkPlayer != null) {
				activity.linkPlayer.release();
			}
			activity.audioPlayer.pause();
			activity.audioPlayer.seekTo(0);
			activity.playButton.setTextColor(Color.WHITE);
		} else {
			if (activity.linkPlayer != null) {
				activity.linkPlayer.release();
			}
			// Highlight color marks the button as active while audio plays.
			activity.playButton.setTextColor(Color.parseColor("#ca8d75"));
			Toast playaudioToast = Toast.makeText(activity, R.string.playaudio,
					Toast.LENGTH_SHORT);
			playaudioToast.show();
			activity.audioPlayer.start();
		}
	}

	private final lessonActivity activity;
}
