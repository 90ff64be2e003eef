/*
 * Logs the outcome of a notification permission request. A failure is logged with its throwable; a
 * success logs whether permission was granted or denied.
 */
package app.webview;

import android.util.Log;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

public final class NotificationPermissionCallback implements Consumer<ContinueResult<Boolean>> {
  @Override
  public void accept(ContinueResult<Boolean> result) {
    boolean success = result.isSuccess();
    if (!success) {
      Log.e("OneSignal", "Notification permission request failed", result.getThrowable());
      return;
    }

    Boolean canShow = result.getData();
    // Unboxing canShow throws NullPointerException if a successful result carries null data.
    if (canShow) {
      Log.d("OneSignal", "Notification permission granted");
    } else {
      Log.d("OneSignal", "Notification permission denied");
    }
  }
}
