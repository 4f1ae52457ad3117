/*
 * Handles pinch gestures for ZoomablePdfView by writing straight into its public zoom fields and
 * calling invalidate so dispatchDraw repaints with the new values. While a pinch runs, it bounds
 * the scale, recomputes the pan limits and shifts the translation. When the pinch ends at or below
 * the default scale, it picks a center and hands off to animateScale to ease back.
 */
package app.pdf.zoom

import android.view.ScaleGestureDetector

class ZoomScaleListener(val view: ZoomablePdfView) : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val oldScale = view.mScaleFactor
        view.mScaleFactor *= detector.scaleFactor
        // The product is capped at mMaxScaleFactor and then floored at mMinScaleFactor, e.g. 1.0 ×
        // 4.0 = 4.0 becomes 3.0, and 0.2 becomes 0.5.
        val limitedScale = if (view.mScaleFactor > view.mMaxScaleFactor) view.mMaxScaleFactor else view.mScaleFactor
        view.mScaleFactor = if (view.mMinScaleFactor < limitedScale) limitedScale else view.mMinScaleFactor

        // Pan limits are the most negative offsets allowed, width × (1 − scale); width 1000 at
        // scale 2 gives −1000.
        view.mMaxTranX = view.mViewWidth - view.mViewWidth * view.mScaleFactor
        view.mMaxTranY = view.mViewHeight - view.mViewHeight * view.mScaleFactor

        view.mScaleCenterX = detector.focusX
        view.mScaleCenterY = detector.focusY

        // Shift the content so the focus point stays in place while scaling
        view.mTranX += view.mScaleCenterX * (oldScale - view.mScaleFactor)
        view.mTranY += view.mScaleCenterY * (oldScale - view.mScaleFactor)
        // Blocks single-finger panning in onTouchEvent until onScaleEnd clears it.
        view.scaling = true

        view.invalidate()

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (view.mScaleFactor <= view.mDefaultScaleFactor) {
            // This center makes animateScale's target translation come out as 0 when returning to
            // 1.0: scale 0.5 with tranX 100 gives center 200, and 100 − 200 × 0.5 = 0.
            view.mScaleCenterX = (-view.mTranX / (view.mScaleFactor - 1))
            view.mScaleCenterY = (-view.mTranY / (view.mScaleFactor - 1))

            // At scale 1 with zero translation the division is 0/0, which gives NaN.
            view.mScaleCenterX = if (view.mScaleCenterX.isNaN()) 0f else view.mScaleCenterX
            view.mScaleCenterY = if (view.mScaleCenterY.isNaN()) 0f else view.mScaleCenterY

            view.animateScale(view.mScaleFactor, view.mDefaultScaleFactor)
        }

        view.scaling = false
    }
}
