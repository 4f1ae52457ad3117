package com.belrozo.annotate.popup.pages;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.pages.IBasePages (not served): marks
 * a form of the page list (dialog or popup).
 */
public interface IBasePages {
}
