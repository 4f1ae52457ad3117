/*
 * Implemented by whatever wants each FoundDevice a DeviceScanner reports.
 */
package devices;

public interface DeviceScanCallback {
    void kubiDeviceFound(DeviceScanner scanner, FoundDevice device);
}
