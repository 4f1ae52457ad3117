package com.zentatra.medace.data.room.dao;

import kotlin.coroutines.Continuation;

import com.zentatra.medace.data.room.entities.OfflineVideo;

import java.util.List;

import kotlin.Unit;

/**
 * All methods follow the suspend convention: the trailing Continuation receives the result, and
 * the Object return is the result or the suspension marker.
 */
public interface OfflineVideoDao {

    /**
     * Here "unknown users" means any userId other than the one passed in.
     */
    Object getUnknownUsersVideoIds(String userId, Continuation<? super List<String>> continuation);

    Object getVideosByListOfIds(List<String> videoIds, String programType, Continuation<? super List<OfflineVideo>> continuation);

    Object insertOfflineVideo(OfflineVideo offlineVideo, Continuation<? super Unit> continuation);

    Object updateDownloadStatusOfVideo(String status, String videoId, String posterImage, String thumbnailImage, Continuation<? super Unit> continuation);

    Object deleteVideoById(String videoId, Continuation<? super Unit> continuation);

    Object deleteUnknownUsersData(String userId, Continuation<? super Unit> continuation);
}
