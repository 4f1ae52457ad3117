/*
 * Shows a list of lobby params as text rows of their app names; updateParams replaces the whole
 * list and redraws, and a tap on any row calls the same listener method.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's MinimizeLobbyHelper (us.zoom.proguard, not served): the home
 * toolbar's list items of minimized app lobbies; a tap asks the listener to open the lobby.
 */
public class MinimizeLobbyHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Listener listener;
    private final List<MinimizeLobbyInfo.Param> params = new ArrayList<>();

    public MinimizeLobbyHelper(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void updateParams(@Nullable List<MinimizeLobbyInfo.Param> newParams) {
        params.clear();
        if (newParams != null) {
            params.addAll(newParams);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_conf_sheet_item, parent, false);
        item.setOnClickListener(v -> listener.onOpenMinimizeLobby());
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(params.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    public interface Listener {
        void onOpenMinimizeLobby();
    }
}
