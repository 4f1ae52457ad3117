// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an expression that may carry an alias.
package lo;

public interface a_2 {
    String getAlias();
}
