/*
 * Shows PDF pages in a RecyclerView and adds pinch zoom and panning by drawing all children
 * through one canvas translate and scale. ZoomScaleListener and animateScale write the scale and
 * translation fields, and dispatchDraw applies them on each frame. onTouchEvent feeds both gesture
 * detectors, then tracks one active pointer to pan while zoomed in. Pan limits come from the size
 * recorded in onMeasure and are enforced by clampTranslation. setup loads a file into the adapter
 * using the quality set beforehand.
 */
package app.pdf.zoom

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asynctask.PdfDocumentRenderer
import app.pdf.OnPageChangedListener
import app.pdf.PdfViewerSettings
import app.ui.pdf.DefaultPdfPageAdapter
import app.ui.pdf.PdfPageAdapter
import com.zentatra.medace.ui.common.component.pdfviewer.view.ExtraSpaceLinearLayoutManager
import gesture.GestureRouter
import gesturecompat.GestureHelper
import gesturecompat.impl.GestureDetectorHolder
import java.io.File

class ZoomablePdfView(context: FragmentActivity) : RecyclerView(context, null), PdfViewerSettings {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var mViewWidth = 0f
    var mViewHeight = 0f
    /**
     * Canvas offset in pixels; once clamped while zoomed in it lies between mMaxTranX and 0.
     */
    var mTranX = 0f
    var mTranY = 0f
    private var quality = 0
    /**
     * −1 means no pointer is being tracked.
     */
    private var activePointerId = -1
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var scaleAnimator: ValueAnimator? = null
    var mScaleCenterX = 0f
    var mScaleCenterY = 0f
    var mMaxTranX = 0f
    var mMaxTranY = 0f
    /**
     * Starts true, so panning stays off until a pinch has ended.
     */
    var scaling = true
    private var zoomEnabled: Boolean = true
    var touchEnabled = true
    var mMaxScaleFactor = 3.0f
    private var lastVisiblePosition: Int = RecyclerView.NO_POSITION

    private val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    private val gestureHelper = GestureHelper(context, GestureRouter(this, 2), 0)

    /**
     * setup and onScrolled cast these back, so replacements must keep the adapter a PdfPageAdapter
     * and the manager a LinearLayoutManager.
     */
    init {
        adapter = DefaultPdfPageAdapter(context)
        layoutManager = ExtraSpaceLinearLayoutManager(context)
    }

    var mMinScaleFactor = 0.5f
    var mDefaultScaleFactor = 1.0f
    var mScaleFactor = 1.0f
    /**
     * Animation length in milliseconds.
     */
    private val zoomDuration = 300

    /**
     * Affects only later pinches; a current scale above the new maximum is not reduced.
     */
    override fun setMaxZoom(maxZoom: Float) {
        mMaxScaleFactor = maxZoom
    }

    override fun setOnPageChangedListener(listener: OnPageChangedListener?) {
    }

    /**
     * Read only when setup builds the renderer, so it must be called before setup.
     */
    override fun setQuality(quality: Int) {
        this.quality = quality
    }

    /**
     * Unlike setEnableScale, this only flips the flag and leaves the current zoom in place.
     */
    override fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    fun setEnableScale(enable: Boolean) {
        if (zoomEnabled == enable)
            return
        zoomEnabled = enable
        // Disabling while zoomed eases back to 1.0 so content isn't stuck scaled.
        if (!enable && mScaleFactor != 1.0f)
            animateScale(mScaleFactor, 1.0f)
    }

    // Keeps the translation of zoomed content within the view bounds
    fun clampTranslation(x: Float, y: Float): FloatArray {
        // At scale 1 or below, offsets are returned unchanged. The result is a new array, and the
        // fields are not written.
        if (mScaleFactor <= 1.0f)
            return floatArrayOf(x, y)

        var newX = x
        var newY = y
        // With width 1000 at scale 2, the limit is −1000: x = 50 becomes 0 and x = −1200 becomes
        // −1000.
        if (newX > 0f)
            newX = 0f
        else if (newX < mMaxTranX)
            newX = mMaxTranX

        if (newY > 0f)
            newY = 0f
        else if (newY < mMaxTranY)
            newY = mMaxTranY

        return floatArrayOf(newX, newY)
    }

    fun animateScale(from: Float, to: Float) {
        // One animator is created lazily and reused. Its update listener reads the three named
        // values set below.
        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator()
            scaleAnimator!!.interpolator = DecelerateInterpolator()
            scaleAnimator!!.addUpdateListener { animation ->
                mScaleFactor = animation.getAnimatedValue("scale") as Float
                mTranX = animation.getAnimatedValue("tranX") as Float
                mTranY = animation.getAnimatedValue("tranY") as Float
                invalidate()
            }
            scaleAnimator!!.addListener(ZoomAnimationListener(this))
        }

        // A request made while an animation runs is dropped, not queued.
        if (scaleAnimator!!.isRunning)
            return

