/*
 * Sign-in module that adds nothing to BaseModule; it only forwards its tag and mainboard type.
 */
package us.zoom.signin;

import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.BaseModule;

public class SignInModule extends BaseModule {
    public SignInModule(String tag, ZmMainboardType mainboardType) {
        super(tag, mainboardType);
    }
}
