/*
 * Carries out one request from page script on the main thread, chosen by an action code. The code
 * picks a timed loading dialog, showing or hiding the banner container, a share chooser, one of
 * two store listings, or this app's store page. JsBridge posts one task for each call. Dialogs and
 * intents use bridge.activity, and view lookup uses bridge.hostActivity.
 */
package app.webview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.j_2;

import com.ladybugmira.dressup.superhero.girl.R;

import java.util.Random;

public final class BridgeTask implements Runnable {
  /**
   * Codes match the JsBridge methods. Any value outside 0 to 4 falls to the store-page branch.
   */
  public final int action;
  public final JsBridge bridge;

  public BridgeTask(JsBridge bridge, int action) {
    this.action = action;
    this.bridge = bridge;
  }

  @Override
  public void run() {
    switch (action) {
      case 0: // showInterstitial
        Dialog progressDialog = ProgressDialog.show(bridge.activity, "", "Loading. Please wait...", true);
        progressDialog.show();
        // A Handler made with no argument binds to the current thread's looper, which is the main
        // thread because JsBridge posts this task there. The j_2 task gets the dialog and 11 and
        // runs 1500 ms later.
        new Handler().postDelayed(new j_2(progressDialog, 11), 1500L);
        break;

      case 1: // showBanner
        // findViewById returns null if the layout lacks the container. Visibility only changes
        // when it differs, so repeated calls change nothing.
        FrameLayout bannerContainer = bridge.hostActivity.findViewById(R.id.bannerContainer);
        if (bannerContainer.getVisibility() == View.GONE) {
          bannerContainer.setVisibility(View.VISIBLE);
        }
        break;

      case 2: // hideBanner
        FrameLayout bannerContainer2 = bridge.hostActivity.findViewById(R.id.bannerContainer);
        if (bannerContainer2.getVisibility() == View.VISIBLE) {
          bannerContainer2.setVisibility(View.GONE);
        }
        break;

      case 3: // shareBtn
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The package name is appended, so the shared text points at this app's own store listing.
        String shareMessage = "Check Out Ladybug Summer Fun Game: " +
                "https://play.google.com/store/apps/details?id=" + bridge.activity.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        shareIntent.setType("text/plain");
        // A null title makes the chooser use the system's default title.
        Intent chooser = Intent.createChooser(shareIntent, null);
        bridge.activity.startActivity(chooser);
        break;

      case 4: // externalGameLink
        // Picks one of the two listings with an even chance on each call.
        String gameUrl = new Random().nextBoolean()
                ? "https://play.google.com/store/apps/details?id=com.ladybugmira.dressup.superhero"
                : "https://play.google.com/store/apps/details?id=com.ladybugmira.dressup";
        Uri uri = Uri.parse(gameUrl);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        bridge.activity.startActivity(browserIntent);
        break;

      default: // reviewBtn (case 5)
        Uri marketUri = Uri.parse("market://details?id=" + bridge.activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        // These flags open the store page in a separate task that is not kept in history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
          bridge.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          bridge.activity.startActivity(new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=" + bridge.activity.getPackageName())));
        }
        break;
    }
  }
}
