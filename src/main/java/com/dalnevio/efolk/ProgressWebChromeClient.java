/*
 * Mirrors WebView load progress on a ProgressBar. The bar is made visible when a value below 100
 * arrives while it is gone, and it is set to every value. It is hidden again at 100.
 */
package com.dalnevio.efolk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressWebChromeClient extends WebChromeClient {
    ProgressWebChromeClient(lessonActivity parentActivity,
                            ProgressBar bar) {
        super();
        this.progressBar = bar;
    }

    public void onProgressChanged(WebView view, int progress) {
        // The bar reappears when a new load starts below 100.
        if ((progress < 100) && (this.progressBar.getVisibility() == View.GONE))
            this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(progress);
        // Setting the value before hiding means the bar is full at the moment it disappears.
        if (progress == 100)
            this.progressBar.setVisibility(View.GONE);
    }

    private final ProgressBar progressBar;
}
