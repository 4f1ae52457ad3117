package com.zentatra.medace.api.endpoints;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.course.CourseListResponse;
import com.zentatra.medace.api.course.CourseStatusRequest;
import com.zentatra.medace.api.course.CourseStatusResponseItem;
import com.zentatra.medace.api.subjectDetails.SubjectDetailsResponse;
import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest;
import com.zentatra.medace.api.topicDetails.TopicDetailsResponse;
import com.zentatra.medace.api.topicDetails.TopicStudyItemStatusResponse;

import iq.a_2;
import iq.f_2;
import iq.j_2;
import iq.o_2;
import iq.s_2;
import iq.t_2;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Course details are under learn and completion status under med-orch.
 */
public interface CourseService {

    @f_2("learn/api/v1/course/{course_id}")
    Object subjectDetailsRequest(@j_2 Map<String, String> map, @s_2("course_id") String str, Continuation<? super ApiResponse<SubjectDetailsResponse>> continuation);

    /**
     * Both query values are flagged encoded. The trailing "?" is part of the path string.
     */
    @f_2("learn/api/v1/course/list?")
    Object requestCoursesList(@j_2 Map<String, String> map, @t_2(encoded = true, value = "courseType") String str, @t_2(encoded = true, value = "prodCode") String str2, Continuation<? super ApiResponse<CourseListResponse>> continuation);

    @f_2("med-orch/api/v1/topic")
    Object requestTopicDetails(@j_2 Map<String, String> map, @t_2("id") String str, Continuation<? super ApiResponse<TopicDetailsResponse>> continuation);

    /**
     * Typed as List<CourseStatusResponseItem>, not CourseStatusResponse.
     */
    @o_2("med-orch/api/v1/courses_completion_status")
    Object requestCourseStatus(@j_2 Map<String, String> map, @a_2 CourseStatusRequest courseStatusRequest, Continuation<? super ApiResponse<List<CourseStatusResponseItem>>> continuation);

    @o_2("med-orch/api/v1/topics_completion_status")
    Object getTopicStudyStatus(@j_2 Map<String, String> map, @a_2 StudyItemStatusRequest studyItemStatusRequest, Continuation<? super ApiResponse<TopicStudyItemStatusResponse>> continuation);
}
