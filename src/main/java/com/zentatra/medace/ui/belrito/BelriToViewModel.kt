package com.zentatra.medace.ui.belrito

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api2.PreferenceStore
import app.belrito.fragments.BelriToFlowProvider
import app.belrito.fragments.SubmitBelriToRequestCoroutine
import app.coroutines.asBlock
import app.data.live.RepoLiveDataLoader
import app.repo.RepoHolder
import app.shortcut.ShortcutViewModel
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.belrito.BelriToRequest
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.api.belrito.TpBookmarkRequest
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import com.zentatra.medace.data.room.entities.TpUser
import kotlinx.coroutines.launch
import api.OnceValue

/**
 * The recent-updates feed (faculty posts) shared by the test-prep dashboard, the updates screen
 * and their filter sheets: pages of posts, the faculty who wrote them, and the like, bookmark and
 * delete requests of a post. Each request is a trigger LiveData whose result LiveData runs the
 * call (BelriToFlowProvider, by act) while it is observed.
 */
class BelriToViewModel(
    context: Context,
    val repoHolder: RepoHolder,
    val shortcut: ShortcutViewModel,
    val course: RepoLiveDataLoader,
    val savedStateHandle: SavedStateHandle,
    val preference: PreferenceStore,
    val testPrepUserDao: TestPrepUserDao,
) : BaseViewModel() {

    /** The feed endpoints and their headers. */
    val belriToRepository: BelriToRequests = BelriToRequests(repoHolder)

    /** The courses (for the course filter). */
    val courseRepository: RepoLiveDataLoader
        get() = course

    /** The test-prep users (the faculty who post). */
    val userRepository: ShortcutViewModel
        get() = shortcut

    /** A page request of the feed; set by SubmitBelriToRequestCoroutine or [loadUpdates]. */
    @JvmField
    val submitTrigger = MutableLiveData<BelriToRequest>()

    /** Asks for the course list (the value is not used). */
    @JvmField
    val loadedTrigger = MutableLiveData<Int>()

    /** Asks for the faculty list (the value is not used). */
    @JvmField
    val refreshedTrigger = MutableLiveData<Int>()

    private val bookmarkTrigger = MutableLiveData<TpBookmarkRequest>()
    private val deleteTrigger = MutableLiveData<String>()
    private val feelingTrigger = MutableLiveData<List<*>>()

    /** A page of the feed (a BelriToResponse). */
    val updatesLiveData: LiveData<Any?> = submitTrigger.switchMap { request(5, it) }

    /** A bookmark was created for a post. */
    val bookmarkLiveData: LiveData<Any?> = bookmarkTrigger.switchMap { request(0, it) }

    /** A like (feeling) was sent. */
    val reactionLiveData: LiveData<Any?> = feelingTrigger.switchMap { request(2, it) }

    /** A bookmark was removed. */
    val deleteLiveData: LiveData<Any?> = deleteTrigger.switchMap { request(1, it) }

    /** The courses of the product. */
    val coursesResult: LiveData<Any?> = loadedTrigger.switchMap { request(3, it) }

    /** The faculty (test-prep users). */
    val facultiesResult: LiveData<Any?> = refreshedTrigger.switchMap { request(4, it) }

    /** The faculty list as the dashboard observes it. */
    val updateStatusLiveData: LiveData<Any?>
        get() = facultiesResult

    val selectedFaculty = MutableLiveData<TpUser?>()
    val selectedUser: MutableLiveData<TpUser?>
        get() = selectedFaculty
    val selectedCourse = MutableLiveData<CourseItem?>()

    /** The posts shown so far. */
    val posts: ArrayList<Post> = arrayListOf()

    /** The faculty by user id, to put a name and picture on each post. */
    val usersMap: HashMap<String, Any?> = hashMapOf()

    /** The offset of the first page shown (null until the feed is first loaded). */
    var tpInitial: Int? = null

    /** True while the first page has not been asked for yet. */
    var isFirst: Boolean = false

    /** The offset of the next page, or null after the last page. */
    var nextOffset: Int? = 0

    var isLastPage: Boolean = false

    /** The offset the next page is asked from. */
    val page: Int
        get() = nextOffset ?: 0

    /** True once the last page has been shown. */
    val endReached: Boolean
        get() = isLastPage

    /** The faculty by user id (the same entries as usersMap). */
    @Suppress("UNCHECKED_CAST")
    val usersById: Map<String, TpUser>
        get() = usersMap.filterValues { it is TpUser } as Map<String, TpUser>

    /** The posts shown so far, published (once per change) for the updates screen. */
    val postsLiveData = MutableLiveData<OnceValue<*>>()

    /** The last page request of the updates screen, for [loadNextPage]. */
    private var lastRequest: BelriToRequest? = null

    /**
     * Asks for one page of the updates feed: by faculty [userId] and/or [course] (null for all),
     * from [offset], [size] posts; [cameFrom] is the kind of feed ("FC" or "RU") and
     * [isBookmarked] asks for the bookmarked posts only.
     */
    fun getUpdates(
        userId: String?,
        offset: Int?,
        size: Int,
        course: String?,
        isHome: Boolean,
        cameFrom: String?,
        isBookmarked: Boolean
    ) {
        val request = BelriToRequest(userId, offset, size, cameFrom, isHome, course, if (isBookmarked) true else null)
        lastRequest = request
        submitTrigger.value = request
    }

    /** The next page of the last request, from [nextOffset]. */
    fun loadNextPage() {
        val request = lastRequest ?: return
        getUpdates(request.postBy, nextOffset, request.pageSize ?: 20, request.subject, request.isHome == true,
            request.postType, request.isBookmarked == true)
    }

    /** The faculty list arrived: remember who is who. */
    fun onListLoaded(list: List<Any>) {
        updateUsers(list.filterIsInstance<TpUser>())
    }

    /** Loads the faculty (refreshing them from the network). */
    fun fetchUsers() {
        refreshedTrigger.value = 1
    }

    fun loadFaculties() = fetchUsers()

    /** Remembers the faculty by id. */
    fun updateUsers(users: List<TpUser>) {
        for (user in users) {
            usersMap[user.userid] = user
        }
    }

    /**
     * Asks for one page of the feed: [offset] and [size]; [isHome] marks the dashboard's feed.
     * The filters chosen (faculty, course) go with it.
     */
    fun loadUpdates(offset: Int?, size: Int, isHome: Boolean) {
        if (offset == 0) {
            isLastPage = false
        }
        viewModelScope.launch(
            block = asBlock(
                SubmitBelriToRequestCoroutine(
                    this, selectedFaculty.value?.userid, offset, size, null, isHome,
                    selectedCourse.value?.courseId?.takeIf { it.isNotEmpty() }, null, null
                )
            )
        )
    }

    /** The dashboard's feed from [offset]. */
    fun load(offset: Int?, size: Int, isHome: Boolean) = loadUpdates(offset, size, isHome)

    /** Bookmarks a post. */
    fun bookmark(request: TpBookmarkRequest) {
        bookmarkTrigger.value = request
    }

    /** Removes a bookmark. */
    fun deleteBookmark(bookmarkId: String) {
        deleteTrigger.value = bookmarkId
    }

    /** Sends the likes (feelings) of posts. */
    fun updateFeelings(feelings: List<*>) {
        feelingTrigger.value = feelings
    }

    @Suppress("UNCHECKED_CAST")
    private fun request(act: Int, value: Any?): LiveData<Any?> =
        BelriToFlowProvider(this, act).invoke(value) as LiveData<Any?>

    companion object {
        /** Asks [viewModel] for one page of the feed. */
        @JvmStatic
        fun loadUpdates(viewModel: BelriToViewModel, offset: Int?, size: Int, isHome: Boolean) =
            viewModel.loadUpdates(offset, size, isHome)
    }
}
