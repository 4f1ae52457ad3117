/*
 * Holds an immutable bundle of nineteen boolean switches, an integer limit and a title, put
 * together with a fluent builder. Callers get a Builder from newBuilder and chain setters. Each
 * setter stores one value and returns the same builder. They then call build, which hands the
 * builder to the private constructor. The constructor copies every value out through the builder's
 * static accessors into final fields, so a built instance never changes afterwards. The fields are
 * package-private, so code in this package reads them directly, while code outside it can query
 * only keepOnClose.
 */
package com.belrozo.videobox.view.mm.select;

public class SelectOptions {
    /**
     * These fields carry no default of their own. Each is set once in the constructor from the
     * builder, so the builder's initial values decide what an untouched option becomes.
     */
    final boolean allowMultiSelect;
    final boolean showCheckBox;
    final boolean hideHeader;
    final boolean keepOnClose;
    final boolean showHeaderDivider;
    final boolean enableSearch;
    final boolean showEmptyView;
    final boolean showLoading;
    final boolean hideFooter;
    final boolean showTitle;
    final boolean showSendButton;
    final boolean enableAnimation;
    final boolean showPreview;
    final boolean allowClear;
    final boolean isModal;
    final boolean cancelable;
    final boolean showDivider;
    /**
     * Copied unchanged from the builder, so it is -1 unless setMaxCount was called. No range is
     * checked, so zero or negative values pass through as given.
     */
    final int maxCount;
    /**
     * May be null, which is the result when setTitle is never called or is called with null.
     */
    final String title;
    final boolean showStatusBar;
    final boolean dismissOnTouchOutside;

    /**
     * The only public read access; every other option is visible only to classes in this package.
     */
    public boolean isKeepOnClose() {
        return keepOnClose;
    }

