package com.belrozo.annotate;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoToolType (not served): the whiteboard's
 * tools, in the engine's order (the ordinal is the tool's number).
 */
public enum AnnoToolType {
    ANNO_TOOL_TYPE_NONE, ANNO_TOOL_TYPE_PEN, ANNO_TOOL_TYPE_HIGHLIGHTER, ANNO_TOOL_TYPE_AUTO_LINE,
    ANNO_TOOL_TYPE_AUTO_RECTANGLE, ANNO_TOOL_TYPE_AUTO_ELLIPSE, ANNO_TOOL_TYPE_TEXTBOX, ANNO_TOOL_TYPE_PICKER,
    ANNO_TOOL_TYPE_PAN, ANNO_TOOL_TYPE_MULTI_FLAT_PEN
}
