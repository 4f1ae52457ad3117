package extractor;

import java.io.IOException;

/**
 * Media input that can be read ahead without consuming it: peek reads at the peek position,
 * advancePeek moves it, resetPeek moves it back to the read position.
 */
public interface InputSource {
    void peek(int offset, int length, byte[] target) throws IOException;

    void advancePeek(int length) throws IOException;

    void resetPeek();
}
