// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): the entity model of a database.
package jo;

public interface e_2 {
}
