/*
 * A LinearLayout panel that inflates reaction buttons, feedback toggles and a raise-hand control,
 * and reports each tap to one OnSelectListener. init inflates the layout, reads the usage mode,
 * wires every button to onClick, then calls refreshSkintone, refreshBtnVisibility and
 * updateCurrentStatus so icons, visible groups and selection match the meeting once the view is
 * built. The feedback toggles and raise hand share one field, selectedId. onClick and
 * updateCurrentStatus write that field, and refreshBtnState paints it onto the views. Visibility
 * is computed from meeting flags read at call time, so refreshBtnVisibility has to run again for
 * later flag changes to show.
 */
package com.belrozo.videobox.confapp.meeting.reactionew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.util.AudioPolicyHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AccessibilityUtil;
import us.zoom.proguard.ReactionEventLogger;
import us.zoom.proguard.EventTracker;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.ConfUserHelper;
import us.zoom.proguard.FeatureSupport;
import us.zoom.proguard.MyselfHelper;
import us.zoom.proguard.MeetingFeatureUtil;
import us.zoom.proguard.ReactionPermission;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.MeetingInfoProvider;
import us.zoom.videomeetings.R;

/**
 * The panel is its own click listener, so a single onClick dispatches every button by view id;
 * until setListener supplies a listener, taps change nothing.
 */
