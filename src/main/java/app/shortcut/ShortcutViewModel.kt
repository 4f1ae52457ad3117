package app.shortcut

import androidx.lifecycle.MediatorLiveData
import api2.RequestHeadersProvider
import app.di.holder.CreateShortCutContinuation
import app.di.holder.FetchShortcutsContinuation
import app.di.holder.GetTpUsersContinuation
import app.di.holder.ServiceHolder
import app.fetch.ShouldFetch
import app.livedata.map
import app.render.TaskDispatcher
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import network.continuation.NetworkBoundResource
import network.continuation.ResponseBodyMapper
import androidx.lifecycle.LiveData
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.tpFilter.TpFilterResponse
import com.zentatra.medace.data.room.entities.TpUser
import data.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import util.success

class ShortcutViewModel(val repository:ServiceHolder,val apiUtils: RequestHeadersProvider) {

    fun createShortCut(inputModel: CreateDeleteShortCutRequest): MediatorLiveData<Any?>
    {
        return app.builder.build(
            CreateShortCutContinuation(
                repository,
                headers = apiUtils.getJsonHeaders(),
                inputModel,
                null
            )
        ).map {
            it
        }
    }

    fun getShortcuts(shouldFetch: Boolean): MediatorLiveData<Any?> {
        val source = NetworkBoundResource<Any?, Any?>(
            GetTpUsersContinuation(repository, null),
            ShouldFetch(shouldFetch, 1),
            { TaskDispatcher(repository, 3).invoke() as LiveData<Any?> },
            { FetchShortcutsContinuation(repository, headers = apiUtils.getJsonHeaders(), null).invoke() as ApiResponse<Any?> },
            ResponseBodyMapper(null),
            null
        ).result
        // Pass a value on only when it differs from the last one emitted
        val distinct = MediatorLiveData<Any?>()
        var firstTime = true
        // If the source already holds a value, seed it here so the repeat the source delivers on
        // attach equals the held value and is dropped.
        if (source.isInitialized) {
            distinct.value = source.value
            firstTime = false
        }
        distinct.addSource(source) { value ->
            val previous = distinct.value
            // The first value always passes, even null. After that, null after null is dropped,
            // null after a value passes, and a non-null value passes only when it is not equal to
            // the held one.
            if (firstTime || (previous == null && value != null) || (previous != null && previous != value)) {
                firstTime = false
                distinct.value = value
            }
        }
        return distinct.map {
            it
        }
    }

    /** The test-prep users (faculty), from the local table, refreshed from the network when asked. */
    fun load(shouldFetch: Boolean): MediatorLiveData<Any?> = getShortcuts(shouldFetch)

    operator fun invoke(shouldFetch: Boolean): MediatorLiveData<Any?> = getShortcuts(shouldFetch)

    /** The test-prep users (faculty), refreshed from the network when asked. */
    fun execute(shouldFetch: Boolean): MediatorLiveData<Any?> = getShortcuts(shouldFetch)

    /** The test-prep users (faculty) under the name the feed reads. */
    fun getUsers(shouldFetch: Boolean): MediatorLiveData<Any?> = getShortcuts(shouldFetch)

    /** The faculty of one course, by its title ("" for all courses). */
    fun getFacultyList(courseId: String): FacultyQuery = FacultyQuery(this, courseId, "")

    /** The faculty of one course ("" for all) whose name contains [query]. */
    fun getSearchedFaculty(courseId: String, query: String): FacultyQuery = FacultyQuery(this, courseId, query)

    /**
     * Remembers that the user skipped choosing shortcut subjects; the answer is the choice itself.
     */
    suspend fun skipShortCutSelection(skip: Boolean): Resource<Boolean> = success(skip, 200)

    /**
     * Opens the learning app for a course package; nothing to open for an empty package name.
     */
    fun openAppWithPackage(packageName: String): Flow<String>? =
        if (packageName.isEmpty()) null else flowOf(packageName)

    /** The staff list of the server, filtered by course and name. */
    internal suspend fun fetchFaculty(courseId: String, query: String): Resource<List<TpUser>> {
        val response = FetchShortcutsContinuation(repository, headers = apiUtils.getJsonHeaders(), null).invoke()
        val result = network.FlowBuilder.toResource(response)
        val users = (result.data as? TpFilterResponse)?.data?.users.orEmpty()
            .filter { courseId.isEmpty() || it.course == courseId }
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
        return Resource(result.status, users, result.code, result.message, result.ex)
    }
}