        // Limits are set for the end scale. clampTranslation still tests the current mScaleFactor,
        // so a start at 1.0 or below is not clamped.
        mMaxTranX = mViewWidth - mViewWidth * to
        mMaxTranY = mViewHeight - mViewHeight * to

        val startTranX = mTranX
        val startTranY = mTranY
        val scaleDelta = to - from
        // Shifts the translation by center × scale change: from 2 to 3 with tranX −300 and center
        // 300 gives −600.
        val target = clampTranslation(startTranX - mScaleCenterX * scaleDelta, startTranY - scaleDelta * mScaleCenterY)

        val scaleHolder = PropertyValuesHolder.ofFloat("scale", from, to)
        val tranXHolder = PropertyValuesHolder.ofFloat("tranX", startTranX, target[0])
        val tranYHolder = PropertyValuesHolder.ofFloat("tranY", startTranY, target[1])
        scaleAnimator!!.setValues(scaleHolder, tranXHolder, tranYHolder)
        scaleAnimator!!.duration = zoomDuration.toLong()
        scaleAnimator!!.start()
    }

    /**
     * Page size comes from the screen width, not the view width. A missing inner renderer yields
     * zero pages.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setup(file: File) {
        val pageAdapter = adapter as PdfPageAdapter<*>
        val renderer = PdfDocumentRenderer(file, quality)
        val width = Resources.getSystem().displayMetrics.widthPixels
        pageAdapter.renderer = renderer
        pageAdapter.pageCount = renderer.renderer?.pageCount ?: 0
        pageAdapter.itemSize = renderer.sizeForWidth(width)
        pageAdapter.notifyDataSetChanged()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Spec sizes are taken regardless of mode and stored before super so the pan limits use
        // them.
        mViewWidth = MeasureSpec.getSize(widthSpec).toFloat()
        mViewHeight = MeasureSpec.getSize(heightSpec).toFloat()
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Translating before scaling places a child point p at tran + scale × p. save and restore
        // keep the transform from reaching later drawing.
        canvas.translate(mTranX, mTranY)
        canvas.scale(mScaleFactor, mScaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With zoom off, the view behaves as a plain RecyclerView.
        if (!zoomEnabled)
            return super.onTouchEvent(ev)

        // Both detectors see every event before the pointer tracking below.
        val scaleHandled = scaleDetector.onTouchEvent(ev)
        // The helper wraps a platform GestureDetector
        val gestureHandled = (gestureHelper.impl as GestureDetectorHolder).detector.onTouchEvent(ev)

        val handled = scaleHandled || gestureHandled
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                ev.actionIndex.let {
                    val x = ev.getX(it)
                    val y = ev.getY(it)

                    lastTouchX = x
                    lastTouchY = y

                    // On ACTION_DOWN the only pointer is at index 0.
                    activePointerId = ev.getPointerId(0)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                try {
                    // findPointerIndex returns −1 for an untracked id. getX may then throw, and
                    // the catch falls back to the first pointer.
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)

                    // Panning happens only when zoomed in and not pinching. The drag delta is
                    // added, then clamped.
                    if (!scaling && mScaleFactor > 1) {
                        mTranX += x - lastTouchX
                        mTranY += y - lastTouchY

                        clampTranslation(mTranX, mTranY).let { translation ->
                            mTranX = translation[0]
                            mTranY = translation[1]
                        }
                    }
                    invalidate()

                    lastTouchX = x
                    lastTouchY = y
                } catch (e: Exception) {
                    val x = ev.x
                    val y = ev.y

                    // −1 is the reset value from UP or CANCEL, and this check stops a jump from
                    // it.
                    if (!scaling && mScaleFactor > 1 && lastTouchX != -1f) {
                        mTranX += x - lastTouchX
                        mTranY += y - lastTouchY

                        clampTranslation(mTranX, mTranY).let { translation ->
                            mTranX = translation[0]
                            mTranY = translation[1]
                        }
                    }

                    invalidate()

                    lastTouchX = x
                    lastTouchY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                // −1 marks that no previous position exists.
                lastTouchX = -1f
                lastTouchY = -1f
            }
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                lastTouchX = -1f
                lastTouchY = -1f
            }
            // If the lifted pointer was the active one, tracking moves to another finger so the
            // next move has no jump.
            MotionEvent.ACTION_POINTER_UP -> {
                (ev.actionIndex).let {
                    if (ev.getPointerId(it) != activePointerId)
                        return@let

                    val newPointerIndex = if (it == 0) 1 else 0

                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)

                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }

        // super always gets the event, so list scrolling continues alongside zoom handling.
        return (super.onTouchEvent(ev) || handled)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val layoutManager = layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Keeps the previous value when no item is visible.
        if (lastVisible != lastVisiblePosition && lastVisible != RecyclerView.NO_POSITION)
            lastVisiblePosition = lastVisible
    }

}
