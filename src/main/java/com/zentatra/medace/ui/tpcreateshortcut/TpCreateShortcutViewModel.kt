package com.zentatra.medace.ui.tpcreateshortcut

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import courses.HomeUseCase
import home.TpHomeDashboardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.hilt.TpCreateShortCutLambda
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

	/** The shortcut name typed by the user. */
	val shortcutText = MutableLiveData<String>()

	/** The number of subjects picked. */
	val count = MutableLiveData<Int>()

	/**
	 * Every value posted to coursesRequest loads the course list again (kind 0 of
	 * TpCreateShortCutLambda; it takes no argument).
	 */
	@Suppress("UNCHECKED_CAST")
	val coursesResult: LiveData<Any?> = coursesRequest.switchMap {
		TpCreateShortCutLambda(this, 0).invoke(null) as LiveData<Any?>
	}

	val requestLiveData = MutableLiveData<CreateDeleteShortCutRequest>()

	/** Creates the shortcut from the selected courses (kind 1). */
	@Suppress("UNCHECKED_CAST")
	val requestResult: LiveData<Any?> = requestLiveData.switchMap { request ->
		TpCreateShortCutLambda(this, 1).invoke(request) as LiveData<Any?>
	}

	val shortcutSource = MutableLiveData<Boolean>()

	/** The user's saved shortcuts, to preselect their courses (kind 2). */
	@Suppress("UNCHECKED_CAST")
	val shortcutResult: LiveData<Any?> = shortcutSource.switchMap {
		TpCreateShortCutLambda(this, 2).invoke(null) as LiveData<Any?>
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
