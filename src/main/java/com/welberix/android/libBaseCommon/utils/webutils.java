package com.welberix.android.libBaseCommon.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows HTML fragments in a WebView, scaled to the screen width.
 */
public class webutils {
    private static webutils instance;

    public static webutils getInstance() {
        if (instance == null) {
            instance = new webutils();
        }
        return instance;
    }

    /** Keeps links inside the WebView. */
    public void setWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /** Shows html as the body of a page whose images fit the width. */
    public void loadData(WebView webView, String html) {
        // The html is pasted in as it is, so it should be a body fragment. The viewport meta and
        // the img rule keep images within the screen width, and height:auto keeps their
        // proportions.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>";
        // With a null base URL, relative links in html have nothing to resolve against, so images
        // need absolute URLs.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
