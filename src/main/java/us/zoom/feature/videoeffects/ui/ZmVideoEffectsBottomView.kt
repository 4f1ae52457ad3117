/*
 * A draggable bottom panel that shows one page per video effect feature in a ViewPager2 with
 * matching tabs, plus controls for the page in view. bind() takes a VideoEffectsState and, only
 * when its feature list changes, builds a new pager adapter and reattaches the tab mediator; it
 * then syncs the feature checkbox, the settings button and the mirror checkbox from that state.
 * Selecting a page sets the current feature, which drives the feature button, the top bar button
 * text and the per-feature controls. Edit toggles flip a flag, notify the listener and ask the
 * visible page's fragment to refresh its items.
 */
package us.zoom.feature.videoeffects.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belrozo.videobox.view.ZmBaseBottomDraggableView
import us.zoom.feature.videoeffects.ui.avatar.Zm3DAvatarFragment
import us.zoom.feature.videoeffects.ui.videofilters.ZmVideoFilterFragment
import us.zoom.feature.videoeffects.ui.virtualbackground.ZmVirtualBackgroundFragment
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.VideoEffectsState
import us.zoom.proguard.ZmEmptyEffectsFragment
import us.zoom.proguard.ZmStudioEffectsFragment
import us.zoom.proguard.ZmVideoEffectsBottomViewBinding
import us.zoom.videomeetings.R

class ZmVideoEffectsBottomView : ZmBaseBottomDraggableView {
    companion object {
        private const val logTag = "ZmVideoEffectsBottomView"
    }

