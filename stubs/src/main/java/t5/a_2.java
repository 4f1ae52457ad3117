// Stand-in for an R8-renamed animation parser type used only by app/dialog/DialogHelper.kt: a
// malformed JSON value.
package t5;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
