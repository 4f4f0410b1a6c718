/*
 * Plays one raw note clip through main's shared notePlayer on each click; the subclasses for notes
 * 2 to 6 only pass a different resource.
 */
package com.dalnevio.efolk;

import android.media.MediaPlayer;
import android.view.View;

class PlayCc1Listener implements View.OnClickListener {
	final main mainActivity;
	private final int note;

	PlayCc1Listener(main parentActivity) {
		this(parentActivity, R.raw.cc1);
	}

	/** For PlayCc2..6Listener, which play their own note in the same way. */
	PlayCc1Listener(main parentActivity, int note) {
		mainActivity = parentActivity;
		this.note = note;
	}

	public void onClick(View view) {
		mainActivity.notePlayer = MediaPlayer.create(mainActivity.getBaseContext(), note);
		mainActivity.notePlayer.start();
		// notePlayed stays 1 while the clip plays; the completion listener set next releases the
		// player and puts it back to 0.
		mainActivity.notePlayed = 1;
		mainActivity.notePlayer.setOnCompletionListener(new ReplayCompletionListener1(mainActivity));
	}
}
