/*
 * Pairs an accessibility state value with a weak reference to a View, so holding this object does
 * not keep the view alive. Callers must check the reference's get() for null.
 */
package app.ui.state;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewStateRef {
  public final WeakReference<View> view;
  public final int accessibilityState;

  public ViewStateRef(int accessibilityState, WeakReference<View> view) {
    this.view = view;
    this.accessibilityState = accessibilityState;
  }

  public final WeakReference<View> getView() {
    return view;
  }

  public final int getAccessibilityState() {
    return accessibilityState;
  }
}
