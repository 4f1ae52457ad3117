// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): receiver of download status snapshots.
package ad;

public interface p_2 {
    void t(com.liulishuo.filedownloader.message.MessageSnapshot snapshot);
}
