/*
 * Holds the subjective test's state: paging counters, a cache of questions keyed by their 1-based
 * number, the countdown timer and the answer's image attachment. Most result streams come in
 * pairs: a MutableLiveData source exposed with @JvmField, so helper classes can post to it, and a
 * derived LiveData built with transform or mapData, which the fragment observes. An image goes
 * through two steps. addImageAttachment keeps at most one allowed image, and uploadImages turns it
 * into a multipart part and starts one upload coroutine per part.
 */
package com.zentatra.medace.ui.test.subjective

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import com.zentatra.medace.model.CreateNotesModel
import data.bookmark.repo.BookmarkService2
import android.provider.OpenableColumns
import constants.FileType
import storage.ComponentUtils
import app.pelviren.internal.asBlock
import app.livedata.mapData
import app.livedata.transform
import app.mcq.api.PelviRenApi
import app.test.subjective.AttachmentPartUpdate
import app.test.subjective.ExamCountdownTimer
import app.pelviren.internal.IndexedLambda
import app.test.subjective.ReviewStateMapper
import app.pelviren.internal.PageFlowMapper
import app.ui.base.BaseViewModel
import api2.AppUtils
import api2.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class TestSubjectiveViewModel @Inject constructor(
    val mcqUC: PelviRenApi,
    val bookMarkUC: BookmarkService2,
    val prefsUtils: PreferenceStore
) : BaseViewModel(0) {
    var totalQuestions: Int =  0

    var reviewGridResponse: TestMCQsReviewGridResponse? = null

    var progressIndex: Int =  0

    var timer: ExamCountdownTimer? = null


    var isTimerRunning: Boolean = false// Timer state tracking

    /**
     * This count is 1-based and is the key used for questionMap.
     */
    var currentQuestion: Int =  1

    /**
     * Used both for page arithmetic and as the page size in review-list requests.
     */
    val pageSize = 5

    /**
     * A 0-based page index, derived from a question number by updatePageCount.
     */
    var pageCount: Int = 0

    val pendingList = ArrayList<Any>()

    @JvmField val pageSource = MutableLiveData<Any>()

    val pageFlow = pageSource.mapData(PageFlowMapper)

    val imageAttachments = ArrayList<CreateNotesModel>()

    @JvmField val reviewListSource = MutableLiveData<Any>()

    val reviewList = reviewListSource.transform(IndexedLambda(this, 6))

    @JvmField val answerSource = MutableLiveData<Any>()

    val answerState = answerSource.transform(IndexedLambda(this, 7))

    @JvmField val saveSource = MutableLiveData<Any>()

    val saveState = saveSource.transform(IndexedLambda(this, 5))

    /**
     * The fragment checks containsKey to decide between fetching a page and showing a cached
     * question; the stored values may be null.
     */
    val questionMap = HashMap<Int, QuestionSubjectiveList?>()

    @JvmField val bookmarkSource = MutableLiveData<Any>()

    val bookmarkState = bookmarkSource.transform(IndexedLambda(this, 4))

    val timerState = MutableLiveData<Any>().transform(IndexedLambda(this, 1))

    val errorState = MutableLiveData<Any>().transform(IndexedLambda(this, 3))

    @JvmField val uploadSource = MutableLiveData<Any>()

    val uploadState = uploadSource.transform(IndexedLambda(this, 2))

    @JvmField val reviewSource = MutableLiveData<Any>()

    val reviewState = reviewSource.transform(ReviewStateMapper(this))

    @JvmField val submitSource = MutableLiveData<Any>()

    val submitState = submitSource.transform(IndexedLambda(this, 0))

    fun addImageAttachment(uri: Uri, context: Context, sourceType: FileType) {
        // Clearing first means the list holds at most one image. A rejected type leaves it empty.
        imageAttachments.clear()
        val mimeType = context.contentResolver.getType(uri)
        // The MIME types are compared exactly; a null type from getType is rejected.
        val allowed = mimeType == "image/jpg" || mimeType == "image/jpeg" || mimeType == "image/png"

        if (allowed) {
            val attachmentModel = CreateNotesModel(uri, sourceType).apply {

                this.imageURL = uri.toString()
                this.fileName = displayName(context, uri)

                // Camera photos get no realPath, because getStorageLocation finds them under
                // filesDir/upload by file name.
                if (sourceType != FileType.CAMERA_PIC) {
                    this.realPath = ComponentUtils.getRealPath(context, uri)
                }
            }
            imageAttachments.add(attachmentModel)
        }
    }


    /**
     * Reads the stored product choice, defaulting to "BS", and maps it through productCodeFor; a
     * null read maps as "".
     */
    fun getSelectedProduct(): String {
        return AppUtils.productCodeFor(
            getPreferences().readString(
                "PRODUCT_CHOOSEN",
                "BS"
            ) ?: ""
        )
    }

    fun updatePageCount(currentIndex: Int) {
        // Gives the 0-based page of a 1-based question number, the same as (n - 1) / pageSize for
        // n of at least 1. For example, 5 gives 0, 6 gives 1, 10 gives 1 and 11 gives 2.
        pageCount =
            if (currentIndex % pageSize == 0) currentIndex / pageSize - 1 else currentIndex / pageSize
    }

    /** Moves pageCount to the page holding question [questionNo] (1-based). */
    fun updatePage(questionNo: Int) {
        updatePageCount(questionNo)
    }

    fun cancelTimer() {
        // With no timer this does nothing, and isTimerRunning keeps its value.
        timer?.run {
            isTimerRunning = false
            this.cancel()
        }
    }

    /** The file name the content provider reports for [uri], or its last path segment. */
    private fun displayName(context: Context, uri: Uri): String {
        // use closes the cursor. If there is no row or the name is empty, the last path segment is
        // returned, or "" when that is missing too.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)
                if (!name.isNullOrEmpty()) return name
            }
        }
        return uri.lastPathSegment ?: ""
    }

    /** Uploads the attached photo of the answer (see uploadImages). */
    fun refreshAttachments(context: Context) = uploadImages(context)

    /**
     * Types are matched by enum name. CAMERA_PIC maps to filesDir/upload/fileName, and every other
     * type maps to realPath, or null when realPath is unset.
     */
    private fun getStorageLocation(model: CreateNotesModel, context: Context): File? =
        if (model.fileType.name == "CAMERA_PIC")
                File(File(context.filesDir, "upload"), model.fileName)
            else model.realPath?.let { File(it) }

    fun uploadImages(
        context: Context
    ) {
        if (imageAttachments.isNotEmpty()) {
            imageAttachments.run {
                val imageParts = arrayOfNulls<MultipartBody.Part>(size)

                for (index in this.indices) {
                    val file = getStorageLocation(this[index], context)
                    // Any other type gets "", which toMediaTypeOrNull turns into a null media
                    // type.
                    val headerType = when (this[index].fileType.name) {
                        "FILE_EXPLORER_PIC" -> {
                            "image/jpg"
                        }

                        "CAMERA_PIC" -> {
                            "image/png"
                        }

                        else -> ""
                    }

                    // An attachment without a file produces no part and no upload.
                    val requestBody = file?.let {
                        it.asRequestBody(headerType.toMediaTypeOrNull())
                    }
                    val imagePart = requestBody?.let {
                        // Every part is sent under the form field "image_file", with the file's
                        // name as its filename.
                        MultipartBody.Part.createFormData(
                            "image_file",
                            file?.name,
                            it
                        )
                    }
                    imageParts[index] = imagePart
                    imagePart?.let {
                        // Each part is uploaded in its own viewModelScope coroutine, so the
                        // uploads do not wait for each other.
                        this@TestSubjectiveViewModel.viewModelScope.launch(
                            block = asBlock(AttachmentPartUpdate(this@TestSubjectiveViewModel, it, null))
                        )
                    }
                }
            }
        }
    }
}
