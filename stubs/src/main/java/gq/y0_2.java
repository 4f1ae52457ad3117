package gq;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stands in for retrofit2.Retrofit.Builder (Retrofit 2.9) under the name the singleton component
 * uses: b = the call factory (the OkHttp client), c = the base URL, d = the converter factories,
 * e = the call adapter factories, each list kept in the order added. a() checks that a base URL is
 * set; b() builds the real Retrofit through Retrofit.Builder.
 */
public final class y0_2 {
    public Call.Factory b;

    public String c;

    public final List<Converter.Factory> d = new ArrayList<>();

    public final List<CallAdapter.Factory> e = new ArrayList<>();

    public final void a() {
        if (c == null) {
            throw new IllegalStateException("Base URL required.");
        }
    }

    public final x0_2 b() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(c);
        if (b != null) {
            builder.callFactory(b);
        }
        for (Converter.Factory factory : d) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : e) {
            builder.addCallAdapterFactory(factory);
        }
        return new x0_2(builder.build());
    }
}
