package com.dalnevio.efolk;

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
        // 8 is View.GONE and 0 is View.VISIBLE; the bar reappears when a new load starts below
        // 100.
        if ((progress < 100) && (this.progressBar.getVisibility() == 8))
            this.progressBar.setVisibility(0);
        this.progressBar.setProgress(progress);
        // Hide the bar only at exactly 100, so any partial progress keeps it shown.
        if (progress == 100)
            this.progressBar.setVisibility(8);
    }

    private final ProgressBar progressBar;
}
