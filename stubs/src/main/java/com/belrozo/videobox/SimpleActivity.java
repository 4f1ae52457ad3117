package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.SimpleActivity (not served): an activity that
 * shows one fragment, named by class, with its arguments. The SDK's extra launch options
 * (animation, full screen, theme) are accepted and not used. Started for a result when a request
 * code of 0 or more is given.
 */
public class SimpleActivity extends ZMActivity {
    /** A fragment shown here that handles the back key itself (true: handled). */
    public interface BackPressedListener {
        boolean onBackPressed();
    }

    /** A fragment shown here that hears the soft keyboard open and close, and says how the screen behaves. */
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClosed();

        default boolean isTopBarHidden() {
            return false;
        }

        default boolean allowsFinish() {
            return true;
        }

        default boolean onSearchRequested() {
            return false;
        }
    }

    public static final String EXTRA_FRAGMENT_CLASS = "simple_activity_fragment_class";
    public static final String EXTRA_FRAGMENT_ARGS = "simple_activity_fragment_args";

    private static final String FRAGMENT_TAG = "simple_activity_fragment";

    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean fullScreen, int animation) {
        Intent intent = buildIntent(fragment.requireContext(), fragmentClass, args);
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode) {
        show(fragment, fragmentClass, args, requestCode, false, 0);
    }

    /** The same as show(Fragment, ...), the flag asking for a screen the user can't leave by back (not used here). */
    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean blocking) {
        show(fragment, fragmentClass, args, requestCode, false, 0);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean blocking) {
        start(activity, fragmentClass, args, requestCode);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, int animation, boolean fullScreen, int theme) {
        start(activity, fragmentClass, args, requestCode);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean fullScreen, boolean animation) {
        start(activity, fragmentClass, args, requestCode);
    }

    /** R8's name for show(Fragment, String, Bundle, int, boolean, int). */
    public static void a(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                         int requestCode, boolean fullScreen, int animation) {
        show(fragment, fragmentClass, args, requestCode, fullScreen, animation);
    }

    /** The same as show(Fragment, ...) with an animation kind before the flags. */
    public static void a(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                         int requestCode, int animation, boolean fullScreen, int theme) {
        show(fragment, fragmentClass, args, requestCode, fullScreen, animation);
    }

    @NonNull
    public static Intent buildIntent(@NonNull Context context, @NonNull String fragmentClass, @Nullable Bundle args) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
        return intent;
    }

    private static void start(Activity activity, String fragmentClass, @Nullable Bundle args, int requestCode) {
        Intent intent = buildIntent(activity, fragmentClass, args);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof BackPressedListener && ((BackPressedListener) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FrameLayout.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (fragmentClass == null || fragmentClass.isEmpty()) {
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
        fm.beginTransaction().add(container.getId(), fragment, FRAGMENT_TAG).commitNow();
    }
}
