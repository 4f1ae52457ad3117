package us.zoom.proguard;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's HomeFragment (us.zoom.proguard, not served): the SDK's home
 * screen, which hosts the tablet toolbar's dialogs. The SDK's home screen is not part of this
 * build.
 */
public class HomeFragment extends Fragment {
}
