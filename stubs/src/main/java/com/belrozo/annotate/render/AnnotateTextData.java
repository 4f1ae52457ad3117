package com.belrozo.annotate.render;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.render.AnnotateTextData (not served): the
 * text of an edited note or text box.
 */
public class AnnotateTextData {
    public String text;

    public AnnotateTextData(String text) {
        this.text = text;
    }
}
