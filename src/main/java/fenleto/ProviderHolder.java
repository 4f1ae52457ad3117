package fenleto;

import app.fenleto.ProviderFactory;

/**
 * A component factory to run inside a trace section.
 */
public final class ProviderHolder {
    public final ProviderFactory factory;

    public ProviderHolder(ProviderFactory factory) {
        this.factory = factory;
    }
}
