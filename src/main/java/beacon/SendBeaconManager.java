package beacon;

/** Sends beacons; the host that configures the beacon sender hands it in. */
public interface SendBeaconManager {
    void addUrl(android.net.Uri url);
}