public class ZmEmojiReactionSendingPanelMultiTask extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ZmEmojiReactionSendingPanelMultiTask";

    /**
     * Row containers that refreshBtnVisibility shows or hides as whole groups; emojisParent is
     * driven only by setMoreAreaVisibility.
     */
    private View emojis;
    private View emojis2;
    private View emojisParent;

    private ImageView mBtnHeart;
    private ImageView mBtnJoy;
    private ImageView mBtnOpenMouth;
    private ImageView mBtnTada;
    private ImageView mBtnClap;
    private ImageView mBtnThumbup;
    /**
     * Small badge beside the clap button, shown only while isAudible() is true.
     */
    private AppCompatImageView mAudioIconForClap;

    /**
     * Container of the folded-hands button, toggled as a unit together with emojis2 in
     * refreshBtnVisibility.
     */
    private FrameLayout mBtnFoldedHandsParent;
    private ImageView mBtnFoldedHands;
    private ImageView mBtnLoudlyCryingFace;
    private ImageView mBtnWavingHand;
    private ImageView mBtnFaceWithOpenMouth;
    private ImageView mBtnBeamSmileEye;
    private ImageView mBtnSmileSunGlass;
    private ImageView mBtnSmileWithHalo;

    private ImageView mBtnMore;
    /**
     * Wraps the more-emojis button; refreshBtnVisibility shows it only when the conference context
     * reports isUseAllEmojis.
     */
    private View mMoreArea;
    private View feedBacks;

    /**
     * Its label switches between raise and lower hand in refreshBtnState, and its left drawable is
     * set in refreshSkintone.
     */
    private TextView mBtnRaiseHand;
    /**
     * These background views receive the clicks and carry the selected state, while selectedId
     * stores the ids of the inner buttons (btnYes, btnNo and so on).
     */
    private View yesBg;
    private View noBg;
    private View slowerBg;
    private View fasterBg;
    private View raiseHandBg;
    private View coffeeBg;

    /**
     * Holds at most one of btnYes, btnNo, btnSlower, btnFaster, btnCoffee or btnRaiseHand, or -1
     * when none is selected, so choosing one feedback deselects the previous one.
     */
    private int selectedId = -1;

    /**
     * Receives every tap; may be null, in which case onClick returns before logging or refreshing.
     */
    private OnSelectListener mListener;

    /**
     * Values of the zm_usage attribute; each picks a branch in refreshBtnVisibility, and
     * USAGE_TOOLBAR also enables the accessibility focus move in onVisibilityChanged.
     */
    public static final int USAGE_MORE = 0;
    public static final int USAGE_TOOLBAR = 1;
    public static final int USAGE_TOOLBAR_NEW = 2;
    public static final int USAGE_TOOLBAR_NEW_FRAGMENT = 3;
    private int mUsage = USAGE_MORE;

    /**
     * Edge length in dp of the square raise-hand icon; refreshSkintone converts it to pixels
     * before setting bounds.
     */
    private final static int RAISE_HAND_DRAWABLE_SIZE_DP = 20;

    /**
     * Each constructor funnels into init; without an AttributeSet the usage stays USAGE_MORE.
     */
    public ZmEmojiReactionSendingPanelMultiTask(Context context) {
        super(context);
        init(context, null);
    }

    public ZmEmojiReactionSendingPanelMultiTask(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZmEmojiReactionSendingPanelMultiTask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The layout must be inflated into this view first, because every findViewById below searches
     * the inflated children and would return null otherwise.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.zm_emoji_reaction_sending_panel_multi_task, this);

        // The attribute defaults to USAGE_MORE when absent, and recycle returns the TypedArray to
        // the system pool, so it must not be read after this block.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZmEmojiReactionSendingPanel);
            mUsage = a.getInt(R.styleable.ZmEmojiReactionSendingPanel_zm_usage, USAGE_MORE);
            a.recycle();
        }

        emojis = findViewById(R.id.emojis);
        emojis2 = findViewById(R.id.emojis2);
        emojisParent = findViewById(R.id.emojis_parent);
        mBtnHeart = findViewById(R.id.btnHeart);
        mBtnJoy = findViewById(R.id.btnJoy);
        mBtnOpenMouth = findViewById(R.id.btnOpenMouth);
        mBtnTada = findViewById(R.id.btnTada);
        mBtnClap = findViewById(R.id.btnClap);
        mBtnThumbup = findViewById(R.id.btnThumbup);

        mBtnMore = findViewById(R.id.btnMoreEmojis);
        mMoreArea = findViewById(R.id.moreArea);
        mAudioIconForClap = findViewById(R.id.audioIconForClap);

        feedBacks = findViewById(R.id.feedbacks);
        mBtnFoldedHandsParent = findViewById(R.id.btnFoldedHandsParent);
        mBtnFoldedHands = findViewById(R.id.btnFoldedHands);
        mBtnLoudlyCryingFace = findViewById(R.id.btnLoudlyCryingFace);
        mBtnWavingHand = findViewById(R.id.btnWavingHand);
        mBtnFaceWithOpenMouth = findViewById(R.id.btnFaceWithOpenMouth);
        mBtnBeamSmileEye = findViewById(R.id.btnBeamSmileEye);
        mBtnSmileSunGlass = findViewById(R.id.btnSmileWithSunglass);
        mBtnSmileWithHalo = findViewById(R.id.btnSmileWithHalo);

        // Every tappable child, including the background views, routes to the same onClick, which
        // tells them apart by id.
        mBtnFoldedHands.setOnClickListener(this);
        mBtnLoudlyCryingFace.setOnClickListener(this);
        mBtnWavingHand.setOnClickListener(this);
        mBtnFaceWithOpenMouth.setOnClickListener(this);
        mBtnBeamSmileEye.setOnClickListener(this);
        mBtnSmileSunGlass.setOnClickListener(this);
        mBtnSmileWithHalo.setOnClickListener(this);

        mBtnRaiseHand = findViewById(R.id.btnRaiseHand);
        yesBg = findViewById(R.id.yesBg);
        noBg = findViewById(R.id.noBg);
        slowerBg = findViewById(R.id.slowerBg);
        fasterBg = findViewById(R.id.fasterBg);
        raiseHandBg = findViewById(R.id.raiseHandBg);
        coffeeBg = findViewById(R.id.coffeeBg);

        mBtnHeart.setOnClickListener(this);
        mBtnJoy.setOnClickListener(this);
        mBtnOpenMouth.setOnClickListener(this);
        mBtnTada.setOnClickListener(this);
        mBtnClap.setOnClickListener(this);
        mBtnThumbup.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);

        yesBg.setOnClickListener(this);
        noBg.setOnClickListener(this);
        slowerBg.setOnClickListener(this);
        fasterBg.setOnClickListener(this);
        raiseHandBg.setOnClickListener(this);
        coffeeBg.setOnClickListener(this);

        // Each background view gets a spoken description built from a shared button template and
        // its own label, because the views themselves carry no text that a screen reader would
        // read.
        if (getResources() != null) {
            yesBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_mm_lbl_yes_12050)));
            noBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_mm_lbl_no_12050)));
            slowerBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_reaction_label_slow_234726)));
            fasterBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_reaction_label_fast_234726)));
            raiseHandBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_btn_raise_hand)));
            coffeeBg.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_reaction_label_coffee_283801)));
        }

        // The three refreshes run last, once all fields are bound; updateCurrentStatus ends in
        // refreshBtnState, which also sets the initial raise or lower hand label.
        refreshSkintone();
        refreshBtnVisibility();

        updateCurrentStatus();
    }

    /**
     * Returns true only when a default conference context exists, audible emoji reactions are
     * enabled in it, the local user is known and that user is host; every other path logs its
     * reason and returns false.
     */
    private boolean isAudible() {
        IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "isAudible() return false, confContext == null");
            return false;
        }

        if (!confContext.isEmojiAudibleReactionEnabled()) {
            ZMLog.d(TAG, "isAudible() return false, !confContext.isEmojiAudibleReactionEnabled()");
            return false;
        }

        CmmUser myself = MyselfHelper.getMyself();
        if (myself == null) {
            ZMLog.d(TAG, "isAudible() return false, myself == null");
            return false;
        }

        if (!myself.isHost()) {
            ZMLog.d(TAG, "isAudible() return false, !myself.isHost()");
            return false;
        }

        ZMLog.d(TAG, "isAudible() return true");
        return true;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is dropped entirely, so neither logging nor tracking nor
        // the state refresh runs.
        if (mListener == null) {
            return;
        }

        // Stays -1 for the plain-string emojis, the more button, clearing a feedback and raise
        // hand, so ReactionEventLogger is skipped for those taps.
        int logID = -1;
        if (v.getId() == R.id.btnHeart) {
            mListener.onSelectVideoEmojiReaction(3, 1, false);
            logID = 97;
        } else if (v.getId() == R.id.btnJoy) {
            mListener.onSelectVideoEmojiReaction(4, 1, false);
            logID = 98;
        } else if (v.getId() == R.id.btnOpenMouth) {
            mListener.onSelectVideoEmojiReaction(5, 1, false);
            logID = 99;
        } else if (v.getId() == R.id.btnTada) {
            mListener.onSelectVideoEmojiReaction(6, 1, false);
            logID = 100;
        } else if (v.getId() == R.id.btnClap) {
            // The clap sends reaction code 7 when isAudible() holds and code 1 otherwise; the
            // value from AudioPolicyHelper.getAudioPolicyValue() is passed as the skintone
            // argument, the same value refreshSkintone uses for the icons.
            mListener.onSelectVideoEmojiReaction(
                    isAudible() ? 7 : 1,
                    AudioPolicyHelper.getAudioPolicyValue(),
                    false);
            logID = 92;
        } else if (v.getId() == R.id.btnThumbup) {
            mListener.onSelectVideoEmojiReaction(
                    2,
                    AudioPolicyHelper.getAudioPolicyValue(),
                    false);
            logID = 90;
        } else if (v.getId() == R.id.btnFoldedHands) {
            // These buttons send a fixed string through the String overload instead of a numeric
            // code, and record no log id.
            mListener.onSelectVideoEmojiReaction("\ud83d\ude4f");
        } else if (v.getId() == R.id.btnLoudlyCryingFace) {
            mListener.onSelectVideoEmojiReaction("\ud83d\ude2d");
        } else if (v.getId() == R.id.btnWavingHand) {
            mListener.onSelectVideoEmojiReaction("\ud83d\udc4b");
        } else if (v.getId() == R.id.btnFaceWithOpenMouth) {
            mListener.onSelectVideoEmojiReaction("\ud83d\ude2e");
        } else if (v.getId() == R.id.btnBeamSmileEye) {
            mListener.onSelectVideoEmojiReaction("\ud83d\ude01");
        } else if (v.getId() == R.id.btnSmileWithSunglass) {
            mListener.onSelectVideoEmojiReaction("\ud83d\ude0e");
        } else if (v.getId() == R.id.btnSmileWithHalo) {
            mListener.onSelectVideoEmojiReaction("\ud83d\ude07");
        } else if (v.getId() == R.id.btnMoreEmojis) {
            mListener.onMoreEmojiClick();
        } else if (v.getId() == R.id.yesBg) {
            // Each feedback works as a toggle: a first tap sends its code with isFeedback true and
            // selects it, and a second tap on the same one sends 0 and clears selectedId. For
            // example, tapping noBg twice sends 3 and then 0, leaving selectedId at -1.
            if (selectedId != R.id.btnYes) {
                mListener.onSelectVideoEmojiReaction(2, 1, true);
                selectedId = R.id.btnYes;
                logID = 84;
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (v.getId() == R.id.noBg) {
            if (selectedId != R.id.btnNo) {
                mListener.onSelectVideoEmojiReaction(3, 1, true);
                selectedId = R.id.btnNo;
                logID = 85;
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (v.getId() == R.id.slowerBg) {
            if (selectedId != R.id.btnSlower) {
                mListener.onSelectVideoEmojiReaction(5, 1, true);
                selectedId = R.id.btnSlower;
                logID = 86;
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (v.getId() == R.id.fasterBg) {
            if (selectedId != R.id.btnFaster) {
                mListener.onSelectVideoEmojiReaction(4, 1, true);
                selectedId = R.id.btnFaster;
                logID = 87;
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (v.getId() == R.id.coffeeBg) {
            if (selectedId != R.id.btnCoffee) {
                mListener.onSelectVideoEmojiReaction(9, 1, true);
                selectedId = R.id.btnCoffee;
                logID = 93;
            } else {
                mListener.onSelectVideoEmojiReaction(0, 1, true);
                selectedId = -1;
            }
        } else if (v.getId() == R.id.raiseHandBg) {
            // Unlike the feedbacks, raise hand changes selectedId only when the listener's
            // onRaiseHand returns true; if it returns false, the previous selection stays.
            if (selectedId == R.id.btnRaiseHand) {
                if (mListener.onRaiseHand(false)) {
                    selectedId = -1;
                }
            } else {
                if (mListener.onRaiseHand(true)) {
                    selectedId = R.id.btnRaiseHand;
                }
            }
        }

        if (logID != -1) {
            ReactionEventLogger.logEvent(logID);
        }
        // Runs for every click that reached a listener, including ones that sent nothing new, and
        // refreshBtnState then repaints the selection and the raise-hand label.
        EventTracker.trackReactionPanelClick();
        refreshBtnState();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Acts only when this panel itself, not a child or ancestor, becomes VISIBLE in
        // USAGE_TOOLBAR while spoken feedback is on.
        if (this != changedView || !AccessibilityUtil.isSpokenFeedbackOn(getContext()) || mUsage != USAGE_TOOLBAR || visibility != View.VISIBLE) {
            return;
        }
        // Focus goes to the clap button so a screen reader starts on a reaction rather than
        // wherever focus was before.
        ImageView imageView = this.mBtnClap;
        if (imageView == null) {
            return;
        }
        AccessibilityUtil.requestAccessibilityFocus(imageView);
    }

    /**
     * Marks exactly the background view whose button id equals selectedId as selected; with
     * selectedId at -1 every one is cleared.
     */
    public void refreshBtnState() {
        if (yesBg != null) {
            yesBg.setSelected(selectedId == R.id.btnYes);
        }
        if (noBg != null) {
            noBg.setSelected(selectedId == R.id.btnNo);
        }
        if (slowerBg != null) {
            slowerBg.setSelected(selectedId == R.id.btnSlower);
        }
        if (fasterBg != null) {
            fasterBg.setSelected(selectedId == R.id.btnFaster);
        }
        if (coffeeBg != null) {
            coffeeBg.setSelected(selectedId == R.id.btnCoffee);
        }
        if (raiseHandBg != null) {
            raiseHandBg.setSelected(selectedId == R.id.btnRaiseHand);
        }

        // The label and the spoken description are swapped together so the screen reader text
        // always names the action the next tap will perform.
        if (mBtnRaiseHand != null && getResources() != null) {
            if (selectedId == R.id.btnRaiseHand) {
                mBtnRaiseHand.setText(R.string.zm_btn_lower_hand);
                raiseHandBg.setContentDescription(
                        getResources().getString(R.string.zm_accessibility_button_99142,
                                getResources().getString(R.string.zm_btn_lower_hand)));
            } else {
                mBtnRaiseHand.setText(R.string.zm_btn_raise_hand);
                raiseHandBg.setContentDescription(
                        getResources().getString(R.string.zm_accessibility_button_99142,
                                getResources().getString(R.string.zm_btn_raise_hand)));
            }
        }
    }

    /**
     * Starts with the clap badge and description, which apply in every usage mode, then sets group
     * visibility for the current mUsage. A value outside the four constants changes nothing past
     * the clap step.
     */
    public void refreshBtnVisibility() {
        if (mAudioIconForClap != null && mBtnClap != null) {
            if (!isAudible()) {
                mAudioIconForClap.setVisibility(View.GONE);
                // Not audible: badge hidden and the plain clap description. Audible: badge shown
                // and the clap label wrapped in the audible suffix template.
                mBtnClap.setContentDescription(
                        getResources().getString(R.string.zm_accessibility_btn_meeting_reactions_clap_122373)
                );
            } else {
                mAudioIconForClap.setVisibility(View.VISIBLE);
                mBtnClap.setContentDescription(
                        getResources().getString(
                                R.string.zm_accessibility_btn_meeting_reactions_audible_suffix_399401,
                                getResources().getString(R.string.zm_accessibility_btn_meeting_reactions_clap_122373)
                        )
                );
            }
        }
        // If any group view is missing from the layout, all group visibility is left untouched.
        if (emojis == null || emojis2 == null || mBtnFoldedHandsParent == null || feedBacks == null || raiseHandBg == null || mMoreArea == null) {
            return;
        }

        // The toolbar mode shows both emoji rows when reactions are enabled and otherwise only
        // raise hand; feedbacks and the more area stay hidden in both cases.
        if (mUsage == USAGE_TOOLBAR) {
            // In each disabled branch in this method, mBtnFoldedHandsParent is not changed and
            // keeps whatever visibility it had.
            if (!MeetingFeatureUtil.isEmojiReactionEnabled()) {
                emojis.setVisibility(View.GONE);
                emojis2.setVisibility(View.GONE);
                feedBacks.setVisibility(View.GONE);
                raiseHandBg.setVisibility(View.VISIBLE);
                mMoreArea.setVisibility(View.GONE);
            } else {
                emojis.setVisibility(View.VISIBLE);
                emojis2.setVisibility(View.VISIBLE);
                feedBacks.setVisibility(View.GONE);
                raiseHandBg.setVisibility(View.GONE);
                mMoreArea.setVisibility(View.GONE);
            }
        } else if (mUsage == USAGE_TOOLBAR_NEW) {
            if (!MeetingFeatureUtil.isEmojiReactionEnabled()) {
                emojis.setVisibility(View.GONE);
                emojis2.setVisibility(View.GONE);
                feedBacks.setVisibility(View.GONE);
                raiseHandBg.setVisibility(View.VISIBLE);
                mMoreArea.setVisibility(View.GONE);
            } else {
                // Webinar attendees get only the first emoji row, and only if ReactionPermission
                // allows sending. In a view-only meeting raise hand follows isRaiseHandAllowed;
                // otherwise it is hidden while in GR.
                if (MeetingFeatureUtil.isWebinarAttendee()) {
                    emojis.setVisibility(ReactionPermission.canSendEmojiReaction() ? View.VISIBLE : View.GONE);
                    emojis2.setVisibility(View.GONE);
                    mBtnFoldedHandsParent.setVisibility(View.GONE);
                    feedBacks.setVisibility(View.GONE);
                    if (ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()) {
                        raiseHandBg.setVisibility(
                                MeetingInfoProvider.isRaiseHandAllowed()
                                        ? View.VISIBLE
                                        : View.GONE
                        );
                    } else {
                        raiseHandBg.setVisibility(GRMgr.getInstance().isInGR() ? View.GONE : View.VISIBLE);
                    }
                    mMoreArea.setVisibility(View.GONE);
                } else {
                    // For other users the normal and NVF flags set a first pass, and
                    // isUseAllEmojis then overrides emojis2, folded hands and the more area.
                    // Example: normal enabled, NVF off, isUseAllEmojis false gives emojis visible,
                    // emojis2 and folded hands gone, feedbacks gone, raise hand visible, more area
                    // gone.
                    emojis.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    emojis2.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    mBtnFoldedHandsParent.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    feedBacks.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNVFVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    raiseHandBg.setVisibility(View.VISIBLE);

                    // With no conference context the overrides are skipped, so mMoreArea keeps its
                    // earlier visibility.
                    IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
                    if (confContext != null) {
                        emojis2.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                        mBtnFoldedHandsParent.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                        mMoreArea.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } else if (mUsage == USAGE_TOOLBAR_NEW_FRAGMENT) {
            if (!MeetingFeatureUtil.isEmojiReactionEnabled()) {
                emojis.setVisibility(View.GONE);
                emojis2.setVisibility(View.GONE);
                feedBacks.setVisibility(View.GONE);
                raiseHandBg.setVisibility(View.VISIBLE);
                mMoreArea.setVisibility(View.GONE);
            } else {
                if (MeetingFeatureUtil.isWebinarAttendee()) {
                    emojis.setVisibility(ReactionPermission.canSendEmojiReaction() ? View.VISIBLE : View.GONE);
                    emojis2.setVisibility(View.GONE);
                    mBtnFoldedHandsParent.setVisibility(View.GONE);
                    feedBacks.setVisibility(View.GONE);
                    if (ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()) {
                        raiseHandBg.setVisibility(
                                MeetingInfoProvider.isRaiseHandAllowed()
                                        ? View.VISIBLE
                                        : View.GONE
                        );
                    } else {
                        raiseHandBg.setVisibility(GRMgr.getInstance().isInGR() ? View.GONE : View.VISIBLE);
                    }
                    mMoreArea.setVisibility(View.GONE);
                } else {
                    emojis.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    emojis2.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    mBtnFoldedHandsParent.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    feedBacks.setVisibility(
                            ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNVFVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                    raiseHandBg.setVisibility(View.VISIBLE);

                    IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
                    if (confContext != null) {
                        emojis2.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                        mBtnFoldedHandsParent.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                        mMoreArea.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } else if (mUsage == USAGE_MORE) {
            if (!MeetingFeatureUtil.isEmojiReactionEnabled()) {
                emojis.setVisibility(View.GONE);
                emojis2.setVisibility(View.GONE);
                feedBacks.setVisibility(View.GONE);
                raiseHandBg.setVisibility(View.VISIBLE);
                mMoreArea.setVisibility(View.GONE);
            } else if (MeetingFeatureUtil.isWebinarAttendee()) {
                emojis.setVisibility(!FeatureSupport.isReactionRestricted() && ReactionPermission.canSendEmojiReaction() ? View.VISIBLE : View.GONE);
                emojis2.setVisibility(View.GONE);
                mBtnFoldedHandsParent.setVisibility(View.GONE);
                feedBacks.setVisibility(View.GONE);
                if (ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()) {
                    raiseHandBg.setVisibility(
                            MeetingInfoProvider.isRaiseHandAllowed() && ReactionPermission.canSendEmojiReaction()
                                    ? View.VISIBLE
                                    : View.GONE
                    );
                } else {
                    raiseHandBg.setVisibility(GRMgr.getInstance().isInGR() ? View.GONE : View.VISIBLE);
                }
                mMoreArea.setVisibility(View.GONE);
            } else {
                emojis.setVisibility(
                        ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                emojis2.setVisibility(
                        ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                mBtnFoldedHandsParent.setVisibility(
                        ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNormalVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                feedBacks.setVisibility(
                        ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNVFVideoEmojiReactionEnabled() ? View.VISIBLE : View.GONE);
                raiseHandBg.setVisibility(View.VISIBLE);

                // As in the toolbar modes, isUseAllEmojis has the final word on emojis2, folded
                // hands and the more area, and a null context leaves them at the values just set.
                IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
                if (confContext != null) {
                    emojis2.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                    mBtnFoldedHandsParent.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                    mMoreArea.setVisibility(confContext.isUseAllEmojis() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Reloads the clap (code 1), thumbs-up (code 2) and raise-hand images for the current skintone
     * value; callers can run it again when that value changes, since nothing here caches it.
     */
    public void refreshSkintone() {
        int skintone = AudioPolicyHelper.getAudioPolicyValue();

        if (mBtnClap != null) {
            Drawable drawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getNormalVideoReactionDrawable(1,
                            skintone);
            mBtnClap.setImageDrawable(drawable);
        }

        if (mBtnThumbup != null) {
            Drawable drawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getNormalVideoReactionDrawable(2,
                            skintone);
            mBtnThumbup.setImageDrawable(drawable);
        }

        if (mBtnRaiseHand != null) {
            Drawable drawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl()
                    .getRaiseHandVideoReactionDrawable(skintone);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's existing bounds, so without setBounds
                // the icon would have zero size and not appear. The bounds are a square of
                // RAISE_HAND_DRAWABLE_SIZE_DP converted by dip2px; for example, if that scales by
                // a density of 2, the square is 40 by 40 pixels.
                int size = ActivityUtils.dip2px(getContext(), RAISE_HAND_DRAWABLE_SIZE_DP);
                drawable.setBounds(0, 0, size, size);
                mBtnRaiseHand.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Replaces any previous listener; passing null makes onClick ignore all taps from then on.
     */
    public void setListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Applies one visibility value to both the more area and the emoji row parent, but only when
     * the more area exists in the layout; refreshBtnVisibility can later overwrite mMoreArea
     * again.
     */
    public void setMoreAreaVisibility(int visibility) {
        if (mMoreArea != null) {
            mMoreArea.setVisibility(visibility);
            if (emojisParent != null) {
                emojisParent.setVisibility(visibility);
            }
        }
    }

    /**
     * Rebuilds selectedId from the local user's state in the meeting. A feedback value outside the
     * cases clears selectedId unless the hand is raised. If the user is null, selectedId is left
     * as is, but the buttons are still refreshed from it.
     */
    public void updateCurrentStatus() {
        CmmUser user = ConfUserHelper.getUserList().getMyself();
        if (user != null) {
            // Reset before the switch so a feedback value with no case, or none at all, does not
            // keep a stale selection.
            selectedId = -1;
            int feedback = user.getFeedback();
            // The cases mirror the codes onClick sends for feedback, so after tapping noBg (code
            // 3) a later call with feedback 3 restores btnNo.
            switch (feedback) {
                case 2:
                    selectedId = R.id.btnYes;
                    break;
                case 3:
                    selectedId = R.id.btnNo;
                    break;
                case 5:
                    selectedId = R.id.btnSlower;
                    break;
                case 4:
                    selectedId = R.id.btnFaster;
                    break;
                case 9:
                    selectedId = R.id.btnCoffee;
                    break;
                case 1:
                    selectedId = R.id.btnRaiseHand;
                    break;
            }

            // The raise-hand check runs after the feedback mapping and overrides it: feedback 2
            // with a raised hand ends with btnRaiseHand selected. View-only users take the hand
            // state from MeetingInfoProvider instead of the user object.
            if (ConfUserHelper.isViewOnlyUser()) {
                if (MeetingInfoProvider.isMyHandRaised()) {
                    selectedId = R.id.btnRaiseHand;
                }
            } else {
                if (user.getRaiseHandState()) {
                    selectedId = R.id.btnRaiseHand;
                }
            }
        }

        // Runs even when the user is null, so the views always reflect whatever selectedId holds.
        refreshBtnState();
    }

    /**
     * Callback for every panel tap; the panel decides the codes and the listener carries out the
     * action.
     */
    public interface OnSelectListener {
        /**
         * Receives the numeric reaction code, the skintone value and whether the tap came from a
         * feedback toggle; reaction 0 with isFeedback true is sent when a feedback is cleared.
         */
        void onSelectVideoEmojiReaction(int reaction, int skintone, boolean isFeedback);

        void onSelectVideoEmojiReaction(String unicode);

        /**
         * The return value tells the panel whether to update selectedId; the boolean argument is
         * true when raising and false when lowering.
         */
        boolean onRaiseHand(boolean fromActionMenu);

        void onMoreEmojiClick();
    }

    /**
     * No-op implementation so callers override only the callbacks they need.
     */
    public static class SimpleOnSelectListener implements OnSelectListener {
        @Override
        public void onSelectVideoEmojiReaction(int reaction, int skintone, boolean isFeedback) {
        }

        @Override
        public void onSelectVideoEmojiReaction(String unicode) {
        }

        @Override
        public boolean onRaiseHand(boolean fromActionMenu) {
            // Returning false means a panel using this default never changes its raise-hand
            // selection on tap.
            return false;
        }

        @Override
        public void onMoreEmojiClick() {
        }
    }
}
