package com.belrozo.annotate.popup.menubar;

import android.content.Context;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.ConnectorMenuBar (not
 * served): the menu bar over a line: its colour, thickness, dash style and line heads.
 */
public class ConnectorMenuBar extends ScribbleMenuBar {
    private int lineType;
    private int startPoint;
    private int endPoint;

    public ConnectorMenuBar(Context context) {
        super(context);
    }

    public void setLineType(int type) {
        lineType = type;
    }

    public int getLineType() {
        return lineType;
    }

    public void setStartPoint(int head) {
        startPoint = head;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setEndPoint(int head) {
        endPoint = head;
    }

    public int getEndPoint() {
        return endPoint;
    }
}
