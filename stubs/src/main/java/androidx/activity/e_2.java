// Stand-in for an R8-merged class placed in this package (not an androidx.activity class): holds
// the pending event action s of an event queue.
package androidx.activity;

public final class e_2 {
    public volatile Object s;

    public e_2(Object s) {
        this.s = s;
    }
}
