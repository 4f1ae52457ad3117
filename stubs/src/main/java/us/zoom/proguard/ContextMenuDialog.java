package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ContextMenuDialog (us.zoom.proguard, not served): a context menu
 * shown as a list dialog; a tap on a row reports its position and closes the menu. A menu that is
 * recreated after the process was killed closes itself, since its rows are not saved.
 */
public class ContextMenuDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
    }

    /**
     * The SDK's listener for menu rows (used by menu owners that also track selection): a tap on a
     * row reports the row (onItemClick, also named onContextMenuItemAction) and the action of its
     * menu item (onContextMenuClick).
     */
    public interface OnContextMenuListener {
        default void onContextMenuItemAction(@Nullable View view, int position, @Nullable CharSequence sequence, @Nullable Object data) {
        }

        default void onItemClick(@Nullable View view, int position, @Nullable CharSequence text, @Nullable Object data) {
            onContextMenuItemAction(view, position, text, data);
        }

        default void onContextMenuItemSelected(int position) {
        }

        default void onItemSelected(int position) {
            onContextMenuItemSelected(position);
        }

        void onContextMenuClick(@Nullable View view, int position);
    }

    @Nullable
    private ListAdapter adapter;
    @Nullable
    private OnItemClickListener listener;
    private int menuStyle;

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    public void show(@NonNull FragmentManager fragmentManager) {
        show(fragmentManager, ContextMenuDialog.class.getName());
    }

    /** How the menu shows: 0 a sheet (phones), 2 a popup (tablets); both are a list dialog here. */
    public void setStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (adapter == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(requireContext())
                .setAdapter(adapter, (dialog, which) -> {
                    if (listener != null) {
                        listener.onItemClick(null, which);
                    }
                })
                .create();
    }

    public static class Builder {
        @Nullable
        private final Context context;
        @Nullable
        private ListAdapter adapter;
        @Nullable
        private OnItemClickListener listener;

        public Builder(@Nullable Context context) {
            this.context = context;
        }

        public Builder setAdapter(@Nullable ListAdapter adapter, @Nullable OnItemClickListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        public ContextMenuDialog build() {
            ContextMenuDialog dialog = new ContextMenuDialog();
            dialog.adapter = adapter;
            dialog.listener = listener;
            return dialog;
        }

        /** A menu of those rows whose taps go to the menu listener, with the tapped item's action. */
        public ContextMenuDialog build(@NonNull ListAdapter rows, @NonNull OnContextMenuListener menuListener) {
            ContextMenuDialog dialog = new ContextMenuDialog();
            dialog.adapter = rows;
            dialog.listener = (view, position) -> {
                Object item = rows.getItem(position);
                menuListener.onItemClick(view, position, item == null ? null : item.toString(), item);
                if (item instanceof ZmMenuItem) {
                    menuListener.onContextMenuClick(view, ((ZmMenuItem) item).getAction());
                }
            };
            return dialog;
        }
    }
}
