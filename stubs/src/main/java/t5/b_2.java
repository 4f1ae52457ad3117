// Stand-in for an R8-renamed animation parser type used only by app/dialog/DialogHelper.kt: a JSON
// reader over android.util.JsonReader. O() peeks the next token (1 array start, 7 number, 0
// other), a() begins an array, c() ends it, p() reads a number.
package t5;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class b_2 {
    private final JsonReader reader;

    public b_2(JsonReader reader) {
        this.reader = reader;
    }

    public int O() throws a_2 {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_ARRAY) {
                return 1;
            }
            if (token == JsonToken.NUMBER) {
                return 7;
            }
            return 0;
        } catch (IOException e) {
            throw new a_2(e.getMessage());
        }
    }

    public void a() throws a_2 {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new a_2(e.getMessage());
        }
    }

    public void c() throws a_2 {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new a_2(e.getMessage());
        }
    }

    public double p() throws a_2 {
        try {
            return reader.nextDouble();
        } catch (IOException | NumberFormatException e) {
            throw new a_2(e.getMessage());
        }
    }
}
