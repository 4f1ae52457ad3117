package com.belrozo.annotate.popup.menubar.cdc;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the note formatting state as observable values, one per attribute. Every field starts
 * unset, so getValue() returns null until a value is posted, and observers must handle that.
 */
public class CDCNoteConfigSaver {
    public final MutableLiveData<Integer> mNoteBoldLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mNoteItalicLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mNoteUnderLineLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> mTextAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mTextVerticalAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mBgColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mTextSizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> mTextColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> mTextHighlightLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mStrikeThroughLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> mLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mBulletedListLiveData = new MutableLiveData<>();

}
