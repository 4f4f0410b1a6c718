package com.dalnevio.efolk;

import android.media.MediaPlayer;

class ReplayCompletionListener5 implements MediaPlayer.OnCompletionListener {
	final main mainActivity;

	ReplayCompletionListener5(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		// The note has ended: free its player so that it can be played again.
		mainActivity.notePlayer.release();
		mainActivity.notePlayed = 0;
	}
}
