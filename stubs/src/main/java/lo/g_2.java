// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an ORDER BY term; r is the ordered expression, s its direction (1 ascending, 2
// descending).
package lo;

public final class g_2 {
    public final Object r;
    public final int s;

    public g_2(Object r, int s) {
        this.r = r;
        this.s = s;
    }
}
