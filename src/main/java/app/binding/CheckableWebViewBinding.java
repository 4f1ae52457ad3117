/*
 * Holds direct references to the views of a layout that combines a check box, optional leading,
 * header and footer slots, an image and an action image, a group, a list, a scroll container,
 * texts and an embedded web view. Callers reach each view through a field instead of searching the
 * hierarchy. No inflate or bind factory is shown, so an instance comes from the public
 * constructor, which stores each argument unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView;

import androidx.viewbinding.ViewBinding;

public final class CheckableWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Nullable, like headerSlot and footerSlot, so callers must null-check these nested bindings
     * before reaching into them.
     */
    @Nullable
    public final ItemMultiBinding leadingSlot;

    @Nullable
    public final SharedViewBinding headerSlot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView actionImage;

    @NonNull
    public final Group group;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @Nullable
    public final SharedViewBinding footerSlot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final MedAceSimpleWebView webView;

    public CheckableWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @Nullable ItemMultiBinding leadingSlot,
            @Nullable SharedViewBinding headerSlot, @NonNull ImageView image,
            @NonNull AppCompatImageView actionImage, @NonNull Group group,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @Nullable SharedViewBinding footerSlot, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull AppCompatTextView label,
            @NonNull MedAceSimpleWebView webView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.leadingSlot = leadingSlot;
        this.headerSlot = headerSlot;
        this.image = image;
        this.actionImage = actionImage;
        this.group = group;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.footerSlot = footerSlot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.label = label;
        this.webView = webView;
    }

    /**
     * Returns the ConstraintLayout given as rootView. This is the view a host adds to its
     * hierarchy or sets as content, and all other fields are views inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
