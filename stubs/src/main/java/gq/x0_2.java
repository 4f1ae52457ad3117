package gq;

import retrofit2.Retrofit;

/**
 * Stands in for retrofit2.Retrofit as gq.y0_2.b() returns it: b(service) hands on to
 * Retrofit.create(service).
 */
public final class x0_2 {
    public final Retrofit a;

    public x0_2(Retrofit retrofit) {
        this.a = retrofit;
    }

    public final <T> T b(Class<T> service) {
        return a.create(service);
    }
}