    /**
     * Private, so instances come only from Builder.build. It reads the builder's current state, so
     * building twice from one builder with a setter call in between yields two independent
     * instances with different values.
     */
    private SelectOptions(Builder builder) {
        this.allowMultiSelect = Builder.isAllowMultiSelect(builder);
        this.showCheckBox = Builder.isShowCheckBox(builder);
        this.hideHeader = Builder.isHideHeader(builder);
        this.keepOnClose = Builder.isKeepOnClose(builder);
        this.showHeaderDivider = Builder.isShowHeaderDivider(builder);
        this.enableSearch = Builder.isEnableSearch(builder);
        this.showEmptyView = Builder.isShowEmptyView(builder);
        this.showLoading = Builder.isShowLoading(builder);
        this.hideFooter = Builder.isHideFooter(builder);
        this.showTitle = Builder.isShowTitle(builder);
        this.showSendButton = Builder.isShowSendButton(builder);
        this.enableAnimation = Builder.isEnableAnimation(builder);
        this.showPreview = Builder.isShowPreview(builder);
        this.allowClear = Builder.isAllowClear(builder);
        this.isModal = Builder.isModal(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.showDivider = Builder.isShowDivider(builder);
        this.maxCount = Builder.getMaxCount(builder);
        this.title = Builder.getTitle(builder);
        this.showStatusBar = Builder.isShowStatusBar(builder);
        this.dismissOnTouchOutside = Builder.isDismissOnTouchOutside(builder);
    }

    /**
     * Each setter overwrites one value and returns this. For example,
     * newBuilder().setAllowMultiSelect(true).setMaxCount(9).build() produces options with
     * multi-select on, a limit of 9 and every other value at its default.
     */
    public static final class Builder {

        /**
         * Most switches start false, while cancelable, enableAnimation and showTitle start true.
         */
        private boolean isModal = false;
        private boolean keepOnClose = false;
        private boolean enableSearch = false;
        private boolean hideHeader = false;
        private boolean cancelable = true;
        private boolean allowClear = false;
        private boolean showHeaderDivider = false;
        private boolean enableAnimation = true;
        private boolean showDivider = false;
        private boolean showTitle = true;
        private boolean showEmptyView = false;
        private boolean showLoading = false;
        private boolean hideFooter = false;
        private boolean allowMultiSelect = false;
        private boolean showCheckBox = false;
        private boolean showSendButton = false;
        private boolean showPreview = false;
        private boolean showStatusBar = false;
        /**
         * Has no initializer, so Java gives it false, the same as the explicit false defaults
         * around it.
         */
        private boolean dismissOnTouchOutside;
        private int maxCount = -1;
        private String title = null;

        public Builder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        public Builder setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setEnableSearch(boolean enableSearch) {
            this.enableSearch = enableSearch;
            return this;
        }

        public Builder setHideFooter(boolean hideFooter) {
            this.hideFooter = hideFooter;
            return this;
        }

        public Builder setModal(boolean modal) {
            isModal = modal;
            return this;
        }

        public Builder setAllowMultiSelect(boolean allowMultiSelect) {
            this.allowMultiSelect = allowMultiSelect;
            return this;
        }

        public Builder setShowStatusBar(boolean showStatusBar) {
            this.showStatusBar = showStatusBar;
            return this;
        }

        public Builder setShowEmptyView(boolean showEmptyView) {
            this.showEmptyView = showEmptyView;
            return this;
        }

        public Builder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public Builder setEnableAnimation(boolean enableAnimation) {
            this.enableAnimation = enableAnimation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setAllowClear(boolean allowClear) {
            this.allowClear = allowClear;
            return this;
        }

        public Builder setShowHeaderDivider(boolean showHeaderDivider) {
            this.showHeaderDivider = showHeaderDivider;
            return this;
        }

        public Builder setKeepOnClose(boolean keepOnClose) {
            this.keepOnClose = keepOnClose;
            return this;
        }

        public Builder setHideHeader(boolean hideHeader) {
            this.hideHeader = hideHeader;
            return this;
        }

        /**
         * Stores the reference as given, including null; the last call before build wins.
         */
        public Builder setTitle(String str) {
            title = str;
            return this;
        }

        public Builder setShowSendButton(boolean showSendButton) {
            this.showSendButton = showSendButton;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SelectOptions build() {
            return new SelectOptions(this);
        }

        /**
         * Private so that code outside this class starts a builder through newBuilder.
         */
        private Builder() {
        }

        /**
         * These static accessors read a builder's private fields for the enclosing constructor.
         * Because they are public, any caller can also inspect a builder's current values before
         * build.
         */
        public static boolean isAllowMultiSelect(Builder builder) {
            return builder.allowMultiSelect;
        }

        public static boolean isShowCheckBox(Builder builder) {
            return builder.showCheckBox;
        }

        public static boolean isShowSendButton(Builder builder) {
            return builder.showSendButton;
        }

        public static boolean isEnableAnimation(Builder builder) {
            return builder.enableAnimation;
        }

        public static boolean isShowPreview(Builder builder) {
            return builder.showPreview;
        }

        public static boolean isAllowClear(Builder builder) {
            return builder.allowClear;
        }

        public static boolean isModal(Builder builder) {
            return builder.isModal;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static boolean isShowDivider(Builder builder) {
            return builder.showDivider;
        }

        public static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static boolean isShowStatusBar(Builder builder) {
            return builder.showStatusBar;
        }

        public static boolean isHideHeader(Builder builder) {
            return builder.hideHeader;
        }

        public static boolean isDismissOnTouchOutside(Builder builder) {
            return builder.dismissOnTouchOutside;
        }

        public static boolean isKeepOnClose(Builder builder) {
            return builder.keepOnClose;
        }

        public static boolean isEnableSearch(Builder builder) {
            return builder.enableSearch;
        }

        public static boolean isShowEmptyView(Builder builder) {
            return builder.showEmptyView;
        }

        public static boolean isShowLoading(Builder builder) {
            return builder.showLoading;
        }

        public static boolean isHideFooter(Builder builder) {
            return builder.hideFooter;
        }

        public static boolean isShowTitle(Builder builder) {
            return builder.showTitle;
        }

        public static boolean isShowHeaderDivider(Builder builder) {
            return builder.showHeaderDivider;
        }

        /**
         * Returns a fresh builder with all defaults on each call, so separate builders never share
         * state.
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }
}
