package com.dalnevio.efolk;

import android.graphics.Color;
import android.media.MediaPlayer;

class ColorResetOnCompletionSecond implements MediaPlayer.OnCompletionListener {
 ColorResetOnCompletionSecond(lessonActivity parentActivity) {
  activity = parentActivity;
 }

 public void onCompletion(MediaPlayer mediaPlayer) {
  // Same reset as the first listener: paints the Play button text white when playback finishes.
  activity.playButton.setTextColor(Color.WHITE);
 }

 private final lessonActivity activity;
}
