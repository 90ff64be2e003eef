/*
 * Gives each tag a stable view id, generating a new one the first time that tag is seen.
 */
package app.ui.state;

import android.view.View;

import collection.EntryMap;

public final class ViewIdGenerator {
  public final EntryMap idMap = new EntryMap();

  public final int getViewId(String viewTag) {
    // A null tag gets -1 and is never stored.
    if (viewTag == null) {
      return -1;
    }

    Integer existingId = (Integer) idMap.getOrDefault(viewTag, null);
    if (existingId != null) {
      return existingId.intValue();
    }

    // Unknown tag: take a fresh id and remember it, so a second call with "header" returns the
    // same number as the first.
    int newId = View.generateViewId();
    idMap.put(viewTag, Integer.valueOf(newId));
    return newId;
  }
}
