/*
 * Groups the primary source, secondary source and beacon sender passed in. It also holds an empty
 * EntryMap cache created for each bundle. The config argument is not kept.
 */
package app.ui.state;

import collection.EntryMap;

public final class DependencyBundle {
  public final model.PrimarySource primary;
  public final model.SecondarySource secondary;
  public final beacon.BeaconSender renderer;
  public final EntryMap cache;

  public DependencyBundle(model.Config config, model.PrimarySource primary, model.SecondarySource secondary,
                          beacon.BeaconSender renderer) {
    this.primary = primary;
    this.secondary = secondary;
    this.renderer = renderer;

    this.cache = new EntryMap();
  }
}
