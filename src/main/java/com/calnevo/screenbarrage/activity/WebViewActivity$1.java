/*
 * Passes each page-load progress value, from 0 to 100, to the activity's progress bar after the
 * default handling.
 */
package com.calnevo.screenbarrage.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivity$1 extends WebChromeClient {
    final WebViewActivity activity;

    WebViewActivity$1(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.mProgressBar.setProgress(newProgress);
    }
}
