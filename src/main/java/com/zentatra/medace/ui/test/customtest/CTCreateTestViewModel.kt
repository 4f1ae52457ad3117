/*
 * Holds the state of the create-custom-test flow and the selection rules its screens share. The
 * LiveData fields carry subject, chapter, topic and chip lists. The companion builds a fixed
 * default subject catalogue and applies select-all and chip toggling to model lists in place.
 * isSubjectTopicMode decides, from stored preferences, whether the screens speak of topics or of
 * chapters.
 */
package com.zentatra.medace.ui.test.customtest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api2.AppUtils
import api2.PreferenceStore
import app.ui.base.BaseViewModel
import com.zentatra.medace.model.ChipsetModel
import com.zentatra.medace.model.ct.CTChaptersModel
import com.zentatra.medace.model.ct.CTSubjectModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CTCreateTestViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val prefsUtils: PreferenceStore
) : BaseViewModel() {

    val subjectsLiveData = MutableLiveData<List<CTSubjectModel>>()
    val chaptersLiveData = MutableLiveData<List<CTChaptersModel>>()
    val topicsLiveData = MutableLiveData<List<ChipsetModel>>()

    /** The test settings' topic-category chips (the second chip section). */
    val topicCategoryChips = MutableLiveData<List<ChipsetModel>>()

    /** The test settings' difficulty (or question mode) chips (the third chip section). */
    val difficultyChips = MutableLiveData<List<ChipsetModel>>()

    /**
     * Result comes from AppUtils.isFirstProduct with the injected preference store; the bottom
     * sheet and the subject screen use it to choose their labels and whether topics are shown.
     */
    fun isSubjectTopicMode(): Boolean {
        return AppUtils.isFirstProduct(prefsUtils)
    }

    companion object {

        /**
         * Starts from a freshly built default list on each call, so earlier selections are never
         * carried over.
         */
        fun selectAllSubjects(isChecked: Boolean): List<CTSubjectModel> {
            val subjects = getDefaultSubjects()
            subjects.forEach {
                it.isSelected = isChecked
            }
            return subjects
        }

        fun updateChipSelection(
            item: ChipsetModel,
            chips: List<ChipsetModel>?,
            isLast: Boolean = false
        ) {
            // Worked case with chips All, Easy and Hard: tapping an unselected All selects only
            // chips titled All, and tapping a selected All clears every chip. Tapping Easy with
            // isLast false flips only Easy; with isLast true, Easy becomes the only selected chip.
            // A null list changes nothing.
            when (item.title) {
                "All" -> chips?.forEach {
                    if (item.isSelected) it.isSelected = false
                    else it.isSelected = it.title == item.title
                }

                else -> chips?.forEach {
                    when (isLast) {
                        true -> it.isSelected = item.title == it.title
                        else -> if (item.title == it.title) it.isSelected = !it.isSelected
                    }
                }
            }
        }

        /**
         * Builds new model objects on each call, so callers may mutate them freely; only Anatomy
         * carries chapters.
         */
        fun getDefaultSubjects(): List<CTSubjectModel> {
            val anatomyChapters = listOf(
                CTChaptersModel("General Anatomy", 8),
                CTChaptersModel("Head and Neck", 8),
                CTChaptersModel("Neuroanatomy", 8),
                CTChaptersModel("Histology", 8)
            )
            return listOf(
                CTSubjectModel("Anatomy", 2, true, anatomyChapters),
                CTSubjectModel("Physiology", 5, true, emptyList()),
                CTSubjectModel("Biochemistry", 3, true, emptyList()),
                CTSubjectModel("Pathology", 4, true, emptyList()),
                CTSubjectModel("Pharmacology", 5, true, emptyList()),
                CTSubjectModel("Ophthalmology", 3, true, emptyList()),
                CTSubjectModel("ENT", 6, true, emptyList()),
                CTSubjectModel("Forensic Medicine", 4, true, emptyList())
            )
        }
    }
}
