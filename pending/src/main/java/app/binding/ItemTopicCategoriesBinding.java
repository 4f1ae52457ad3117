package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

/**
 * The layout is a lone TextView, so rootView and categoryText are the same object.
 */
public final class ItemTopicCategoriesBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView categoryText;

    public ItemTopicCategoriesBinding(TextView rootView, TextView categoryText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from XML are not turned into layout
     * params.
     */
    public static ItemTopicCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static ItemTopicCategoriesBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_topic_categories, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a TextView, or this cast throws ClassCastException.
        TextView categoryText = (TextView) root;
        return new ItemTopicCategoriesBinding(categoryText, categoryText);
    }
}
