package us.zoom.proguard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ShareViewHolder (us.zoom.proguard, not served): the same row
 * holder as BaseViewHolder under R8's method names: a(id) finds a view, a(id, text) sets text,
 * a/b(id, res) set a background, c/d(id, gone) hide a view, d(id, color) sets a text colour.
 */
public class ShareViewHolder extends BaseViewHolder {
    public ShareViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View a(int id) {
        return getView(id);
    }

    public ShareViewHolder a(int id, CharSequence text) {
        setText(id, text);
        return this;
    }

    public ShareViewHolder a(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public ShareViewHolder b(int id, int backgroundRes) {
        return a(id, backgroundRes);
    }

    public ShareViewHolder c(int id, boolean gone) {
        setGone(id, gone);
        return this;
    }

    public ShareViewHolder d(int id, boolean gone) {
        return c(id, gone);
    }

    public ShareViewHolder d(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }
}
