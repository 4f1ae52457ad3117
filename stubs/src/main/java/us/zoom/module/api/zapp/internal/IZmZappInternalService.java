package us.zoom.module.api.zapp.internal;

import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.proguard.MinimizeLobbyInfo;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.zapp.internal.IZmZappInternalService (not
 * served): the apps (Zapp) module's inner service as ServiceLocator gives it: the lobbies of apps
 * minimized to the home toolbar. No apps module is registered in this build.
 */
public interface IZmZappInternalService {
    @Nullable
    List<MinimizeLobbyInfo.Param> getMinimizeLobbyParams();
}
