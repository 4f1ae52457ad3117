package layout;

/**
 * Something a value can be looked up in by an index path.
 */
public interface Source {
    Object valueAt(int[] path);
}
