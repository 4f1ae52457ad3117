package com.belrozo.videobox.conference.jni.annotation;

import com.belrozo.annotate.AnnoToolType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.annotation.AnnotationSession
 * (not served): the annotation palette (black, red, yellow, green, blue) and the line width of each
 * tool.
 */
public final class AnnotationSession {
    private static final AnnotationSession INSTANCE = new AnnotationSession();
    private static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFD500, 0xFF00B050, 0xFF0E72ED};
    private final Map<AnnoToolType, Integer> lineWidths = new HashMap<>();

    public static AnnotationSession getInstance() {
        return INSTANCE;
    }

    public int getColorByIndex(int index) {
        return COLORS[index];
    }

    public int getLineWidth(AnnoToolType tool) {
        Integer w = lineWidths.get(tool);
        return w == null ? 4 : w;
    }

    public void setLineWidth(AnnoToolType tool, int width) {
        lineWidths.put(tool, width);
    }
}
