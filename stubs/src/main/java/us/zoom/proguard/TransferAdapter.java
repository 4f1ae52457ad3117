package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's TransferAdapter (us.zoom.proguard, not served): the home
 * toolbar's list of meetings running on the user's other devices, which can be moved to this one;
 * a tap asks the listener to open the transfer.
 */
public class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean tablet;
    private final OnTransferListener listener;
    private final List<MeetingInfoProtos.TransferMeetingInfo> meetings = new ArrayList<>();

    public TransferAdapter(boolean tablet, @NonNull OnTransferListener listener) {
        this.tablet = tablet;
        this.listener = listener;
    }

    public void setData(@Nullable MeetingInfoProtos.arrTransferMeeting data) {
        meetings.clear();
        if (data != null) {
            meetings.addAll(data.getTransferMeetingInfoList());
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_conf_sheet_item, parent, false);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeetingInfoProtos.TransferMeetingInfo info = meetings.get(position);
        ((TextView) holder.itemView).setText(info.getTopic());
        // The stand-in's transfer infos carry no domain: the meeting is on the user's own one.
        holder.itemView.setOnClickListener(v -> listener.onOpenTransfer(String.valueOf(info.getMeetingNumber()), ""));
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public interface OnTransferListener {
        void onOpenTransfer(String meetingId, String domain);
    }
}
