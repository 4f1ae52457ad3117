// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): one part of a SQL statement writer; l writes the element into the output context.
package qo;

public interface c_2 {
    void l(f2.e_2 context, Object element);
}
