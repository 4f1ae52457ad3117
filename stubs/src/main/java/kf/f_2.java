// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): updater of a disk cache key digest.
package kf;

public interface f_2 {
    void b(byte[] keyBytes, Object value, java.security.MessageDigest digest);
}
