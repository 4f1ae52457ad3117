package com.zentatra.medace.api.endpoints;

import kotlin.coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.test.TpTestListResponseItem;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

import java.util.List;
import java.util.Map;

public interface TestService {

    /**
     * The Continuation parameter makes this a suspend call. The Object return is either the result
     * or the coroutine suspension marker.
     */
    @GET("learn/api/v1/course/test/{course_id}")
    public Object testListRequest(@HeaderMap Map<String, String> header,
                                  @Path("course_id") String courseId,
                                  Continuation<? super ApiResponse<List<TpTestListResponseItem>>> continuation);

}
