/*
 * Watches an owner's lifecycle and, on the event it acts on, takes that owner's subscriber set out
 * of the shared registry and releases each subscriber.
 */
package app.ui.state;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import java.util.Set;

/**
 * On ON_DESTROY, forgets the owner in the registry and releases its subscribers.
 */
public final class LifecycleCallback implements LifecycleEventObserver {
  public final LifecycleObserverRegistry registry;
  public final int kind;

  public LifecycleCallback(LifecycleObserverRegistry registry, int kind) {
    this.registry = registry;
    this.kind = kind;
  }

  @Override
  public void onStateChanged(v_2 owner, m_2 event) {
    // Only the event the switch map places at 1 goes on; every other event returns with the
    // registry untouched.
    if (LifecycleSwitchMap.$SwitchMap$androidx$lifecycle$m_2[event.ordinal()] != 1) {
      return;
    }
    Set<Subscriber> subscribers;
    // The removal happens under the registry lock, so just one caller receives the set; releasing
    // then runs outside the lock.
    synchronized (registry.lock) {
      subscribers = registry.observers.remove(owner);
    }
    if (subscribers != null) {
      for (Subscriber subscriber : subscribers) {
        subscriber.release();
      }
    }
  }
}
