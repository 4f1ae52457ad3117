package us.zoom.core.interfaces;

import us.zoom.core.model.ZmMainboardType;

/**
 * Stands in for the meeting SDK's us.zoom.core.interfaces.IModule (not served): a feature module
 * created by a module service for one app shell.
 */
public interface IModule {
    String getName();

    ZmMainboardType getMainboardType();
}
