/*
 * Handles the Video button. It highlights the button, releases the lesson audio, whitens Play, and
 * then chooses how to reach the lesson video. With external storage mounted, an existing vidN.m4v
 * opens the Video activity. A missing file starts a download if the network is available, or shows
 * a no-internet toast if it is not. If storage is not mounted, Video opens without any file check.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class VideoButtonClickListener implements View.OnClickListener {
    VideoButtonClickListener(lessonActivity parentActivity) {
        activity = parentActivity;
    }

    public void onClick(View view) {
        activity.videoButton.setTextColor(Color.parseColor("#ca8d75"));
        activity.audioPlayer.release();
        activity.playButton.setTextColor(Color.WHITE);
        String sdstate = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdstate)) {
            // File name depends on lessonNumber, e.g. lesson 3 looks for vid3.m4v under DalneVio/EFolk.
            String videofile = "vid" + activity.lessonNumber + ".m4v";
            File sdDir = Environment.getExternalStorageDirectory();
            File file = new File(sdDir.getAbsolutePath()
                    + File.separator + "DalneVio" + File.separator
                    + "EFolk" + File.separator + videofile);

            // A missing file never opens Video from this branch; it either calls
            // startVideoDownload or shows a long toast.
            if (file.exists() == false) {

                boolean connected = activity.isNetworkAvailable();

                if (connected) {
                    activity.startVideoDownload();
                } else {
                    Toast noInternetToast = Toast.makeText(activity,
                            "No Internet Access ...", Toast.LENGTH_LONG);
                    noInternetToast.show();
                }
            } else {
                Toast playvideoToast = Toast.makeText(activity,
                        R.string.playvideo, Toast.LENGTH_SHORT);
                playvideoToast.show();
                Intent svideo = new Intent(activity, Video.class);
                activity.startActivity(svideo);
            }
        }
        // This branch is the exact complement of the mounted check above, so exactly one of the
        // two runs on each click.
        if (!Environment.MEDIA_MOUNTED.equals(sdstate)) {
            Toast playvideoToast = Toast.makeText(activity,
                    R.string.playvideo, Toast.LENGTH_SHORT);
            playvideoToast.show();
            Intent svideo = new Intent(activity, Video.class);
            activity.startActivity(svideo);
        }
    }

    private final lessonActivity activity;
}
