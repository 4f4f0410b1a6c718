package com.dalnevio.efolk;

import android.media.MediaPlayer;
import android.view.View;

class PlayCc5Listener implements View.OnClickListener {
	final main mainActivity;

	PlayCc5Listener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		mainActivity.notePlayer = MediaPlayer.create(mainActivity.getBaseContext(), R.raw.cc5);
		mainActivity.notePlayer.start();
		mainActivity.notePlayed = 1;
		mainActivity.notePlayer.setOnCompletionListener(new ReplayCompletionListener5(mainActivity));
	}
}
