package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmConfIntentModel (us.zoom.proguard, not served): what the intent
 * that opened the meeting screen asked for; whether the user went on to the app's main screen.
 */
public class ZmConfIntentModel {
    private boolean navigatedToMainBoard;

    public boolean isNavigatedToMainBoard() {
        return navigatedToMainBoard;
    }

    public void setNavigatedToMainBoard(boolean navigated) {
        navigatedToMainBoard = navigated;
    }
}
