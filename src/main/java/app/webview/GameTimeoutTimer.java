/*
 * Counts down two minutes in one-second ticks, doing nothing on each tick. When it finishes, it
 * clears the keep-screen-on flag on the game activity's window so the screen may turn off again.
 */
package app.webview;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.ladybugmira.dressup.superhero.girl.WebviewGameActivity;

public final class GameTimeoutTimer extends CountDownTimer {
  public final WebviewGameActivity activity;

  public GameTimeoutTimer(WebviewGameActivity activity) {
    super(120_000, 1_000);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
