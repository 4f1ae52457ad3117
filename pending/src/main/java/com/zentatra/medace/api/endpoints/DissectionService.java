package com.zentatra.medace.api.endpoints;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.dissection.DissectionRegionResponse;
import com.zentatra.medace.api.dissection.DissectionRequest;
import com.zentatra.medace.api.dissection.DissectionResponse;
import com.zentatra.medace.model.Dissection;

import iq.a_2;
import iq.f_2;
import iq.j_2;
import iq.o_2;
import iq.s_2;
import iq.t_2;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface DissectionService {

    @f_2("dashboard/api/v1/dissection/count")
    Object requestRegionList(@j_2 Map<String, String> map, Continuation<? super ApiResponse<DissectionRegionResponse>> continuation);

    /**
     * region is flagged encoded. The trailing "?" is part of the path string.
     */
    @f_2("dashboard/api/v1/dissection?")
    Object requestSimilarDissectionList(@j_2 Map<String, String> map, @t_2(encoded = true, value = "region") String str, Continuation<? super ApiResponse<List<Dissection>>> continuation);

    @o_2("med-orch/api/v1/dissection")
    Object requestDissection(@j_2 Map<String, String> map, @a_2 DissectionRequest dissectionRequest, Continuation<? super ApiResponse<DissectionResponse>> continuation);

    /**
     * The id here is not flagged encoded, unlike deleteBookmark.
     */
    @f_2("dashboard/api/v1/dissection/{id}")
    Object requestDissectionItem(@j_2 Map<String, String> map, @s_2("id") String str, Continuation<? super ApiResponse<Dissection>> continuation);
}