    private lateinit var binding: ZmVideoEffectsBottomViewBinding
    private lateinit var mediator: TabLayoutMediator
    /**
     * Feature of the selected page, or null when no page is selected or the position lies past the
     * feature list.
     */
    private var feature: ZmVideoEffectsFeature? = null
    private var editMode = false
    /**
     * Starts as a default state until bind() replaces it; the adapter and tab labels read it
     * lazily, so they always see the latest bound state.
     */
    private var state = VideoEffectsState()
    private var adapter: EffectsPagerAdapter? = null
    private var editModeChangeListener: EditModeChangeListener? = null
    private var settingClickListener: SettingClickListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyle: Int
    ) : super(context, attrs, defStyleAttr, defStyle) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflated without attaching to this view; it is attached later by the inherited
        // setContentView.
        binding = ZmVideoEffectsBottomViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull keeps an out-of-range position from throwing and leaves feature null,
                // so the feature button then does nothing.
                feature = state.features.getOrNull(position)
                updateFeatureControls(position)
                refreshPanel()
            }
        })

        binding.settingsButton.setOnClickListener {
            settingClickListener?.onSettingClick()
        }

        binding.featureButton.setOnClickListener {
            val value = feature ?: run {
                return@setOnClickListener
            }
            settingClickListener?.onFeatureClick(value)
        }

        // Tab labels are looked up from the state at attach time, which is why bind() reattaches
        // after swapping adapters.
        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            { tab: TabLayout.Tab, pos: Int ->
                tab.setText(state.features.getOrNull(pos)?.resId ?: 0)
            })

        // Container visibility depends on full-screen mode, so it is re-evaluated on every
        // full-screen change.
        setFullScreenListener {
            updateVisibility()
            refreshPanel()
        }

        setContentView(binding.root)
        updateVisibility()
    }

    fun bind(
        activity: FragmentActivity,
        state: VideoEffectsState
    ) {
        // List equality: the same features in the same order keep the adapter and only re-sync
        // controls, while a reordering counts as a change.
        val featureChanged = this.state.features != state.features
        this.state = state
        if (featureChanged) {
            adapter = EffectsPagerAdapter(activity)
            binding.pager.adapter = adapter
            // The mediator binds to the adapter present at attach time, so it is detached and
            // attached again after each adapter swap; TabLayoutMediator.attach() throws if it is
            // already attached.
            if (mediator.isAttached) {
                mediator.detach()
            }
            mediator.attach()
        }

        // Uses the pager's current item rather than the feature field, so controls refresh even
        // when no page-selected callback has fired.
        updateFeatureControls(binding.pager.currentItem)
        // A locked mirror checkbox is disabled but still shows the checked value from the state.
        binding.mirrorCheckBox.isEnabled = !state.mirrorLocked
        binding.mirrorCheckBox.isChecked = state.mirrorChecked
    }

    private fun refreshCurrentFragment() {
        // ViewPager2 tags its fragments as "f" + item id
        val fragment =
            ActivityUtils.getFragmentActivity(this)?.supportFragmentManager?.findFragmentByTag("f" + binding.pager.currentItem)
        if (fragment is ZmAbsVideoEffectsFragment) {
            fragment.refreshItems()
        }
    }

    private fun updateVisibility() {
        binding.container.setVisibility(if (isFullScreen()) VISIBLE else GONE)
    }

    /**
     * Inner so it reads the view's current state; item count follows the feature list.
     */
    inner class EffectsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // A position past the list or a feature not matched below yields an empty fragment.
            val feature = state.features.getOrNull(position)
            return when (feature) {
                ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS -> ZmVirtualBackgroundFragment()
                ZmVideoEffectsFeature.VIDEO_FILTERS -> ZmVideoFilterFragment()
                ZmVideoEffectsFeature.STUDIO_EFFECTS -> ZmStudioEffectsFragment()
                ZmVideoEffectsFeature.AVATARS -> Zm3DAvatarFragment()
                else -> ZmEmptyEffectsFragment()
            }
        }

        override fun getItemCount(): Int {
            return state.features.size
        }
    }

    /**
     * Each known feature copies its own checked flag and shows settings; anything else clears the
     * checkbox and hides settings.
     */
    private fun updateFeatureControls(position: Int) {
        val feature = state.features.getOrNull(position)
        when (feature) {
            ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS -> {
                binding.featureCheckBox.isChecked = state.virtualBackgroundsChecked
                binding.settingsButton.visibility = VISIBLE
            }

            ZmVideoEffectsFeature.VIDEO_FILTERS -> {
                binding.featureCheckBox.isChecked = state.videoFiltersChecked
                binding.settingsButton.visibility = VISIBLE
            }

            ZmVideoEffectsFeature.STUDIO_EFFECTS -> {
                binding.featureCheckBox.isChecked = state.studioEffectsChecked
                binding.settingsButton.visibility = VISIBLE
            }

            ZmVideoEffectsFeature.AVATARS -> {
                binding.featureCheckBox.isChecked = state.avatarsChecked
                binding.settingsButton.visibility = VISIBLE
            }

            else -> {
                binding.featureCheckBox.isChecked = false
                binding.settingsButton.visibility = GONE
            }
        }
    }

    override fun onEditCancel() {
        // Unlike onEditToggle, cancelling always leaves edit mode, even if it was already off.
        editMode = false
        editModeChangeListener?.onEditModeChanged(false)
        refreshPanel()
        refreshCurrentFragment()
    }

    override fun onEditToggle() {
        editMode = !editMode
        editModeChangeListener?.onEditModeChanged(editMode)
        refreshPanel()
        refreshCurrentFragment()
    }

    override fun getLogTag(): String {
        return logTag
    }

    override fun getTopbarRightBtnText(): String {
        // Only virtual backgrounds and avatars get a label, Cancel while editing and Edit
        // otherwise; other features get an empty string.
        return when (feature) {
            ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS, ZmVideoEffectsFeature.AVATARS ->
                context.getString(if (editMode) R.string.zm_btn_cancel else R.string.zm_btn_edit)

            else -> ""
        }
    }

    fun setOnEditModeChangeListener(listener: EditModeChangeListener?) {
        this.editModeChangeListener = listener
    }

    fun setOnSettingClickListener(listener: SettingClickListener?) {
        this.settingClickListener = listener
    }

    interface EditModeChangeListener {
        fun onEditModeChanged(editMode: Boolean)
    }

    /**
     * onFeatureClick receives the currently selected feature and is never called while that
     * feature is null.
     */
    interface SettingClickListener {
        fun onSettingClick()
        fun onFeatureClick(feature: ZmVideoEffectsFeature)
    }
}
