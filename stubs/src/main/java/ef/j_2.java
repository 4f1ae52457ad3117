// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the list of
// running download tasks; a is the shared list, g gives the tasks of one download id.
package ef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    public static final j_2 a = new j_2();

    private final Map<Integer, ArrayList<Object>> tasks = new HashMap<>();

    public synchronized void add(int id, d_2 task) {
        ArrayList<Object> list = tasks.get(id);
        if (list == null) {
            list = new ArrayList<>();
            tasks.put(id, list);
        }
        list.add(task);
    }

    public synchronized ArrayList<Object> g(int id) {
        ArrayList<Object> list = tasks.get(id);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
