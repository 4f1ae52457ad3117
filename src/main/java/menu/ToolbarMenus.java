/*
 * Keeps one menu callback and an ordered list of menu listeners for each toolbar, in static
 * weak-keyed maps, so entries can go once a toolbar is no longer strongly reachable; every access
 * is synchronized on the class.
 */
package menu;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import viewcompat.MenuListener;

/**
 * The menu callback and menu listeners registered for each toolbar.
 */
public final class ToolbarMenus {
    private static final Map<Toolbar, MenuCallback> CALLBACKS = new WeakHashMap<>();
    private static final Map<Toolbar, List<MenuListener>> LISTENERS = new WeakHashMap<>();

    private ToolbarMenus() {
    }

    /**
     * Setting a callback again replaces the earlier one; callbackOf returns null for a toolbar
     * with no callback.
     */
    public static synchronized void setCallback(Toolbar toolbar, MenuCallback callback) {
        CALLBACKS.put(toolbar, callback);
    }

    public static synchronized MenuCallback callbackOf(Toolbar toolbar) {
        return CALLBACKS.get(toolbar);
    }

    public static synchronized void addListener(Toolbar toolbar, MenuListener listener) {
        List<MenuListener> list = LISTENERS.get(toolbar);
        // A toolbar's list is created when its first listener is added, so a toolbar with no
        // listeners has no entry.
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(toolbar, list);
        }
        list.add(listener);
    }

    /** A copy of the toolbar's listeners, in the order they were added. */
    public static synchronized List<MenuListener> listenersOf(Toolbar toolbar) {
        List<MenuListener> list = LISTENERS.get(toolbar);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
