/*
 * Closes the Video activity as soon as its media player reports that playback is complete.
 */
package com.dalnevio.efolk;

import android.media.MediaPlayer;

class VideoFinishListener implements MediaPlayer.OnCompletionListener {
	final Video video;

	VideoFinishListener(Video video) {
		this.video = video;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		video.finish();
	}
  }
