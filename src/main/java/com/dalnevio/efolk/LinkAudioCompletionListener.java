/*
 * Releases the lessonActivity's linkPlayer when a link-started clip finishes, reaching that
 * activity through the LinkWebViewClient that created this listener.
 */
package com.dalnevio.efolk;

import android.media.MediaPlayer;

class LinkAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    LinkAudioCompletionListener(LinkWebViewClient webClient) {
        this.webClient = webClient;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.webClient.activity.linkPlayer.release();
    }

    private final LinkWebViewClient webClient;
}
