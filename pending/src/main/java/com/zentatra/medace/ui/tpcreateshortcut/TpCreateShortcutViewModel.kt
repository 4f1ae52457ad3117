package com.zentatra.medace.ui.tpcreateshortcut

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import courses.HomeUseCase
import home.TpHomeDashboardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.mapSuspending
import openedex.ShortcutUseCase
import java.util.ArrayList

class TpCreateShortcutViewModel(
	val courseUC: HomeUseCase,
	val openEdexUC: ShortcutUseCase,
	val homeUC: TpHomeDashboardUseCase,
) : BaseViewModel(0) {
	val coursesLiveData = MutableLiveData<List<CourseItem>>()

	val toggleLiveData = MutableLiveData<CourseItem?>()

	// Enables the create button while at least one course is selected
	val canCreate = MutableStateFlow(false)

	val coursesRequest = MutableLiveData<Unit>()

	/**
	 * Every value posted to coursesRequest triggers a new getCourses call.
	 */
	val coursesResult = coursesRequest.mapSuspending {
		courseUC.getCourses()
	}

	val requestLiveData = MutableLiveData<CreateDeleteShortCutRequest>()

	val requestResult = requestLiveData.mapSuspending { request ->
		courseUC.addRemoveCourseShortcut(request)
	}

	val shortcutSource = MutableLiveData<Boolean>()

	val shortcutResult = shortcutSource.mapSuspending { request ->
		openEdexUC.skipShortCutSelection(request)
	}

	fun updateCreateEnabled() {
		// Throws if coursesLiveData has no value yet, so call it only after the courses are
		// loaded.
		val selectedCount = coursesLiveData.value?.count { it.isSelected }!!

		if (selectedCount > 0) {
			if(canCreate.value == false){
				canCreate.value = true
			}
		} else {
			if(canCreate.value == true){
				canCreate.value = false
			}
		}
	}

	/**
	 * Returns a new list of selected titles in course order. It is empty if nothing is selected or
	 * the courses have not loaded.
	 */
	fun getSelectedTitles(): ArrayList<String> {
		return ArrayList(
			coursesLiveData.value?.filter { it.isSelected }?.map { it.title } ?: emptyList()
		)
	}

}
