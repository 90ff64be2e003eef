package beacon;

public interface BeaconSender {
    inject.Provider<?> getManagerProvider();
}
