/*
 * Routed sign-in service that creates one SignInModule on the first createModule call and returns
 * that same module on later calls. It uses its TAG as both the module tag and the module name, and
 * it ignores incoming messages.
 */
package us.zoom.signin;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.proguard.LogHelper;
import us.zoom.proguard.MessageEvent;

@ZmRoute(group = "sigin", name = "IZmSignService", path = "/business/ZmSignInServiceImpl")
public class ZmSignInServiceImpl implements IZmSignService {

    private final static String TAG = "ZmSignInServiceImpl";

    private SignInModule mSignInModule;

    @Override
    public IModule createModule(ZmMainboardType mainboardType) {
        // Once a module exists, the mainboard type passed in is ignored, so the type from the
        // first call stays in effect.
        if (mSignInModule != null) {
            LogHelper.log("ZmSignInServiceImpl createModule");
            return mSignInModule;
        }

        mSignInModule = new SignInModule(TAG, mainboardType);
        return mSignInModule;
    }

    /**
     * Returns null until createModule has run.
     */
    public SignInModule getSignInModule() {
       return mSignInModule;
    }

    @Override
    public String getModuleName() {
        return TAG;
    }

    @Override
    public <T> void onMessageReceived(MessageEvent<T> messageEvent) {

    }

}
