package extraction;

/**
 * Where extracted pack data is written.
 */
public interface PackStorage {
    void write(Object value, long stamp, String name);
}
