package devices;

/**
 * A device a scan found: its name and address.
 */
public final class FoundDevice {
    public final String name;
    public final String address;

    public FoundDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
