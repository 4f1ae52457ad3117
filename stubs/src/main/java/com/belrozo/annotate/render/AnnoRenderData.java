package com.belrozo.annotate.render;

import android.graphics.RectF;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.render.AnnoRenderData (not served): what the
 * engine asks to draw for a user: text in a rectangle.
 */
public class AnnoRenderData {
    public String text;
    public RectF rectF = new RectF();
    public boolean wordWarp;
    public int textAlignment;
    public int userIndex;
}
