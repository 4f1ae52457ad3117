/*
 * Inflates a layout whose root is a single TextView and wraps it; rootView, categoryText and
 * categoryLabel all refer to that one view. There are no child lookups. The two-argument inflate
 * null-checks the root, casts it and builds the binding. The other overloads delegate to it, and
 * the three-argument one attaches the root afterwards when asked.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

public final class ItemTopicCategoriesBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView categoryText;

    /** The same text view as categoryText, under the name the row binders use. */
    public final TextView categoryLabel;

    /**
     * Takes only two views; categoryLabel is not a parameter but is copied from categoryText.
     */
    public ItemTopicCategoriesBinding(TextView rootView, TextView categoryText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
        this.categoryLabel = categoryText;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    public static ItemTopicCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemTopicCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemTopicCategoriesBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemTopicCategoriesBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_topic_categories, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        TextView categoryText = (TextView) root;
        return new ItemTopicCategoriesBinding(categoryText, categoryText);
    }
}
