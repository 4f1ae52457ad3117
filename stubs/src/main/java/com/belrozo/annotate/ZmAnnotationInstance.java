package com.belrozo.annotate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.data.CloudDocViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZmAnnotationInstance (not served): one
 * annotation session on a document, with its controller (the document's state), its data, its
 * window and the view model its state is posted to.
 */
public class ZmAnnotationInstance extends ZmAnnotationMgr {
    /** A part of the session released with it. */
    public interface IAnnoModule {
        void release();
    }

    private final AnnoUIControllerMgr controller;
    private final AnnoDataMgr dataMgr = new AnnoDataMgr();
    private final AnnoWindow window = new AnnoWindow();
    private final ContentRenderEventSink renderEventSink = new ContentRenderEventSink();
    private final List<IAnnoModule> modules = new ArrayList<>();
    @Nullable
    private CloudDocViewModel viewModel;
    private boolean hadShowMobileTip;

    public ZmAnnotationInstance(@NonNull AnnoUIControllerMgr controller) {
        this.controller = controller;
    }

    /** Starts the session on the controller's document: it becomes the current instance. */
    public static ZmAnnotationInstance start(@NonNull AnnoUIControllerMgr controller, @Nullable CloudDocViewModel viewModel) {
        ZmAnnotationInstance instance = new ZmAnnotationInstance(controller);
        instance.viewModel = viewModel;
        setInstance(instance);
        controller.attach(instance);
        return instance;
    }

    /** Ends the current session. */
    public static void stop() {
        setInstance(null);
    }

    public void addModule(IAnnoModule module) {
        modules.add(module);
    }

    void release() {
        for (IAnnoModule m : modules) {
            m.release();
        }
        modules.clear();
    }

    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        return controller;
    }

    public AnnoDataMgr getAnnoDataMgr() {
        return dataMgr;
    }

    public AnnoWindow getAnnoWindow() {
        return window;
    }

    @Nullable
    public CloudDocViewModel getViewModel() {
        return viewModel;
    }

    public boolean isHadShowMobileTip() {
        return hadShowMobileTip;
    }

    public void setHadShowMobileTip(boolean shown) {
        hadShowMobileTip = shown;
    }

    public ContentRenderEventSink getContentRenderEventSink() {
        return renderEventSink;
    }

    /** The drawing side of the session: counts the redraws asked for. */
    public static class ContentRenderEventSink {
        private final AnnoRender render = new AnnoRender();

        public AnnoRender getAnnoRender() {
            return render;
        }
    }

    public static class AnnoRender {
        private int refreshCount;

        public void sendRefreshMessage() {
            refreshCount++;
        }

        public int getRefreshCount() {
            return refreshCount;
        }
    }
}
