package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;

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

    @NonNull
    public ConfInst getConfInst() {
        return confInst;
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
    }
}
