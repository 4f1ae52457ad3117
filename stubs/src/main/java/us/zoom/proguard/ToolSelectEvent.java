package us.zoom.proguard;

import com.belrozo.annotate.AnnoToolType;

/**
 * Stands in for the meeting SDK's ToolSelectEvent (us.zoom.proguard, not served): an annotation
 * tool chosen in a tip, posted on the meeting's event bus.
 */
public final class ToolSelectEvent {
    private final UICommand<?> command;
    private final AnnoToolType toolType;

    public ToolSelectEvent(UICommand<?> command, AnnoToolType toolType) {
        this.command = command;
        this.toolType = toolType;
    }

    public UICommand<?> getCommand() {
        return command;
    }

    public AnnoToolType getToolType() {
        return toolType;
    }
}
