/*
 * Built once when the class loads: an array indexed by m_2 ordinal, where ON_DESTROY maps to 1 and
 * every other constant maps to 0.
 */
package app.ui.state;

import androidx.lifecycle.m_2;

// Switch table over lifecycle event ordinals.
public abstract class LifecycleSwitchMap {
  public static final int[] $SwitchMap$androidx$lifecycle$m_2;

  static {
    int[] ordinals = new int[m_2.values().length];
    // If ON_DESTROY is missing at run time, its slot stays 0 and class loading still succeeds.
    try {
      ordinals[m_2.ON_DESTROY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$lifecycle$m_2 = ordinals;
  }
}
