/*
 * Exposes six methods to page JavaScript. Each posts a BridgeTask with its action code to the main
 * looper and returns at once. JavaScript interface calls arrive on a WebView background thread, so
 * dialog, view and intent work has to move to the main thread this way.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.ladybugmira.dressup.superhero.girl.WebviewGameActivity;

public final class JsBridge {
  /**
   * Both activities are stored; BridgeTask looks up views through hostActivity and shows dialogs
   * and starts intents through activity.
   */
  public final WebviewGameActivity hostActivity;
  public final WebviewGameActivity activity;

  public JsBridge(WebviewGameActivity hostActivity, WebviewGameActivity activity) {
    this.hostActivity = hostActivity;
    this.activity = activity;
  }

  @JavascriptInterface
  public void showInterstitial() {
    // Action codes posted here must stay in step with the cases in BridgeTask.run.
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 0));
  }

  @JavascriptInterface
  public void showBanner() {
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 1));
  }

  @JavascriptInterface
  public void hideBanner() {
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 2));
  }

  @JavascriptInterface
  public void shareBtn() {
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 3));
  }

  @JavascriptInterface
  public void externalGameLink() {
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 4));
  }

  @JavascriptInterface
  public void reviewBtn() {
    Handler h = new Handler(Looper.getMainLooper());
    h.post(new BridgeTask(this, 5));
  }

}
