package devices;

/**
 * Scans for devices and reports each one found to callback, if set.
 */
public final class DeviceScanner {
    public DeviceScanCallback callback;
}
