package us.zoom.module.api.meeting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.proguard.IModuleService;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.meeting.IZmMeetingService (not served): the
 * meeting module's service, found through ServiceLocator.
 */
public interface IZmMeetingService extends IModuleService {
    /** The activity class that shows the running meeting. */
    @NonNull
    Class<?> getConfActivityImplClass();

    /** The meeting screen's main view model, for the screen's activity. */
    @Nullable
    ZmBaseConfViewModel getMainConfViewModel(@Nullable FragmentActivity activity);

    /** Height of the meeting toolbar of the screen whose view models the owner holds. */
    int getToolbarHeight(@Nullable ViewModelStoreOwner owner);

    /** Tells the user that a permission the meeting needs was refused. */
    void showPermissionUnableAccessDialog(@NonNull FragmentManager fragmentManager, @NonNull String permission);

    /** Opens a web page (url) with its title over the meeting. */
    void showWebPage(@NonNull Context context, @Nullable String url, @Nullable String title);

    /** Whether the meeting screen keeps running beside other app screens. */
    boolean isMultitaskEnabled();

    /** Keeps the meeting screen in full screen (its bars hidden) while forced. */
    void setForceFullScreen(@Nullable ZmBaseConfViewModel viewModel, boolean force);

    /** The presenter's cloud document is shown on the meeting screen. */
    void onPresenterCloudDocUIShowed(@Nullable ZmBaseConfViewModel viewModel);

    /** Stops (mute) or restarts this user's video while a document is shown. */
    void sinkInMuteVideo(@Nullable ViewModelStoreOwner owner, boolean mute);

    /** The share was paused (or resumed) for a document shown over it. */
    void setSharePauseStateChange(@Nullable ViewModelStoreOwner owner, boolean paused);
}
