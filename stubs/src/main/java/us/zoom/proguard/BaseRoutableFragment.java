package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Stands in for the meeting SDK's BaseRoutableFragment (us.zoom.proguard, not served): a chat
 * screen fragment that the tablet layout routes into its panes and a phone shows whole. While
 * started it receives the EventBus events its @Subscribe methods take; onFragmentVisible runs when
 * it is shown again after being hidden.
 */
public class BaseRoutableFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentVisible();
        }
    }

    /** The fragment was shown again; screens refresh here. */
    public void onFragmentVisible() {
    }

    /** 1 is the fragment manager the fragment lives in; other types give the child manager. */
    @Nullable
    public FragmentManager getFragmentManagerByType(int type) {
        if (!isAdded()) {
            return null;
        }
        return type == 1 ? getParentFragmentManager() : getChildFragmentManager();
    }

    /** Closes the screen: its activity finishes with that result code. */
    public void finishFragment(int resultCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    /** Closes the screen (see finishFragment). */
    public void dismiss() {
        finishFragment(0);
    }
}
