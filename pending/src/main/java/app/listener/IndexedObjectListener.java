package app.listener;

/**
 * Callback that receives an int index and an untyped item.
 */
public interface IndexedObjectListener {
    public void onIndexedItem(int i, Object item);
}
