package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;

/**
 * Stands in for the meeting SDK's BaseModule (us.zoom.proguard, not served): a module that keeps
 * the name and the app shell it was created for.
 */
public class BaseModule implements IModule {
    @NonNull
    private final String name;
    @NonNull
    private final ZmMainboardType mainboardType;

    public BaseModule(@NonNull String name, @NonNull ZmMainboardType mainboardType) {
        this.name = name;
        this.mainboardType = mainboardType;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public ZmMainboardType getMainboardType() {
        return mainboardType;
    }
}
