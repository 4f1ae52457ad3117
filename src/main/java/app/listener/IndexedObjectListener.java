package app.listener;

/**
 * Callback that receives the position of a clicked item and the item, untyped.
 */
public interface IndexedObjectListener {
    public void onItemClick(int position, Object item);
}
