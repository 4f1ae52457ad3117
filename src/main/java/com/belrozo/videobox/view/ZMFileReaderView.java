/*
 * Shows a plain-text file line by line in a scrolling list. setTxtFile checks the path, clears the
 * adapter and starts a background task that reads every line. When the task finishes, the lines
 * are appended to the ContinuationImpl adapter, which binds each one to a bare TextView held by a
 * Continuation holder. Starting a new file or detaching from the window cancels the running task,
 * so the view tracks at most one load at a time.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZMAsyncTask;
import us.zoom.proguard.CollectionsUtil;
import us.zoom.proguard.StringUtil;

public class ZMFileReaderView extends RecyclerView {

    private final String tag = "ZMFileReaderTextView";

    @Nullable
    private String filePath;

    @Nullable
    ContinuationImpl adapter;

    @Nullable
    private ZMAsyncTask<String, String, Boolean> loadTask;

    public ZMFileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is built before init so that setAdapter receives a non-null instance.
        adapter = new ContinuationImpl(getContext());
        init();
    }

    public ZMFileReaderView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new ContinuationImpl(getContext());
        init();
    }

    public ZMFileReaderView(Context context) {
        super(context, null);
        adapter = new ContinuationImpl(getContext());
        init();
    }


    private void init() {
        LinearLayoutManager linearLayoutManager = new ZMFileReaderLayoutManager(this, getContext());
        setLayoutManager(linearLayoutManager);
        setAdapter(adapter);
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing filePath here means that setting the same file after reattaching reloads it
        // instead of being skipped by the same-path check.
        if (loadTask != null) {
            loadTask.cancel(true);
            filePath = null;
        }
    }

    public void setTxtFile(@Nullable String file) {
        if (StringUtil.isEmptyOrNull(file)) {
            return;
        }

        File tempFile = new File(file);
        if (!tempFile.exists() || tempFile.isDirectory()) {
            ZMLog.e(tag, "setTxtFile invalid file");
            return;
        }

        // Repeating the current path does nothing, so a file that is already shown or loading is
        // not read twice.
        if (StringUtil.isSameString(file, filePath)) {
            return;
        }

        // Old content is cleared right away so the previous file's lines do not stay on screen
        // while the new one loads.
        filePath = file;
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        //start load

        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new ZMAsyncTask<String, String, Boolean>() {
            private final List<String> lines = new ArrayList<>();
            @Override
            public Boolean doInBackground(String... strings) {
                // The path is passed as the single execute argument and read here as strings[0];
                // the reader decodes with the platform default charset.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(strings[0])))) {
                    for (String line; (line = br.readLine()) != null; ) {
                        lines.add(line);
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    ZMLog.e(tag, e, "setTxtFile doInBackground failed");
                    return Boolean.FALSE;
                }
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                // The emptiness of the collected list is checked rather than the Boolean result,
                // so lines read before an error are still appended.
                if (CollectionsUtil.isEmpty((Collection) lines)) {
                    return;
                }
                adapter.appendItems(lines);
            }
        };
        loadTask.execute(file);
    }


    /**
     * Keeps lines in items and redraws the whole list on each change; every row uses the default
     * single view type.
     */
    public static class ContinuationImpl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Nullable
        private List<String> items;

        @Nullable
        private Context mContext;

        public ContinuationImpl(@Nullable Context context) {
            items = new ArrayList<>();
            mContext = context;
        }


        private void appendItems(@NonNull List<String> newItems) {
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Continuation onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Continuation(new TextView(mContext));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((Continuation) holder, position);
        }

        public void bindItem(@Nullable Continuation holder, int position) {
            // Positions beyond the list are ignored instead of throwing.
            if (position >= items.size()) {
                return;
            }
            holder.showText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Holds the TextView that is itself the row view, so binding is a single setText call.
     */
    public static class Continuation extends RecyclerView.ViewHolder {

        @NonNull
        private TextView textView;

        public Continuation(@NonNull TextView itemView) {
            super(itemView);

            this.textView = itemView;
        }


        private void showText(@NonNull String text) {
            this.textView.setText(text);
        }

    }
}
