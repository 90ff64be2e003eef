// Stand-in for an obfuscated AndroidX runnable; only kind 11 is used: end the loading dialog, then show a ready interstitial.
package androidx.activity;

import android.app.Dialog;

import com.ironsource.mediationsdk.IronSource;

public final class j_2 implements Runnable {
  private final Object target;

  public j_2(Object target, int kind) {
    this.target = target;
  }

  @Override
  public void run() {
    ((Dialog) target).dismiss();
    if (IronSource.isInterstitialReady()) {
      IronSource.showInterstitial();
    }
  }
}
