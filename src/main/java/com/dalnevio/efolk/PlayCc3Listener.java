package com.dalnevio.efolk;

import android.media.MediaPlayer;
import android.view.View;

class PlayCc3Listener implements View.OnClickListener {
	final main mainActivity;

	PlayCc3Listener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		mainActivity.notePlayer = MediaPlayer.create(mainActivity.getBaseContext(), R.raw.cc3);
		mainActivity.notePlayer.start();
		mainActivity.notePlayed = 1;
		mainActivity.notePlayer.setOnCompletionListener(new ReplayCompletionListener3(mainActivity));
	}
}
