package compat;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import profile.ResultCallback;

/**
 * Bridges objects of the WebView support library across class loaders, and reports profile
 * installation results to the log.
 */
public final class CompatBridge {
    public static final ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onResult(int code, Object data) {
            Log.d("ProfileInstaller", "Result " + code + (data == null ? "" : ": " + data));
        }

        @Override
        public void onFinish() {
            Log.d("ProfileInstaller", "Finished");
        }
    };

    private CompatBridge() {
    }

    /**
     * The object as the given interface: it is returned as is when it already implements it,
     * otherwise calls are forwarded by method name to the object.
     */
    public static Object castTo(Class<?> type, Object delegate) {
        if (delegate == null || type.isInstance(delegate)) {
            return delegate;
        }
        InvocationHandler handler = (proxy, method, args) ->
                delegate.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
        return Proxy.newProxyInstance(CompatBridge.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
