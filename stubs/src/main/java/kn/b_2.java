package kn;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands in for dagger.hilt.internal.GeneratedComponentManager (Hilt), whose generatedComponent()
 * the callers name G3(). Kept for the payment and subscription Hilt bases, which are left as they
 * are; other callers implement GeneratedComponentManager itself. Implementers override G3(); Hilt's
 * own code reaches it through generatedComponent().
 */
public interface b_2 extends GeneratedComponentManager<Object> {

    Object G3();

    @Override
    default Object generatedComponent() {
        return G3();
    }
}
