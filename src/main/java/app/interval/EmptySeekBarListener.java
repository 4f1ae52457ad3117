/*
 * Implements all three SeekBar callbacks as no-ops, so a bar using it ignores progress and touch
 * events.
 */
package app.interval;

import android.widget.SeekBar;

//An empty Seekbar Listener.
public final class EmptySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
