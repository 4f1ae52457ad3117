package com.belrozo.videobox.confapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.CmmUser (not served; the real one
 * wraps a native meeting participant): a participant with a node id and a name.
 */
public class CmmUser {
    private final long nodeId;
    @NonNull
    private final String screenName;

    public CmmUser(long nodeId, @NonNull String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
    }

    public long getNodeId() {
        return nodeId;
    }

    @NonNull
    public String getScreenName() {
        return screenName;
    }

    /** Whether the participant shares their sign-in identity; nobody does without an identity provider. */
    public boolean isIdpIdentitySharing() {
        return false;
    }

    // What the meeting knows of the participant; the stand-in meeting keeps it as set.
    private boolean host;
    private boolean coHost;
    private boolean signLanguageInterpreter;
    private boolean signLanguageInterpreterAllowedToTalk;
    private boolean pureCallInUser;
    private boolean h323User;
    @Nullable
    private String smallPicPath;
    private int feedback;
    private boolean raiseHandState;

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isHostCoHost() {
        return host || coHost;
    }

    public void setCoHost(boolean coHost) {
        this.coHost = coHost;
    }

    public boolean isSignLanguageInterpreter() {
        return signLanguageInterpreter;
    }

    public void setSignLanguageInterpreter(boolean interpreter) {
        signLanguageInterpreter = interpreter;
    }

    public boolean isSignLanguageInterpreterAllowedToTalk() {
        return signLanguageInterpreterAllowedToTalk;
    }

    public void setSignLanguageInterpreterAllowedToTalk(boolean allowed) {
        signLanguageInterpreterAllowedToTalk = allowed;
    }

    /** Joined by telephone only. */
    public boolean isPureCallInUser() {
        return pureCallInUser;
    }

    public void setPureCallInUser(boolean callIn) {
        pureCallInUser = callIn;
    }

    /** Joined from an H.323 room system. */
    public boolean isH323User() {
        return h323User;
    }

    public void setH323User(boolean h323) {
        h323User = h323;
    }

    @Nullable
    public String getSmallPicPath() {
        return smallPicPath;
    }

    public void setSmallPicPath(@Nullable String path) {
        smallPicPath = path;
    }

    /** The non-verbal feedback shown (0 none, 2 yes, 3 no, 4 faster, 5 slower, 9 coffee). */
    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public boolean getRaiseHandState() {
        return raiseHandState;
    }

    public void setRaiseHandState(boolean raised) {
        raiseHandState = raised;
    }
}
