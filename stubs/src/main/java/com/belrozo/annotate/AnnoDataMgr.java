package com.belrozo.annotate;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import org.greenrobot.eventbus.Subscribe;

import java.util.EnumSet;

import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfUIExternalHandler;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.EventBusManager;
import us.zoom.proguard.ToolSelectEvent;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoDataMgr (not served): the session's
 * screen area, presenter flag and current tool and colour. A tool chosen in a tip (a
 * ToolSelectEvent on the meeting's event bus) becomes the current tool; a line width chosen in the
 * line tip (ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED) becomes the pen's width in the AnnotationSession.
 */
public class AnnoDataMgr {
    private final Rect screenRect = new Rect();
    private final AnnoWindowInfo windowInfo = new AnnoWindowInfo();
    private boolean presenter;
    private boolean webinar;
    private AnnoToolType curToolType = AnnoToolType.ANNO_TOOL_TYPE_PICKER;
    private int curToolColor = 0xFF000000;

    public AnnoDataMgr() {
        EventBusManager.getInstance().getEventBus().register(this);
        ConfUIRegistry.register(this, ZmUISessionType.View, new ConfUIExternalHandler<AnnoDataMgr>(this) {
            @Override
            public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
                AnnotationSession.getInstance().setLineWidth(AnnoToolType.ANNO_TOOL_TYPE_PEN, (Integer) cmd.getData());
                return true;
            }
        }, EnumSet.of(ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED));
    }

    @Subscribe
    public void onToolSelected(ToolSelectEvent event) {
        curToolType = event.getToolType();
    }

    public void setScreenRect(int left, int top, int right, int bottom) {
        screenRect.set(left, top, right, bottom);
    }

    public Rect getScreenRect() {
        return screenRect;
    }

    public void setIsPresenter(boolean isPresenter) {
        presenter = isPresenter;
    }

    public boolean isPresenter() {
        return presenter;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public void setWebinar(boolean isWebinar) {
        webinar = isWebinar;
    }

    public AnnoToolType getCurToolType() {
        return curToolType;
    }

    public void setCurToolType(AnnoToolType type) {
        curToolType = type;
    }

    public int getCurToolColor() {
        return curToolColor;
    }

    public void setCurToolColor(int color) {
        curToolColor = color;
    }

    public AnnoWindowInfo getAnnoWindowInfo() {
        return windowInfo;
    }
}
