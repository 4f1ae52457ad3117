package com.zentatra.medace.api.endpoints;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.AppUpdateResponse;

import iq.f_2;
import iq.j_2;
import iq.t_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface GeneralService {
    /**
     * app_version_code and os are both flagged encoded and sent alongside the headers map.
     */
    @f_2("dashboard/api/v1/appinfo/forceUpdate")
    Object checkAppUpdate(
            @j_2 Map<String, String> headers,
            @t_2(encoded = true, value = "app_version_code") String str,
            @t_2(encoded = true, value = "os") String str2,
            Continuation<? super ApiResponse<AppUpdateResponse>> continuation
    );
}
