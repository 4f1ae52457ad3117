package us.zoom.proguard;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's base fragment ZmBaseFragment (us.zoom.proguard, not served): a
 * plain AndroidX Fragment.
 */
public class ZmBaseFragment extends Fragment {
}
