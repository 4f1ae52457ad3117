package xe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Stands in for com.google.gson.GsonBuilder as the singleton component uses it: l = lenient
 * parsing (GsonBuilder.setLenient()), a() = create().
 */
public final class q_2 {
    public boolean l;

    public final Gson a() {
        GsonBuilder builder = new GsonBuilder();
        if (l) {
            builder.setLenient();
        }
        return builder.create();
    }
}
