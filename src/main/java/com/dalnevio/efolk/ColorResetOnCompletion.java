package com.dalnevio.efolk;

import android.graphics.Color;
import android.media.MediaPlayer;

class ColorResetOnCompletion implements MediaPlayer.OnCompletionListener {
    ColorResetOnCompletion(lessonActivity parentActivity) {
        activity = parentActivity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restores the Play button to white once audio playback ends.
        activity.playButton.setTextColor(Color.WHITE);
    }

    private final lessonActivity activity;
}
