package com.dalnevio.efolk;

import android.media.MediaPlayer;

class ColorResetOnCompletion implements MediaPlayer.OnCompletionListener {
    ColorResetOnCompletion(lessonActivity parentActivity) {
        activity = parentActivity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restores the Play button to white (-1 is opaque white as a packed color int) once audio
        // playback ends.
        activity.playButton.setTextColor(-1);
    }

    private final lessonActivity activity;
}
