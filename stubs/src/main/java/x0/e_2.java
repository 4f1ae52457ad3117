// Stand-in for an R8-renamed UI toolkit type: the draw scope an indication or draw modifier draws
// its content in (used by app/dialog/DialogHelper.kt and r/x1_2.kt).
package x0;

public interface e_2 {
}
