/*
 * Keeps Subscriber sets keyed by v_2 owner, with register running under lock. Only the first
 * registration for an owner passes the shared LifecycleCallback to that owner's lifecycle; later
 * ones only add to the owner's set.
 */
package app.ui.state;

import androidx.lifecycle.v_2;

import java.util.HashMap;
import java.util.Set;

import collect.SetFactory;
import registry.RegistryOwner;

public final class LifecycleObserverRegistry {
  public final RegistryOwner owner;

  public final HashMap<v_2, Set<Subscriber>> observers;

  public final Object lock;
  public final LifecycleCallback observer;

  public LifecycleObserverRegistry(RegistryOwner owner) {
    this.owner = owner;

    this.observers = new HashMap<v_2, Set<Subscriber>>();
    this.lock = new Object();
    // A single callback, built from this registry and 0, is shared by every owner.
    this.observer = new LifecycleCallback(this, 0);
  }

  public final Object register(v_2 lifecycleOwner, Subscriber observer) {
    synchronized (lock) {
      // For a known owner, the result is true if the subscriber was new and false for a duplicate.
      // It is null if the stored set is null, and in that case nothing is added.
      if (observers.containsKey(lifecycleOwner)) {
        Set set = observers.get(lifecycleOwner);
        if (set != null) {
          return Boolean.valueOf(set.add(observer));
        }
        return null;
      }
      // First subscriber for an owner: store a one-element set, then pass the shared callback to
      // the lifecycle's a method, once for each owner as long as its entry stays in the map.
      observers.put(lifecycleOwner, SetFactory.newSet(new Subscriber[]{observer}));
      lifecycleOwner.getLifecycle().a(this.observer);
      // Unit marks a first registration, so callers can tell it apart from a Boolean or null
      // result.
      return kotlin.Unit.INSTANCE;
    }
  }
}
