package encoding;

import java.io.IOException;

/**
 * Receives a single string or boolean value; each add returns a context.
 */
public interface ValueEncoderContext {
  ValueEncoderContext add(String str) throws IOException;

  ValueEncoderContext add(boolean z2) throws IOException;
}
