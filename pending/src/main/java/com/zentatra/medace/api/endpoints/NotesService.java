package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.notes.CreateNoteResponse;

import http.HeaderMap;
import http.Multipart;
import http.POST;
import http.Part;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The note is sent as multipart parts. bookmark is an array, so it adds one part per element, and
 * an empty array adds none.
 */
public interface NotesService {
    @Multipart
    @POST
    ("learn/api/v1/note")
    Object makeANote(@HeaderMap Map<String, String> headers,
                     @Part MultipartBody.Part app,
                     @Part MultipartBody.Part note,
                     @Part okhttp3.MultipartBody.Part timestamp,
                     @Part okhttp3.MultipartBody.Part[] bookmark,
                     Continuation<? super ApiResponse<CreateNoteResponse>> continuation);
}
