// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an attribute of an entity type.
package jo;

public interface a_2 {
}
