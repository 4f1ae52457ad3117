/*
 * Base fragment that shows a grid list of video-effect items and keeps it refreshed as the
 * fragment resumes. onCreateView inflates ZmVideoEffectsBinding, and onViewCreated gives binding.b
 * a GridLayoutManager whose column count depends on the screen orientation. Each onResume
 * schedules a short delayed adapter refresh, which onPause cancels if it has not run yet. Every
 * lifecycle callback is logged with the subclass's debugName.
 */
package us.zoom.feature.videoeffects.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.ZmBaseFragment
import us.zoom.proguard.ZmVideoEffectsBinding

abstract class ZmAbsVideoEffectsFragment : ZmBaseFragment() {
    /**
     * Set in onCreateView and set again each time the view is recreated, so touching it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ZmVideoEffectsBinding
    /**
     * Holds at most one pending delayed refresh; it is replaced on each resume and cancelled on
     * pause.
     */
    private var refreshJob: Job? = null
    /**
     * Put in front of every log line so the logs of different subclasses can be told apart.
     */
    abstract val debugName: String

    private fun setupLayoutManager(view: View) {
        // If no display size is available, Point() gives 0x0, and since 0 >= 0 the landscape count
        // is used; e.g. 1080x2340 gives 3 columns, 2340x1080 gives 4, and a square screen counts
        // as landscape.
        val displaySize = ActivityUtils.getDisplaySize(view.context) ?: Point()
        val spanCount = if (displaySize.x >= displaySize.y) LANDSCAPE_SPAN_COUNT else PORTRAIT_SPAN_COUNT

        val manager = GridLayoutManager(context, spanCount)
        binding.b.layoutManager = manager
    }

    fun refreshItems() {
        ZMLog.d(TAG, "$debugName: refreshItems() called", *emptyArray())
        // A refresh asked for while not resumed is dropped, which is harmless because the next
        // onResume schedules one anyway.
        if (isResumed) {
            // With no adapter set, this does nothing; otherwise every item is rebound.
            binding.b.adapter?.notifyDataSetChanged()
        }
    }

    // Cancels any pending refresh and refreshes the items again after a short delay
    private fun delayRefreshWhenResume() {
        ZMLog.d(TAG, "$debugName: delayRefreshWhenResume() called, delay time is ${DELAY_RESUME_MS}ms", *emptyArray())
        // Cancelling first keeps fast resume/pause cycles from stacking several refreshes.
        refreshJob?.cancel()
        // lifecycleScope ties the job to the fragment, so destroying the fragment also cancels the
        // pending refresh.
        refreshJob = lifecycleScope.launch {
            try {
                delay(DELAY_RESUME_MS)
            } catch (e: Exception) {
                ZMLog.d(TAG, "$debugName: delayRefreshWhenResume exception catched: $e", *emptyArray())
                return@launch
            }
            refreshItems()
        }
    }

    override fun onAttach(context: Context) {
        ZMLog.d(TAG, "$debugName: onAttach() called", *emptyArray())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ZMLog.d(TAG, "$debugName: onCreate() called", *emptyArray())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ZMLog.d(TAG, "$debugName: onCreateView() called", *emptyArray())
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ZmVideoEffectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        ZMLog.d(TAG, "$debugName: onDestroy() called", *emptyArray())
        super.onDestroy()
    }

    override fun onDestroyView() {
        ZMLog.d(TAG, "$debugName: onDestroyView() called", *emptyArray())
        super.onDestroyView()
    }

    override fun onDetach() {
        ZMLog.d(TAG, "$debugName: onDetach() called", *emptyArray())
        super.onDetach()
    }

    override fun onPause() {
        ZMLog.d(TAG, "$debugName: onPause() called", *emptyArray())
        // Cancelling before super stops a refresh that was scheduled on resume but has not run
        // yet.
        refreshJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        ZMLog.d(TAG, "$debugName: onResume() called", *emptyArray())
        super.onResume()
        // Called after super.onResume so that isResumed is already true when the delayed refresh
        // checks it.
        delayRefreshWhenResume()
    }

    override fun onStart() {
        ZMLog.d(TAG, "$debugName: onStart() called", *emptyArray())
        super.onStart()
    }

    override fun onStop() {
        ZMLog.d(TAG, "$debugName: onStop() called", *emptyArray())
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ZMLog.d(TAG, "$debugName: onViewCreated() called", *emptyArray())
        setupLayoutManager(view)
    }

    companion object {
        private const val TAG = "ZmAbsVideoEffectsFragment"
        private const val PORTRAIT_SPAN_COUNT = 3
        private const val LANDSCAPE_SPAN_COUNT = 4

        /**
         * Delay between resume and the list refresh, in milliseconds.
         */
        private const val DELAY_RESUME_MS = 100L
    }
}
