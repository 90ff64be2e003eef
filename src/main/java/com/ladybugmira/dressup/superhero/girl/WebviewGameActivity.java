package com.ladybugmira.dressup.superhero.girl;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ads.AdEventHandler;
import app.webview.GameTimeoutTimer;
import app.webview.JsBridge;
import app.webview.LoggingWebViewClient;
import app.webview.NotificationPermissionCallback;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

/** The app's only screen: the local game page in a WebView, with a banner slot and interstitial ads. */
public class WebviewGameActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game);

    WebView webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.setWebViewClient(new LoggingWebViewClient());
    // The page calls the bridge as window.Android.
    webView.addJavascriptInterface(new JsBridge(this, this), "Android");
    webView.loadUrl("file:///android_asset/index.html");

    // The screen stays on until GameTimeoutTimer ends.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    new GameTimeoutTimer(this).start();

    IronSource.init(this);
    IronSource.setLevelPlayInterstitialListener(new AdEventHandler(0));
    IronSourceBannerLayout banner = IronSource.createBanner(this);
    banner.setLevelPlayBannerListener(new AdEventHandler(9));
    FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
    bannerContainer.addView(banner);
    IronSource.loadBanner(banner);
    // The first interstitial; AdEventHandler requests each later one.
    IronSource.loadInterstitial();

    OneSignal.initWithContext(this);
    OneSignal.getNotifications().requestPermission(true, Continue.with(new NotificationPermissionCallback()));
  }
}
