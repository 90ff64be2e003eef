/*
 * Single-method contract for objects that can be told to release what they hold.
 */
package app.ui.state;

public interface Releasable {
  void release();
}
