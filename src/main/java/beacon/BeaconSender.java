/*
 * Hands out a javax.inject Provider; its object comes only from get().
 */
package beacon;

public interface BeaconSender {
    javax.inject.Provider<?> getManagerProvider();
}
