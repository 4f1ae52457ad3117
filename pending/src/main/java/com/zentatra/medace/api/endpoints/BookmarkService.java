package com.zentatra.medace.api.endpoints;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.bookmark.BookmarkCountResponse;
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse;
import com.zentatra.medace.api.bookmark.GetBookmarkCountResponse;
import com.zentatra.medace.api.bookmark.GetBookmarkRequest;
import com.zentatra.medace.api.bookmark.GetBookmarkResponse;
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest;
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListResponse;
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCount;
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest;
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest;

import iq.a_2;
import iq.b_2;
import iq.f_2;
import iq.j_2;
import iq.o_2;
import iq.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import wo.n_2;

/**
 * Paths use two prefixes, med-orch and dashboard. A method's prefix must stay as given when it is
 * moved or copied.
 */
public interface BookmarkService {
    @f_2("med-orch/api/v1/bookmarks/count")
    Object getBookmarkCount(@j_2 Map<String, String> map, Continuation<? super ApiResponse<GetBookmarkCountResponse>> continuation);

    @o_2("med-orch/api/v1/bookmarks")
    Object createBookmark(@j_2 Map<String, String> map, @a_2 CreateBookmarkRequest createBookmarkRequest, Continuation<? super ApiResponse<CreateBookmarkResponse>> continuation);

    /**
     * The id is placed into the path with encoded set to true. The response type is n_2.
     */
    @b_2("med-orch/api/v1/bookmarks/{id}")
    Object deleteBookmark(@j_2 Map<String, String> map, @s_2(encoded = true, value = "id") String str, Continuation<? super ApiResponse<n_2>> continuation);

    @o_2("dashboard/api/v1/bookmarks/filterBS")
    Object getBookmarkList(@j_2 Map<String, String> map, @a_2 GetBookmarkRequest getBookmarkRequest, Continuation<? super ApiResponse<GetBookmarkResponse>> continuation);

    /**
     * Returns a List of counts, while getTpBookmarkCount returns an ArrayList of the same item
     * type.
     */
    @o_2("dashboard/api/v1/bookmarks/count_by_bs")
    Object getBSBookmarkCountList(@j_2 Map<String, String> map, @a_2 BookMarkCountListRequest BookMarkCountListRequest, Continuation<? super ApiResponse<List<BookmarkCountResponse>>> continuation);

    @o_2("dashboard/api/v1/bookmarks/filterTP")
    Object getTPBookmarkList(@j_2 Map<String, String> map, @a_2 TpBookmarkListRequest tpBookmarkListRequest, Continuation<? super ApiResponse<TpBookmarkListResponse>> continuation);

    @f_2("dashboard/api/v1/bookmarks/count_by_tp")
    Object getTpBookmarkCount(@j_2 Map<String, String> map, Continuation<? super ApiResponse<ArrayList<BookmarkCountResponse>>> continuation);

    /**
     * Counts per course for the body's filter. The response is an ArrayList of
     * TpSubjectBookMarkCount.
     */
    @o_2("dashboard/api/v1/bookmarks/course_wise_count")
    Object getTpSubjectBookmarkCountList(@j_2 Map<String, String> map, @a_2 TpSubjectBookMarkCountRequest tpSubjectBookMarkCountRequest, Continuation<? super ApiResponse<ArrayList<TpSubjectBookMarkCount>>> continuation);
}
