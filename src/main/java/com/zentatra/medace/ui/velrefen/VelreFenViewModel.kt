package com.zentatra.medace.ui.velrefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.data.live.RepoLiveDataLoader
import app.ui.base.BaseViewModel
import app.velrefen.VelreFenRequestFunction
import com.zentatra.medace.api.course.CourseStatusRequest

/**
 * The TP Learn tab: the LEARN course list of TP and the completion status of its courses, each
 * loaded when its request is posted.
 */
class VelreFenViewModel(val courseUseCase: RepoLiveDataLoader) : BaseViewModel() {

    val courseListRequest = MutableLiveData<Any?>()

    @Suppress("UNCHECKED_CAST")
    val courseList: LiveData<Any?> =
        courseListRequest.switchMap { VelreFenRequestFunction(this, 0).invoke(it) as LiveData<Any?> }

    val courseStatusRequest = MutableLiveData<CourseStatusRequest>()

    @Suppress("UNCHECKED_CAST")
    val courseStatus: LiveData<Any?> =
        courseStatusRequest.switchMap { VelreFenRequestFunction(this, 1).invoke(it) as LiveData<Any?> }

    fun getCourses() {
        courseListRequest.value = Unit
    }

    fun getCourseStatus(request: CourseStatusRequest) {
        courseStatusRequest.value = request
    }
}
