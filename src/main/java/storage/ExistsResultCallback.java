/*
 * A callback that receives one boolean telling whether something exists.
 */
package storage;

public interface ExistsResultCallback {
    void invoke(boolean exists);
}
