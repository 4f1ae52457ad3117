package us.zoom.module.api.meeting;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.IModuleService;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.meeting.IZmMeetingService (not served): the
 * meeting module's service, found through ServiceLocator.
 */
public interface IZmMeetingService extends IModuleService {
    /** The activity class that shows the running meeting. */
    @NonNull
    Class<?> getConfActivityImplClass();

    /** Tells the user that a permission the meeting needs was refused. */
    void showPermissionUnableAccessDialog(@NonNull FragmentManager fragmentManager, @NonNull String permission);

    /** Whether the meeting screen keeps running beside other app screens. */
    boolean isMultitaskEnabled();
}
