/*
 * Holds direct references to the views of a layout with optional list, header and footer slots,
 * images, a group, a relative layout, two lists, a scroll container, two texts and an embedded web
 * view. As in CheckableWebViewBinding, no factory is shown, so instances come from the
 * constructor. The constructor keeps every argument as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView;

import androidx.viewbinding.ViewBinding;

/**
 *
 * A versatile layout binding with a header slot, webview, footer slot and list slot.
 * Compared to {@link CheckableWebViewBinding}, this one has a second
 * recyclerview.
 *
 */
public final class ContentWithWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nullable nested binding, as are headerSlot and footerSlot. Any of the three may be absent,
     * so each needs a null check before use.
     */
    @Nullable
    public final ItemMultiBinding listSlot;

    @Nullable
    public final SharedViewBinding headerSlot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView actionImage;

    @NonNull
    public final Group group;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Separate from recyclerView, so each list needs its own adapter and layout manager. Setting
     * one list's adapter does nothing for the other.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @Nullable
    public final SharedViewBinding footerSlot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MedAceSimpleWebView webView;

    /**
     * Stores each argument in the matching field without checks. Passing the same RecyclerView for
     * both list parameters would make the two fields alias one view.
     */
    public ContentWithWebViewBinding(@NonNull ConstraintLayout rootView,
            @Nullable ItemMultiBinding listSlot, @Nullable SharedViewBinding headerSlot,
            @NonNull ImageView image, @NonNull AppCompatImageView actionImage,
            @NonNull Group group, @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull NestedScrollView scrollView, @Nullable SharedViewBinding footerSlot,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull MedAceSimpleWebView webView) {
        this.rootView = rootView;
        this.listSlot = listSlot;
        this.headerSlot = headerSlot;
        this.image = image;
        this.actionImage = actionImage;
        this.group = group;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.footerSlot = footerSlot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, which is the top of the view tree that
     * every other non-slot field lives under.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
