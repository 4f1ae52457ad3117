/*
 * Notifies a listener that the items between from and to changed, with a payload.
 */
package app.listener;

public interface RangeChangeListener {
    public void onRangeChanged(Object source, int from, int to, Object payload);
}
