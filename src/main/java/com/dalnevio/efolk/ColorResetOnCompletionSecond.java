package com.dalnevio.efolk;

import android.media.MediaPlayer;

class ColorResetOnCompletionSecond implements MediaPlayer.OnCompletionListener {
 ColorResetOnCompletionSecond(lessonActivity parentActivity) {
  activity = parentActivity;
 }

 public void onCompletion(MediaPlayer mediaPlayer) {
  // Same reset as the first listener: -1 paints the Play button text opaque white when playback
  // finishes.
  activity.playButton.setTextColor(-1);
 }

 private final lessonActivity activity;
}
