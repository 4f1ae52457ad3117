// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a download
// task with its status hunter. o is the lock, b the hunter that takes status snapshots, a the
// task's own status holder, g whether the task may be resumed from a warn state.
package ef;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public final class d_2 {

    /** Follows a task's status: c is the task, d its status, f takes a new snapshot. */
    public static final class Hunter {
        public final Object c;
        public volatile byte d;

        public Hunter(Object c) {
            this.c = c;
        }

        public void f(MessageSnapshot snapshot) {
            d = snapshot.getStatus();
        }
    }

    public final Object o = new Object();
    public final Hunter b = new Hunter(this);
    public final Hunter a = b;
    public boolean g;
}
