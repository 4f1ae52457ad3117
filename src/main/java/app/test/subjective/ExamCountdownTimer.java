/*
 * A countdown that writes the remaining time as minutes and seconds into a text view once a
 * second, recolors that view in the final stretch, and sets the view model's pageSource to true
 * when time runs out. Counting begins only once start() is called on it, as with any
 * CountDownTimer.
 */
package app.test.subjective;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import api2.DateTimeUtils;

import androidx.core.widget.TextViewCompat;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

import java.util.concurrent.TimeUnit;


public final class ExamCountdownTimer extends CountDownTimer {
    public final TestSubjectiveViewModel viewModel;
    public final TextView timerView;

    public ExamCountdownTimer(long timeLeftInMillis, TestSubjectiveViewModel viewModel, AppCompatTextView timerTextView) {
        super(timeLeftInMillis, 1000L);
        this.viewModel = viewModel;
        this.timerView = timerTextView;
    }

    @Override
    public final void onFinish() {
        viewModel.pageSource.setValue(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        // Seconds are the remainder after whole minutes, shown through the timer_m_s string:
        // 125,000 ms gives minutes 2 and seconds 125 - 120 = 5.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        this.timerView.setText(this.timerView.getContext().getString(R.string.timer_m_s, minutes, seconds));
        // Highlight the timer during the last five minutes
        if (millisUntilFinished <= 300000) {
            // These colors are set again on every tick from that point on; nothing in this class
            // restores the earlier ones.
            this.timerView.setBackgroundTintList(ContextCompat.getColorStateList(this.timerView.getContext(), R.color.red_5));
            this.timerView.setTextColor(this.timerView.getContext().getColor(R.color.day_night_white8_black7));
            TextViewCompat.setCompoundDrawableTintList(this.timerView, ColorStateList.valueOf(this.timerView.getContext().getColor(R.color.day_night_white8_black7)));
        }
    }
}
