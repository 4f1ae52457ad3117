// Stand-in for an R8-renamed UI text class used only by text/SqlStatementVisitor.kt: a font weight
// (r, 1..1000); v is the normal weight (400).
package t1;

public final class d0_2 {

    public static final d0_2 v = new d0_2(400);

    public final int r;

    public d0_2(int r) {
        this.r = r;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d0_2 && ((d0_2) other).r == r;
    }

    @Override
    public int hashCode() {
        return r;
    }
}
