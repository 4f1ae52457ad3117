/*
 * Linear layout manager for ZMFileReaderView that keeps a reference to its reader view and gives
 * rows default params of full width and content height, so long text lines wrap.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ZMFileReaderLayoutManager extends LinearLayoutManager{
    final ZMFileReaderView readerView;

    public ZMFileReaderLayoutManager(ZMFileReaderView readerView, Context context) {
        super(context);
        this.readerView = readerView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
