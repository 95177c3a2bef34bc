package controller;

/**
 * A transmission controller as the trans repositories hold it. Callers cast to the
 * implementation (DeviceInfoProviderImpl and its subclasses) for every member they use, so the
 * interface itself declares none.
 */
public interface DeviceInfoProvider {
}
