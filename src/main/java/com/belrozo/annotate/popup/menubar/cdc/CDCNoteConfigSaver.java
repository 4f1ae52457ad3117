package com.belrozo.annotate.popup.menubar.cdc;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the note formatting state as observable values (MenuItemStatus), one per attribute. Every
 * field starts unset, so getValue() returns null until a value is posted, and observers must handle
 * that.
 */
public class CDCNoteConfigSaver {
    public final MutableLiveData<MenuItemStatus> mNoteBoldLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mNoteItalicLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mNoteUnderLineLiveData = new MutableLiveData<>();

    public final MutableLiveData<MenuItemStatus> mTextAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextVerticalAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mBgColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextSizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextHighlightLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mStrikeThroughLiveData = new MutableLiveData<>();

    public final MutableLiveData<MenuItemStatus> mLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mBulletedListLiveData = new MutableLiveData<>();

}
