package app.fenleto;

import com.google.firebase.components.ComponentFactory;

/**
 * Creates one component of the Firebase component container.
 */
public interface ProviderFactory extends ComponentFactory<Object> {
}
