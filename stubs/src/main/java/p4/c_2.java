// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): response body converter.
package p4;

public interface c_2 {
    Object convert(Object value) throws java.io.IOException;
}
