package nh;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for a merged bag of library statics:
 * L = Hilt DefaultViewModelFactories.getFragmentFactory, R0 = kotlin ResultKt.throwOnFailure,
 * n0 = NavHostFragment.findNavController(fragment).navigate(directions),
 * d0 = kotlinx.coroutines launch with default-argument mask (bit 1: no context, bit 2: default start).
 * U0 = Coil's Dimension.toPx for a float (an undefined dimension is the smallest or largest value by
 * scale: FILL, FIT), H = compose's Android typeface style for a font weight and style.
 */
public final class d_2 {

    private d_2() {
    }

    public static ViewModelProvider.Factory L(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static void R0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void n0(Fragment fragment, NavDirections directions) {
        NavHostFragment.findNavController(fragment).navigate(directions);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job d0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, coroutineStart, block);
    }

    public static float U0(Integer dimension, Enum<?> scale) {
        if (dimension != null) {
            return dimension.floatValue();
        }
        return scale.ordinal() == 0 ? Float.MIN_VALUE : Float.MAX_VALUE;
    }

    /** Typeface style: bold from weight 600, italic for font style 1. */
    public static int H(t1.d0_2 weight, int style) {
        boolean bold = weight.r >= 600;
        boolean italic = style == 1;
        if (bold && italic) {
            return android.graphics.Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return android.graphics.Typeface.BOLD;
        }
        return italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }
}
