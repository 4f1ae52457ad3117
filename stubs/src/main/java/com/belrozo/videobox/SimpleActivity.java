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

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, int animation, boolean fullScreen, int theme) {
        start(activity, fragmentClass, args, requestCode);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean fullScreen, boolean animation) {
        start(activity, fragmentClass, args, requestCode);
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
