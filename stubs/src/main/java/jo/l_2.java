// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): the type of one entity in the model.
package jo;

public interface l_2 {
}
