// Stand-in for an R8-renamed UI text interface used only by text/SqlStatementVisitor.kt: marks a
// typeface resolver.
package t1;

public interface i0_2 {
}
