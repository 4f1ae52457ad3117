package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's UiCommand (us.zoom.proguard, not served): a ConfUICommand as
 * BaseUiCommandHandler hands it on (getCommand, getValue).
 */
public class UiCommand<T> extends ConfUICommand<T> {

    public UiCommand(@NonNull ConfUICommand<T> cmd) {
        super(cmd.getId(), cmd.getType(), cmd.getData());
    }
}
