// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): the end of a query chain, which can be run (get) and aliased.
package lo;

public interface i_2 extends uo.c_2, a_2 {
}
