/*
 * Runs one step of RemindersLivedata.RemindersUpdater on the stored RemindersLivedata when
 * executed: kind 0 calls updateReminders and every other kind calls refreshReminders.
 */
package com.belrozo.videobox.livedata;

public final class RemindersRunnable implements Runnable {
    public final RemindersLivedata livedata;
    // Selects which reminders update runs.
    public final int kind;

    @Override
    public final void run() {
        int i = this.kind;
        RemindersLivedata remindersLivedata = this.livedata;
        switch (i) {
            case 0:
                RemindersLivedata.RemindersUpdater.updateReminders(remindersLivedata);
                return;
            default:
                RemindersLivedata.RemindersUpdater.refreshReminders(remindersLivedata);
                return;
        }
    }

    /**
     * The kind argument is stored unchecked; any value other than 0 selects refreshReminders.
     */
    public RemindersRunnable(RemindersLivedata remindersLivedata, int i) {
        this.kind = i;
        this.livedata = remindersLivedata;
    }
}
