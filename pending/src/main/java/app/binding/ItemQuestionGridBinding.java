package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

/**
 * Binding for item_questions_grid, whose root is also its only bound view.
 */
public final class ItemQuestionGridBinding implements ViewBinding {
    public final TextView rootView;
    
    public final TextView textView;

    public ItemQuestionGridBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching to the parent. A null result throws NullPointerException.
     */
    public static ItemQuestionGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_questions_grid, viewGroup, false);
        if (inflate != null) {
            // The layout's root is the text view itself
            TextView textView = (TextView) inflate;
            // rootView and textView are the same object.
            return new ItemQuestionGridBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
