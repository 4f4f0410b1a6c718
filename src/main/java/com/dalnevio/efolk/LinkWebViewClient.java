package com.dalnevio.efolk;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
 LinkWebViewClient(lessonActivity parentActivity) {
  activity = parentActivity;
 }

 public void onPageFinished(WebView view, String url) {
  super.onPageFinished(view, url);
 }

 public boolean shouldOverrideUrlLoading(WebView view, String url) {
  boolean bool;
  if (url.startsWith("http://lessons.example")) {
   bool = true;
  } else if (url.startsWith("http:")) {
   // other http links name a bundled raw audio resource to play
   Uri package_uri = Uri.parse("android.resource://com.dalnevio.efolk/raw/"
     + url.substring(7));
   // Rewinding to 0 and turning the Play button white put the lesson player in the same stopped
   // state the Play button's own stop sets.
   if (activity.audioPlayer.isPlaying()) {
    activity.audioPlayer.pause();
    activity.audioPlayer.seekTo(0);
    activity.playButton.setTextColor(Color.WHITE);
   }
   if (activity.linkPlayer != null)
    activity.linkPlayer.release();
   activity.linkPlayer = MediaPlayer.create(activity.getBaseContext(), package_uri);
   activity.linkPlayer.start();
   activity.linkPlayer.setOnCompletionListener(new LinkAudioCompletionListener(this));
   bool = true;

  } else {
   bool = false;
  }
  return bool;
 }

 final lessonActivity activity;
}
