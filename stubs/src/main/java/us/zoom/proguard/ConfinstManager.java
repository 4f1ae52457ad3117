package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the meeting SDK's ConfinstManager (us.zoom.proguard, not served; the real one
 * fronts the native meeting instance). While MeetingState says a meeting runs, it gives that
 * meeting's context: a plain, encrypted meeting without telephony, identity-provider or
 * data-centre notices, that allows invites. The user is the only participant known.
 */
public final class ConfinstManager {
    private static final ConfinstManager INSTANCE = new ConfinstManager();

    private final SecurityController securityController = new SecurityController();
    private final ConfInst confInst = new ConfInst();
    private final IDefaultConfContext confContext = new DefaultConfContext();
    private final ConfStatusObj confStatus = new ConfStatusObj();

    private ConfinstManager() {
    }

    @NonNull
    public static ConfinstManager getInstance() {
        return INSTANCE;
    }

    /** The running meeting's context, or null outside a meeting. */
    @Nullable
    public IDefaultConfContext getConfContext() {
        return MeetingState.getInstance().isInMeeting() ? confContext : null;
    }

    @Nullable
    public IDefaultConfContext getDefaultConfContext() {
        return getConfContext();
    }

    @NonNull
    public ConfInst getConfInst() {
        return confInst;
    }

    /** The meeting instance of that type; the stand-in meeting has one instance for all types. */
    @NonNull
    public ConfInst getConfinstByType(int confInstType) {
        return confInst;
    }

    @NonNull
    public ConfInst getDefaultConfInst() {
        return confInst;
    }

    @NonNull
    public IConfStatus getConfStatus() {
        return confStatus;
    }

    @NonNull
    public IDefaultConfStatus getConfStatusObj() {
        return confStatus;
    }

    @NonNull
    public SecurityController getSecurityController() {
        return securityController;
    }

    /** The meeting instance: who the user is in it. */
    public static final class ConfInst {
        /** The user as a participant, or null outside a meeting. */
        @Nullable
        public CmmUser getMyself() {
            MeetingState state = MeetingState.getInstance();
            if (!state.isInMeeting()) {
                return null;
            }
            String name = state.getDisplayName();
            return new CmmUser(1L, name == null ? "" : name);
        }

        /** The kind of meeting instance: 1, the default (main) meeting. */
        public int getConfinstType() {
            return 1;
        }

        /** The user's own node id in the meeting. */
        public static final long MYSELF_ID = 1L;
        private final Map<Long, CmmUser> users = new LinkedHashMap<>();
        private boolean confConnected;
        @Nullable
        private Object signInterpretationObj;
        @Nullable
        private Boolean gdprConfirmed;
        private int waitingRoomVideoDownloadRequests;

        {
            MeetingState.getInstance().addListener(inMeeting -> {
                synchronized (users) {
                    users.clear();
                }
                confConnected = false;
            });
        }

        /** A participant by node id; the user themself is known while a meeting runs. */
        @Nullable
        public CmmUser getUserById(long userId) {
            synchronized (users) {
                CmmUser user = users.get(userId);
                MeetingState state = MeetingState.getInstance();
                if (user == null && userId == MYSELF_ID && state.isInMeeting()) {
                    String name = state.getDisplayName();
                    user = new CmmUser(MYSELF_ID, name == null ? "" : name);
                    users.put(MYSELF_ID, user);
                }
                return user;
            }
        }

        /** The meeting's host among the known participants, or null. */
        @Nullable
        public CmmUser getHost() {
            synchronized (users) {
                for (CmmUser user : users.values()) {
                    if (user.isHost()) {
                        return user;
                    }
                }
            }
            return null;
        }

        /** Another participant joins the meeting. */
        public void addUser(@NonNull CmmUser user) {
            synchronized (users) {
                users.put(user.getNodeId(), user);
            }
        }

        /** Whether the meeting's audio and video are connected; the stand-in meeting has no media of its own. */
        public boolean isConfConnected() {
            return confConnected;
        }

        public void setConfConnected(boolean connected) {
            confConnected = connected;
        }

        @Nullable
        public Object getSignInterpretationObj() {
            return signInterpretationObj;
        }

        /** The user's answer to the meeting's data-protection (GDPR) notice. */
        public void confirmGDPR(boolean agree) {
            gdprConfirmed = agree;
        }

        @Nullable
        public Boolean getGdprConfirmed() {
            return gdprConfirmed;
        }

        /** Asks again for the waiting room's video; the request is counted. */
        public void requestToDownloadWaitingRoomVideo() {
            waitingRoomVideoDownloadRequests++;
        }

        public int getWaitingRoomVideoDownloadRequests() {
            return waitingRoomVideoDownloadRequests;
        }
    }

    /** Security facts of the meeting; nothing is unencrypted or unsigned in a stand-in meeting. */
    public static final class SecurityController {
        private int idpAuthenticationRequests;

        public void authenticateMyIdp() {
            idpAuthenticationRequests++;
        }

        public int getIdpAuthenticationRequests() {
            return idpAuthenticationRequests;
        }

        public int getUnencryptedExceptionCount() {
            return 0;
        }

        public boolean hasMeshUnSignedParticipants() {
            return false;
        }

        public int getMeshUnSignedCount() {
            return 0;
        }
    }

    /** The meeting's status: a host is among the known users; pictures may be shown. */
    private final class ConfStatusObj implements IDefaultConfStatus {
        private boolean leavingConf;

        @Override
        public boolean isAvatarAllowed() {
            return true;
        }

        @Override
        public boolean hasHostinMeeting() {
            return confInst.getHost() != null;
        }

        @Override
        public boolean isLeavingConf() {
            return leavingConf;
        }

        @Override
        public void setLeavingConf(boolean leaving) {
            leavingConf = leaving;
        }
    }

    private static final class DefaultConfContext implements IDefaultConfContext {
        @Override
        public boolean isMyAccountShareIdpEnabled() {
            return false;
        }

        @Override
        public boolean isShareMyIdpEnabled() {
            return false;
        }

        @Override
        public String getUserSettingLink() {
            return "";
        }

        @Override
        public boolean isUnencryptedDataPromptEnabled() {
            return false;
        }

        @Override
        public int getDcRegionInfoType() {
            return 0;
        }

        @Override
        public boolean isDcHybridMeeting() {
            return false;
        }

        @Override
        public String getDcHybridMeetingPrivacyURL() {
            return "";
        }

        @Override
        public String getDcNetRegion() {
            return "";
        }

        @Override
        public ArrayList<String> getDcRegions() {
            return new ArrayList<>();
        }

        @Override
        public boolean isWebinar() {
            return false;
        }

        @Override
        public boolean notSupportTelephony() {
            return true;
        }

        @Override
        public boolean isMeetingSupportInvite() {
            return true;
        }

        @Override
        public boolean isNeedHideMeetingNumber() {
            return false;
        }

        @Override
        public boolean isNeedHideMeetingPasscode() {
            return false;
        }

        @Override
        public String getEventDetailLink() {
            return "";
        }

        @Override
        public int getConfEncryptionAlg() {
            return 2;
        }

        @Override
        public boolean isE2EEncMeeting() {
            return false;
        }

        @Override
        public int getWaterMarkerCoverType() {
            return 0;
        }

        @Override
        public boolean isEmojiAudibleReactionEnabled() {
            return false;
        }

        @Override
        public boolean isUseAllEmojis() {
            return true;
        }

        @Override
        public String getMeetingId() {
            String number = MeetingState.getInstance().getMeetingNumber();
            return number == null ? "" : number;
        }
    }
}
