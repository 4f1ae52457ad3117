/*
 * Header bar for a chat message, laid out as one horizontal ConstraintLayout chain: talkback text,
 * screen name, room label, tally label, edited label, the visible-to-you group and the unread
 * label, which ends at the parent. During construction, setupLayout either inflates layoutResource
 * and finds the views by id, or adds dynamicViewChildren built by the create methods. In both
 * cases the nullable view fields get filled, and views that were never made stay null, so their
 * setters do nothing. Message data goes to the subclass's dataHelper, while the setters here
 * change only text and visibility.
 */
package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrozo.videobox.view.ZMSimpleEmojiTextView
import com.belrozo.videobox.view.mm.MMMessageItem

import androidx.core.content.res.ResourcesCompat

import us.zoom.proguard.DensityUtils
import us.zoom.proguard.MessageDataHelper
import us.zoom.videomeetings.R

abstract class AbsMessageTitlebar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    // Set before the init block below builds the layout.
    private val layoutMode: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    companion object {
        /**
         * STYLE_TYPE_ONE forces dynamic views; any other mode, such as STYLE_TYPE_TWO, lets a
         * nonzero layoutResource be inflated.
         */
        const val STYLE_TYPE_ONE = 1
        const val STYLE_TYPE_TWO = 2
    }
    
    constructor(context: Context, layoutMode: Int) : this(context, null, 0, layoutMode)
    
    constructor(context: Context, attrs: AttributeSet?, layoutMode: Int) : this(context, attrs, 0, layoutMode)
    
    /**
     * Read inside the base init, before subclass fields are assigned, so overrides return it from
     * a getter. A value of 0 means no layout and forces the dynamic path.
     */
    abstract val layoutResource: Int
    //region This layout helper holds record of data source.
    
    /**
     * Helper for handling Data setting for view.
     */
    abstract val dataHelper: MessageDataHelper
    
    var txtScreenName: ZMSimpleEmojiTextView? = null
    val txtScreenNameId = R.id.txtScreenName
    
    //endregion
    // region Accessibility controller
    var accessibilityTalkbackText: TextView? = null
    val accessibilityTalkbackTextId = R.id.accessibility_talkback_text
    //endregion
    
    //region ZoomRoom Label controller
    var txtFromZR: TextView? = null
    val txtFromZRId = R.id.txtFromZR
    //endregion
    
    //region Tally Label controller
    var tallyLabel: TextView? = null
    val tallyLabelId = R.id.txtExternalUser
    //endregion
    
    //region Edited Label controller
    var editedLabel: TextView? = null
    val editedLabelId = R.id.txtMessage_edit_time_new
    //endregion
    
    //region Visible To You Label controller
    var onlyVisibleToYouLinear: LinearLayout? = null
    val onlyVisibleToYouLinearId = R.id.visibleToYouLinear
    //endregion
    
    //region Un-Read Label controller
    var unreadLabel: TextView? = null
    val unreadLabelId = R.id.newMessage
    //endregion
    
    init {
        // Runs after every property above it is initialized, so the id constants already hold
        // their resource values and create methods can store views in the nullable fields. A field
        // with an initializer placed below this block would be reset to null after its view was
        // stored, and an id declared there would still read 0.
        setupLayout()
    }
    
    /**
     * Used only on the inflate path. findViewById gives null for any id the inflated layout lacks,
     * so those fields stay null and their setters do nothing.
     */
    open fun findViews(context: Context) {
        txtScreenName = findViewById(txtScreenNameId)
        accessibilityTalkbackText = findViewById(accessibilityTalkbackTextId)
        tallyLabel = findViewById(tallyLabelId)
        editedLabel = findViewById(editedLabelId)
        onlyVisibleToYouLinear = findViewById(onlyVisibleToYouLinearId)
        unreadLabel = findViewById(unreadLabelId)
        txtFromZR = findViewById(txtFromZRId)
    }
    
    /**
     * Returns null when the screen name view was never created or found.
     */
    fun getScreenNameVisibility() = txtScreenName?.visibility
    
    fun setScreenNameVisibility(visibility: Int) {
        txtScreenName?.visibility = visibility
    }
    
    fun setAccessibilityTalkbackTextVisibility(visibility: Int) {
        accessibilityTalkbackText?.visibility = visibility
    }
    
    fun setZoomRoomLabelVisibility(visibility: Int) {
        txtFromZR?.visibility = visibility
    }
    
    fun getTallylabelVisibility() = tallyLabel?.visibility
    
    fun setTallyLabelVisibility(visibility: Int) {
        tallyLabel?.visibility = visibility
    }
    
    fun setEditedLabelVisibility(visibility: Int) {
        editedLabel?.visibility = visibility
    }
    
    fun setVisibleToYouVisibility(visibility: Int) {
        onlyVisibleToYouLinear?.visibility = visibility
    }
    
    fun setUnreadLabelVisibility(visibility: Int) {
        unreadLabel?.visibility = visibility
    }
    
    //region Set colors for current element
    /**
     * Set color of text to Zm Label Text Color with bold style
     */
    fun setTextUIZmStyle(textView: TextView) {
        textView.apply { 
            // A null family with BOLD keeps the default typeface in its bold style.
            setTypeface(null, Typeface.BOLD)
            setTextColor(ResourcesCompat.getColor(resources, R.color.zm_v2_label_account_status, null))
        }
    }
    
    /**
     * Set color of text to Ui Kit secondary Label color with regular style
     */
    fun setTextUISecondaryLabelStyle(textView: TextView) {
        textView.apply {
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            setTextColor(ResourcesCompat.getColor(resources, R.color.zm_v2_txt_secondary, null))
        }
    }
    
    //endregion
    
    open fun setVisibleToYouLinearConstraints(constaint: ConstraintLayout.LayoutParams) {
        // Each chain view links its start to its predecessor and its end to its successor. Its top
        // is pinned to the parent, since 0 is ConstraintLayout's parent id.
        constaint.apply {
            startToEnd = editedLabelId
            topToTop = 0
            endToStart = unreadLabelId
        }
    }
    
    open fun setTallyTextViewConstaints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.apply {
            startToEnd = txtFromZRId
            topToTop = 0
            endToStart = editedLabelId
            marginStart = DensityUtils.dpToPx(context, 5.0f)
        }
    }
    
    /**
     * The unread label closes the chain: its end attaches to the parent instead of to another
     * view, and it has no top link.
     */
    open fun setUnreadLabelConstaints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.apply { 
            marginStart = DensityUtils.dpToPx(context, 3.0f)
            startToEnd = onlyVisibleToYouLinearId
            endToEnd = 0
        }
    }
    
    open fun setSentFromZoomRoomLabelConstaints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.apply { 
            startToEnd = txtScreenNameId
            topToTop = 0
            endToStart = tallyLabelId
        }
    }
    
    open fun setEditedTextViewConstaints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.apply {
            startToEnd = tallyLabelId
            topToTop = 0
            endToStart = onlyVisibleToYouLinearId
        }
    }
    
    open fun setScreenNameTextViewConstraints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.apply {
            startToEnd = accessibilityTalkbackTextId
            topToTop = 0
            endToStart = getScreenNameAnchorId()
            // constrainedWidth keeps the name within its links, so with maxLines 1 and END
            // ellipsize a long name is cut short rather than pushing later labels out. The 0.02
            // bias with packed chain style 2 keeps the group near the start.
            constrainedWidth = true
            horizontalBias = 0.02f
            horizontalChainStyle = 2
        }
    }
    
    /**
     * Subclasses override this to end the screen name at a view other than the room label.
     */
    open fun getScreenNameAnchorId(): Int = txtFromZRId
    
    open fun setMessageItem(data: MMMessageItem) {
        dataHelper.setMessageItem(data)
    }
    
    open fun setMessageSenderVisible(show: Boolean) {
        dataHelper.setMessageSenderVisible(show)
    }
    
    /**
     * A null name is ignored and the previous text stays.
     */
    open fun setScreenName(screenName: CharSequence?) {
        screenName?.let {
            txtScreenName?.text = it
        }
    }
    
    /**
     * NONE hides the label. Any other status shows it with that status's text and description, and
     * because those lines use !!, the label must already have been created or found.
     */
    fun updateTallyLabel(buddyTallyStatus: BuddyDecorationEnums) {
        if (buddyTallyStatus == BuddyDecorationEnums.NONE) {
            tallyLabel?.visibility = View.GONE
        } else {
            tallyLabel?.visibility = View.VISIBLE
            tallyLabel!!.setText(buddyTallyStatus.tallyLabelRes)
            tallyLabel!!.contentDescription = resources.getString(buddyTallyStatus.contentDesRes)
        }
    }
    
    fun setEditedText(data: CharSequence) {
        editedLabel?.text = data
    }
    
    fun setAccessibilityTalkbackText(text: CharSequence) {
        accessibilityTalkbackText?.text = text
    }
    
    /**
     * Views added to the title bar when no layout is inflated.
     */
    open val dynamicViewChildren: Array<View>
        get() = arrayOf(
            createAccessibilityTalkbackText(),
            createScreenNameView(),
        )
    
    /**
     * Only STYLE_TYPE_ONE returns false, during construction as after it.
     */
    fun shouldInflateLayout(): Boolean = layoutMode != STYLE_TYPE_ONE
    
    /**
     * Inflates [layoutResource] when allowed, otherwise adds [dynamicViewChildren].
     */
    private fun setupLayout() {
        // CommMsgMetaInfoView passes STYLE_TYPE_TWO and a real layout, so it inflates.
        // AddonMsgMetaInfoView passes STYLE_TYPE_ONE and 0, so it adds only its screen name view.
        if (shouldInflateLayout() &&
            layoutResource != 0
        ) {
            inflateLayout()
        } else {
            addDynamicViews()
        }
    }
    
    open fun inflateLayout() {
        // Inflation attaches the layout to this view, so the lookups that follow can find its
        // children.
        View.inflate(context, layoutResource, this)
        findViews(context)
    }
    
    private fun addDynamicViews() {
        // dynamicViewChildren is a getter, so each read builds new views and rebinds the fields to
        // them, and it is read only here. Create methods left out of the array, such as
        // createTallyLabel in the default one, never run, and their fields stay null.
        dynamicViewChildren.forEach {
            addView(it)
        }
    }
    
    // region Dynamic view creation
    open fun createAccessibilityTalkbackText(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small_Dimmed).apply {
        // 1dp square pinned to the parent's top and start
        layoutParams = ConstraintLayout.LayoutParams(DensityUtils.dpToPx(context, 1.0f), DensityUtils.dpToPx(context, 1.0f)).apply { 
            // Start and top are tied to the parent, making this view the fixed anchor that the
            // screen name starts from.
            startToStart = 0
            topToTop = 0
        }
        
        // Must equal accessibilityTalkbackTextId, because the screen name's start link refers to
        // that id.
        id = accessibilityTalkbackTextId
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Storing the view lets the talkback setters reach it; every create method stores its view
        // the same way.
        accessibilityTalkbackText = this
    }
    
    open fun createScreenNameView(): ZMSimpleEmojiTextView = ZMSimpleEmojiTextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small_Dimmed).apply {
        
        id = txtScreenNameId
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Constraints go through the open method, so a subclass can change them without
                // rewriting the view creation.
                setScreenNameTextViewConstraints(this)
            }
        )
        
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        txtScreenName = this
    }
    
    open fun createTallyLabel(): TextView  = TextView(context, null, 0, R.style.UIKitTextView_SecondaryLabel).apply {
        id = tallyLabelId
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setTallyTextViewConstaints(this)
            }
        )
    
        // Padding is 4dp at start and end and none at top and bottom, converted to pixels.
        setPadding(
            DensityUtils.dpToPx(context, 4.0f),
            0,
            DensityUtils.dpToPx(context, 4.0f),
            0
        )
    
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.zm_lbl_external_user_bg)
        // Hidden until updateTallyLabel gets a status other than NONE.
        visibility = View.GONE
        setTypeface(null, Typeface.BOLD)
        tallyLabel = this
    }
    
    
    open fun createSentFromZoomRoomLabel(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small_Dimmed).apply {
        id = txtFromZRId
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setSentFromZoomRoomLabelConstaints(this)
            }
        )
            
        setText(R.string.zm_mm_lbl_send_from_ZR_194181)
        ellipsize = TextUtils.TruncateAt.MIDDLE
        // Starts hidden; setZoomRoomLabelVisibility shows it.
        visibility = View.GONE
        txtFromZR = this
    }
    
    open fun createUnreadLabel(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small).apply {
        id = unreadLabelId
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setUnreadLabelConstaints(this)
        }
        setTextColor(ResourcesCompat.getColor(resources, R.color.zm_v2_txt_desctructive, null))
        gravity = Gravity.CENTER
        visibility = View.GONE
        setText(R.string.zm_mm_lbl_new_message_14491)
        unreadLabel = this
    }
    
    open fun createOnlyVisibleToYouLinear(): LinearLayout = LinearLayout(context).apply {
        
        id = onlyVisibleToYouLinearId
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setVisibleToYouLinearConstraints(this)
            }
        )
        
        // The eye icon and the text lie in a row inside this group. Only the group is stored in a
        // field and takes part in the header's constraints.
        orientation = LinearLayout.HORIZONTAL
        visibility = View.GONE
        addView(createEyeIcon())
        addView(createOnlyVisibleToYouText())
        this@AbsMessageTitlebar.onlyVisibleToYouLinear = this
    }
    
    /**
     * Neither this icon nor the text below gets an id or a field, so they are reached only through
     * onlyVisibleToYouLinear.
     */
    fun createEyeIcon(): ImageView = ImageView(context).apply  {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = DensityUtils.dpToPx(context, 5.0f)
        }
        setImageResource(R.drawable.zm_mm_template_eye_icon)
    }
    
    fun createOnlyVisibleToYouText(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = DensityUtils.dpToPx(context, 5.0f)
        }
            
        gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        setText(R.string.zm_mm_template_message_only_visible_to_you_81761)
        setTextColor(ResourcesCompat.getColor(resources, R.color.zm_template_attachments_txt, null))
    }
    
    open fun createEditedLabel(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small_Dimmed).apply {
    
        id = editedLabelId
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setEditedTextViewConstaints(this)
            }
        )
    
        gravity = Gravity.RIGHT
        maxLines = 1
        visibility = View.GONE
        editedLabel = this
    }
    
    /**
     * Gets plain wrap-content params with no constraint links and no id, so its position depends
     * on whatever adds it.
     */
    fun createSecondaryTextView(): TextView = TextView(context, null, 0, R.style.ZmTextView_Content_Secondary_Small_Dimmed).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // The extra labels of a template message's header (TemplateMsgMetaInfoView): four tally
    // labels, the count of other labels and the bookmark label, made as secondary text.
    fun getFirstTallyTV(): View = createSecondaryTextView()

    /**
     * Each call builds a new view that is not attached, so two calls return two different views
     * and neither is added to this layout.
     */
    fun getSecondTallyTV(): View = createSecondaryTextView()

    fun getThirdTallyTV(): View = createSecondaryTextView()

    fun getFourthTallyTV(): View = createSecondaryTextView()

    fun getLabelOthers(): View = createSecondaryTextView()

    fun getBookmarkLabelTV(): View = createSecondaryTextView()
    //endregion
}
