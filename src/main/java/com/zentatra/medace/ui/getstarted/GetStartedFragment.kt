/*
 * Shows the introduction screen: three tutorial pages in an auto-scrolling, looping pager with a
 * page indicator, plus get-started and login buttons. Both buttons use GetStartedClickListener
 * with codes 0 and 1. The login button's text is styled in two parts. When the view is created,
 * the notification permission is requested if it is not yet granted. Each resume logs the
 * "Introduction" screen through the view model.
 */
package com.zentatra.medace.ui.getstarted

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import autoscroll.ScrollDirection
import autoscroll.SlideBorderMode
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.model.TutorialModel
import databinding.GetStartedBinding
import app.render.TaskDispatcher
import app.ui.hilt.BaseHiltGetStartedFragment
import app.ui.hilt.GetStartedBindingFactory
import app.ui.hilt.GetStartedClickListener
import inflater.Inflater
import android.Manifest
import app.feed.TutorialPagerAdapter
import util.arrayToList
import util.setStyledText

class GetStartedFragment : BaseHiltGetStartedFragment<GetStartedBinding>() {

    override fun initViews() {
        binding.btnGetStarted.setOnClickListener(
            GetStartedClickListener(
                this,
                0
            )
        )
        binding.btnLogin.setOnClickListener(
            GetStartedClickListener(
                this,
                1
            )
        )
        // The array of three nulls has every slot filled at indices 0 to 2 before conversion, so
        // the adapter never receives a null entry.
        val models = arrayOfNulls<TutorialModel>(3)
        // The page strings are resolved through the view model's context, while the adapter itself
        // is built with requireContext().
        val context = viewModel.context
        models[0] = TutorialModel(
            R.drawable.tutorial1,
            context.getString(R.string.title1),
            context.getString(R.string.desc1)
        )
        models[1] = TutorialModel(
            R.drawable.tutorial2,
            context.getString(R.string.title2),
            context.getString(R.string.desc2)
        )
        models[2] = TutorialModel(
            R.drawable.tutorial3,
            context.getString(R.string.title3),
            context.getString(R.string.desc3)
        )

        val items = arrayToList(models)
        binding.viewPager.adapter =
            TutorialPagerAdapter(requireContext(), items, itemListener)

        binding.viewPager.apply {
            // Paired with cycle = true and RIGHT, the pager advances one page every 2000 ms and
            // wraps from the third page back to the first.
            interval = 2000
            direction = ScrollDirection.RIGHT
            cycle = true
            borderAnimation = false
            slideBorderMode = SlideBorderMode.TO_PARENT
            isAutoScroll = true
            // schedule the first page change after the configured interval
            val delay = interval
            // Removing any pending what-0 message first means that calling initViews again still
            // leaves only one scheduled page change. If scrollHandler is null, no first change is
            // scheduled here.
            scrollHandler?.removeMessages(0)
            scrollHandler?.sendEmptyMessageDelayed(0, delay)
        }

        binding.indicator.setViewPager(binding.viewPager)

        // Renders the prompt in black6 with TabsDeselected, then the login word in
        // day_night_blue_blue16 with CTASmall, both inside the login button.
        binding.btnLogin.setStyledText(
            getString(R.string.already_have_an_account),
            R.color.black6,
            R.style.TabsDeselected,
            getString(R.string.login),
            R.color.day_night_blue_blue16,
            R.style.CTASmall
        )

    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is set in onCreate, before the view exists, so it applies from the
        // screen's first frame.
        setStatusBarColor(R.color.purple)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first entry of ONBOARDING_PERMISSIONS is checked, but the whole array is requested. The
        // empty callback ignores the outcome, so the screen works with or without the grant.
        if (ContextCompat.checkSelfPermission(requireContext(), ONBOARDING_PERMISSIONS[0])
            != PackageManager.PERMISSION_GRANTED
        )
            permissionLauncher.launch(ONBOARDING_PERMISSIONS)
    }

    override fun onFragmentResumed() {
        // This runs on every resume, not only the first, so returning to this screen logs it
        // again.
        viewModel.logScreen("Introduction")
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val viewModel by viewModels<GetStartedViewModel>()


    /**
     * This is the listener handed to TutorialPagerAdapter for the tutorial pages.
     */
    private val itemListener = TaskDispatcher(this, 10)

    override val bindingInflater: Inflater<GetStartedBinding> = GetStartedBindingFactory

}

/**
 * Asked for when the tutorial opens: the notifications of new content and live sessions.
 */
private val ONBOARDING_PERMISSIONS = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
