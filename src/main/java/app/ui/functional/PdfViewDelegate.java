/*
 * Receives save results for a PDF view: a saved file is handed to the UI thread through a
 * TaskDispatcher, while a failure goes straight to the listener.
 */
package app.ui.functional;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zentatra.medace.ui.PdfViewFragment;

import app.fenleto.TaskDispatcher;

import java.io.File;

import app.pdf.PdfViewCallback;
import app.pdf.PdfViewerSettings;
import app.pdf.SaveCallback;

public final class PdfViewDelegate implements SaveCallback {
    public final Activity activity;
    public final Context context;
    public final ViewGroup container;
    public SaveCallback callback;
    public PdfViewCallback listener;
    public PdfViewerSettings loader;
    /** The page view added to the container once the file is saved (a ZoomablePdfView). */
    public PdfViewerSettings mView;

    public PdfViewDelegate(ViewGroup viewGroup, Activity activity) {
        this.container = viewGroup;
        this.activity = activity;
        // The context is read from the container, so viewGroup must not be null.
        this.context = viewGroup.getContext();
    }

    @Override
    public final void onSaved(File file) {
        // Continue on the UI thread with the saved file.
        TaskDispatcher taskDispatcher = new TaskDispatcher(8, this, file);
        // runOnUiThread runs the task at once when the caller is already on the UI thread, and
        // otherwise posts it.
        this.activity.runOnUiThread(taskDispatcher);
    }

    @Override
    public final void onFailed(Exception exc) {
        // Unlike onSaved, the failure is reported on the calling thread. With no listener it is
        // dropped, and a listener that is not a PdfViewFragment fails the cast.
        PdfViewCallback pdfViewCallback = this.listener;
        if (pdfViewCallback != null) {
            ((PdfViewFragment) pdfViewCallback).onFailed(exc);
        }
    }
}
