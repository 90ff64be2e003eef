/*
 * Logs page start, page finish and load errors under the WebView tag. After each finish it runs a
 * script that writes the page's performance.now() time to the page console.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoggingWebViewClient extends WebViewClient {
  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    Log.d("WebView", "Page loading finished: " + url);

    // The script checks for window.performance first, so pages without it log nothing. The null
    // callback discards the script's result.
    webView.evaluateJavascript(
            "(function(){if(typeof window.performance !== 'undefined'){console.log('Page load time: ' + window.performance.now() + 'ms');}})();",
            null
    );
  }

  @Override
  public void onPageStarted(WebView webView, String url, Bitmap icon) {
    super.onPageStarted(webView, url, icon);
    Log.d("WebView", "Page loading started: " + url);
  }

  @Override
  public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    super.onReceivedError(webView, errorCode, description, failingUrl);
    Log.e("WebView", "Error loading page: " + description);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    if (url.startsWith("file://")) {
      return false; // Allow loading
    }
    return super.shouldOverrideUrlLoading(webView, url);
  }
}
