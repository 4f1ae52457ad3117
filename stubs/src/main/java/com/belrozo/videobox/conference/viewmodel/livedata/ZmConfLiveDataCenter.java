package com.belrozo.videobox.conference.viewmodel.livedata;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ConfStatusCmd;
import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.WeakConfUIExternalHandler;
import us.zoom.proguard.ZmConfCmdInfo;

/**
 * Stands in for the live data centre of the meeting SDK's conference view model (not served): the
 * meeting screen's live data, per meeting event type, per UI command type and per user command.
 * A UI command sent through ConfUIRegistry sets the live data of its type (a status command also
 * that of its code); a user event sent through ConfEventRegistry sets the live data of its command
 * code to the user.
 */
public class ZmConfLiveDataCenter {
    private final Map<ZmConfLiveDataType, ZmConfLiveData> confLiveData = new EnumMap<>(ZmConfLiveDataType.class);
    private final Map<ZmConfUICmdType, ZmConfLiveData> cmdLiveData = new EnumMap<>(ZmConfUICmdType.class);
    private final Map<Integer, ZmConfLiveData> userCmdLiveData = new HashMap<>();
    private final Map<Integer, ZmConfLiveData> confCmdLiveData = new HashMap<>();
    private final CommandHandler handler = new CommandHandler(this);

    @NonNull
    public ZmConfLiveData getConfLiveData(@NonNull ZmConfLiveDataType type) {
        ZmConfLiveData liveData = confLiveData.get(type);
        if (liveData == null) {
            liveData = new ZmConfLiveData();
            confLiveData.put(type, liveData);
        }
        return liveData;
    }

    @NonNull
    public ZmConfLiveData getCmdLiveData(@NonNull ZmConfUICmdType type) {
        ZmConfLiveData liveData = cmdLiveData.get(type);
        if (liveData == null) {
            liveData = new ZmConfLiveData();
            cmdLiveData.put(type, liveData);
            ConfUIRegistry.register(this, ZmUISessionType.View, handler, Collections.singleton(type));
        }
        return liveData;
    }

    @NonNull
    public ZmConfLiveData getUserCmdLiveData(int cmd) {
        ZmConfLiveData liveData = userCmdLiveData.get(cmd);
        if (liveData == null) {
            liveData = new ZmConfLiveData();
            userCmdLiveData.put(cmd, liveData);
            ConfUIRegistry.register(this, ZmUISessionType.View, handler,
                    Collections.singleton(ZmConfUICmdType.USER_STATUS_CHANGED));
        }
        return liveData;
    }

    /** The live data of a meeting status code (CONF_CMD_STATUS_CHANGED), set to whether its value is non-zero. */
    @NonNull
    public ZmConfLiveData getConfCmdLiveData(int code) {
        ZmConfLiveData liveData = confCmdLiveData.get(code);
        if (liveData == null) {
            liveData = new ZmConfLiveData();
            confCmdLiveData.put(code, liveData);
            ConfUIRegistry.register(this, ZmUISessionType.View, handler,
                    Collections.singleton(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED));
        }
        return liveData;
    }

    /** Stops following the meeting's commands (the view model is cleared). */
    public void release() {
        ConfUIRegistry.unregister(this, ZmUISessionType.View, handler, Collections.emptySet(), true);
    }

    private static void set(ZmConfLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    private static final class CommandHandler extends WeakConfUIExternalHandler<ZmConfLiveDataCenter> {
        CommandHandler(ZmConfLiveDataCenter center) {
            super(center);
        }

        @Override
        public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
            ZmConfLiveDataCenter center = mRef == null ? null : mRef.get();
            if (center == null) {
                return false;
            }
            boolean handled = false;
            Object data = cmd.getData();
            if (data instanceof ConfStatusCmd) {
                ZmConfLiveData statusLiveData = center.confCmdLiveData.get(((ConfStatusCmd) data).getCode());
                if (statusLiveData != null) {
                    set(statusLiveData, ((ConfStatusCmd) data).getValue() != 0);
                    handled = true;
                }
            }
            ZmConfLiveData liveData = center.cmdLiveData.get(cmd.getType());
            if (liveData != null) {
                set(liveData, data);
                handled = true;
            }
            return handled;
        }

        @Override
        public boolean onUserStatusChanged(int confInstType, int cmd, long userId, int clientType) {
            ZmConfLiveDataCenter center = mRef == null ? null : mRef.get();
            ZmConfLiveData liveData = center == null ? null : center.userCmdLiveData.get(cmd);
            if (liveData == null) {
                return false;
            }
            set(liveData, new ZmConfCmdInfo(confInstType, cmd, userId));
            return true;
        }
    }
}
