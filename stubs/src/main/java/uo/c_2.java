// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): something that gives a result when asked (a query runs).
package uo;

public interface c_2 {
    Object get();
}
