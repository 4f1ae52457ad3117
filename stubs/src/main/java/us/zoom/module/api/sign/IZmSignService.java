package us.zoom.module.api.sign;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.IModuleService;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.sign.IZmSignService (not served): the sign-in
 * service, which creates the sign-in module for an app shell.
 */
public interface IZmSignService extends IModuleService {
    IModule createModule(ZmMainboardType mainboardType);
}
