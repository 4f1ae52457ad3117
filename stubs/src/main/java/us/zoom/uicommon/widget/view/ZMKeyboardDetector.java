package us.zoom.uicommon.widget.view;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMKeyboardDetector (not served):
 * here only its listener, told when the soft keyboard opens and closes (ZmKeyboardDetector2
 * watches for that).
 */
public final class ZMKeyboardDetector {
    private ZMKeyboardDetector() {
    }

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClosed();
    }
}
