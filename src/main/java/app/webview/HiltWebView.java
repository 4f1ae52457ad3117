/*
 * Base web view that, when constructed, fills the subclass's prefs field with a PreferenceStore
 * taken from the singleton component. It reaches that component through a lazily built
 * ViewComponentManager.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.di.FragmentComponent;

import api2.PreferenceStore;

import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWebView extends WebView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this.injected) {
            return;
        }
        this.injected = true;
        // This runs inside the base constructor, before any constructor body of the subclass. The
        // casts need the component to be a FragmentComponent and this to be the concrete subclass
        // whose prefs field is set.
        WebViewInjector webViewInjector = (WebViewInjector) generatedComponent();
        MedAceSimpleWebView medAceSimpleWebView = (MedAceSimpleWebView) this;
        PreferenceStore preferenceStore = (PreferenceStore) ((FragmentComponent) webViewInjector).singletonComponent.preferenceStoreProvider.get();
        medAceSimpleWebView.prefs = preferenceStore;
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on first request and reused after that.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
