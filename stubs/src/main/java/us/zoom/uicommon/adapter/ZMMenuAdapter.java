package us.zoom.uicommon.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.proguard.ZmMenuItem;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.adapter.ZMMenuAdapter (not served): the entries
 * of a menu dialog, each drawn as one text row (in its colour when it has one).
 */
public class ZMMenuAdapter<T> extends BaseAdapter {
    @Nullable
    protected final Context context;
    private final boolean showIcon;
    private final List<T> items = new ArrayList<>();

    public ZMMenuAdapter(@Nullable Context context, boolean showIcon) {
        this.context = context;
        this.showIcon = showIcon;
    }

    public void addAll(@Nullable Collection<? extends T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        T item = getItem(position);
        view.setText(item == null ? "" : item.toString());
        if (item instanceof ZmMenuItem && ((ZmMenuItem) item).getTextColor() != 0) {
            view.setTextColor(((ZmMenuItem) item).getTextColor());
        }
        return view;
    }
}
