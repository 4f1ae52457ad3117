// Stand-in for an R8-renamed Play services class: the client a cache store is bound to.
package com.google.android.gms.common;

public final class h_2 {
    public final String name;

    public h_2(String name) {
        this.name = name;
    }
}
