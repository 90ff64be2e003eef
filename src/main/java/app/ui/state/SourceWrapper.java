/*
 * Holds one SourceHandle, stored as given in a final field.
 */
package app.ui.state;

public final class SourceWrapper {
  public final input.SourceHandle source;

  public SourceWrapper(input.SourceHandle source) {
    this.source = source;
  }
}
