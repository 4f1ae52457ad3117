/*
 * Handles user drags on a MedAceSeekBar. It stores the stepped value offset by minValue on the bar
 * and reports it to onValueChanged.
 */
package app.interval

import android.widget.SeekBar
import com.zentatra.medace.ui.common.component.seekbar.MedAceSeekBar
import hb.g_2

class StepSeekBarListener(val seekBar: MedAceSeekBar, val onValueChanged: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The setProgress call below fires this callback again with fromUser false, so the guard
        // stops a loop.
        if (fromUser) {
            // Snap the user's progress to the nearest multiple of the step size
            val steppedProgress = g_2.C(progress.toDouble() / this.seekBar.stepSize) * this.seekBar.stepSize
            this.seekBar.setProgress(steppedProgress)
            // For example, a stepped progress of 20 with minValue 10 stores and reports 30.
            this.seekBar.currentValue = steppedProgress + this.seekBar.minValue
            onValueChanged(this.seekBar.currentValue)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
