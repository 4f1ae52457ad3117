// Stand-in for an R8-renamed class of the kotlin package seen only once: app/ui/base3/NotesClickListener.kt
// posts wo.k_2(2779, 0, null) as the discard result under "status_mcq_notes" (the save path posts true).
// No screen reads that result, so this only holds the three values it was built with.
package wo;

public final class k_2 {

    public final int a;
    public final int b;
    public final Object c;

    public k_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
