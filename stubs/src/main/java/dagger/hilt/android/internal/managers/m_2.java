package dagger.hilt.android.internal.managers;

import android.view.View;

/**
 * Stands in for Hilt 2.56.2 ViewComponentManager (a view without fragment bindings):
 * new m_2(view), G3() = generatedComponent().
 */
public final class m_2 implements kn.b_2 {

    private final ViewComponentManager delegate;

    public m_2(View view) {
        this.delegate = new ViewComponentManager(view, false);
    }

    @Override
    public Object G3() {
        return delegate.generatedComponent();
    }
}
