/*
 * Drives a few endpoints end to end through the app's own call objects, services and dependency
 * component against the harness's server, then checks that the parsed response models hold the
 * values the requests set up. Each test builds a fresh AppHarness in setUp and stops it in
 * tearDown. The three flow tests go through call and app.result, which wait on LiveData built from
 * FlowBuilder. The last test skips the app's wrappers: it invokes every service method by
 * reflection, with placeholder arguments built by dummy, and collects any call the server has no
 * route for.
 */
package com.zentatra.medace.network

import androidx.lifecycle.asLiveData
import api.TokenAuthenticator
import app.home.StateListCall
import app.search.fullSearch
import auth.RegisterUserCall
import com.google.gson.Gson
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.api.bookmark.GetBookmarkResponse
import com.zentatra.medace.api.login.RegisterUserRequest
import com.zentatra.medace.api.login.states.StateListResponse
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.api.search.BSSearchResultsResponse
import com.zentatra.medace.testing.AppHarness
import data.resource.Resource
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import data.resource.ResultStatus.SUCCESS
import network.FlowBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A few representative endpoints end to end through the app's services: the JSON names the server
 * reads are the app's request models' names, and its answers parse into the app's response models.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WireFormatTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** Runs one of the app's call objects as its repositories do (FlowBuilder, observed LiveData). */
    private fun call(block: suspend () -> Any?): Resource<*> = app.result(FlowBuilder.build(block).asLiveData())

    /**
     * A getter, not a stored value, so each use reads the JSON headers again from the component's
     * provider and picks up the session set by app.logIn.
     */
    private val headers get() = app.component().requestHeadersProviderProvider.get().getJsonHeaders()

    @Test
    fun registrationProfileAndStateList() {
        val auth = app.component().userDeleteOtpRequester.get().repository
        val request = RegisterUserRequest("Ravi Kumar", "ravi@example.in", "9876500002", "KA", "IN")
        // Registration runs before login because the profile call below needs the account that
        // this request creates.
        assertEquals(SUCCESS, call(RegisterUserCall(auth, request)).status)
        app.logIn("9876500002")

        val home = app.component().subjectLiveData.get()
        val profile = app.result(home.subjects()).data as ProfileResponse
        // The profile's username comes back as the phone number sent at registration, which is
        // also the value passed to logIn.
        assertEquals(listOf("Ravi Kumar", "ravi@example.in", "9876500002"), listOf(profile.name, profile.email, profile.username))
        assertEquals(false, profile.deletionRequest)

        // The state list is fetched for the same country code, "IN", that the registration sent,
        // and it must hold the "KA" state the user registered with.
        val states = call(StateListCall(home.repository, headers, "IN")).data as StateListResponse
        assertEquals("IN", states.countryCode)
        assertTrue(states.stateList.any { it.stateCode == "KA" && it.name == "Karnataka" })
    }

    @Test
    fun bookmarkIsCreatedListedAndDeleted() {
        app.server.addUser("9876500003", "Meera", "meera@example.in")
        app.logIn("9876500003")
        val bookmarks = app.component().bookmarkService.get()
        // The same request object is sent for both listings, so the empty second listing can come
        // only from the delete, not from a different filter.
        val list = GetBookmarkRequest(null, "", "", listOf("BS_ANAT"), 0, 10)

        val created = app.result(
            bookmarks.createBookmark(CreateBookmarkRequest(blockId = "u-sh-1", courseId = "c-ulimb", type = "UNIT", section = "Study"))
        ).data as CreateBookmarkResponse
        // The response's id is the block id that was bookmarked; bmkId is the bookmark's own id,
        // and the listing and the delete below key on it.
        assertEquals("u-sh-1", created.id)
        val listed = (app.result(bookmarks.loadBookmarks(list)).data as GetBookmarkResponse).bmks
        assertEquals(listOf(created.bmkId to "u-sh-1"), listed.map { it.id to it.blkId })
        assertEquals(listOf("Articular surfaces and capsule" to "c-ulimb"), listed.map { it.blkName to it.courseId })

        // Deleting by bmkId, not by the block id, is what makes the following listing come back
        // empty.
        assertEquals(SUCCESS, app.result(bookmarks.deleteBookmark(created.bmkId)).status)
        assertTrue((app.result(bookmarks.loadBookmarks(list)).data as GetBookmarkResponse).bmks.isEmpty())
    }

    @Test
    fun searchSendsItsQueryAndKeepsLocks() {
        app.server.addUser("9876500004", "Kiran", "kiran@example.in")
        app.logIn("9876500004")
        val search = app.component().searchRepository.get().repository
        // The query "elbow", the subject "BS_ANAT" and the category "LEARN" must reach the server
        // intact for exactly these four ids to come back in this order.
        val found = (call(fullSearch(search, headers, "elbow", "BS_ANAT", "LEARN")).data as BSSearchResultsResponse).result
        assertEquals(listOf("t-elbow", "u-el-1", "u-el-2", "u-el-3"), found.map { it.id })
        assertEquals("Elbow and cubital fossa", found[1].metadata.topic)
        // Every result must keep the category the query asked for and stay locked, so lock flags
        // survive parsing.
        assertTrue(found.all { it.cat == "LEARN" && it.isLock == true })
    }

    /**
     * Every method of the 17 endpoint interfaces, as Retrofit builds it from the app's annotations
     * on the component's client, reaches an endpoint of the server (none answers "no route").
     */
    @Test
    fun everyEndpointOfTheServicesIsServed() {
        // The component's Retrofit provider yields a Builder, which is built here so the services
        // use the app's own client, base URL and converters.
        val retrofit = (app.component().retrofitProvider.get() as Retrofit.Builder).build()
        // Sixteen interfaces are loaded by name, and the refresh-token service is taken from the
        // TokenAuthenticator rather than created here, giving 17 pairs of interface and
        // implementation.
        val services = listOf(
            "Auth", "BelriTo", "Bookmark", "BrileRel", "Course", "Dissection", "General", "Home", "MCQ", "Notes",
            "OpenEdex", "Search", "StudyPlan", "Subscription", "Test", "TpHome"
        ).map { Class.forName("com.zentatra.medace.api.endpoints.${it}Service") }
            .map { it to retrofit.create(it) } +
            (com.zentatra.medace.api.endpoints.RefreshTokenService::class.java to
                (app.component().serviceProvider9.get() as TokenAuthenticator).refreshService())
        val unserved = ArrayList<String>()
        var calls = 0
        for ((type, service) in services) for (method in type.declaredMethods) {
            // The last parameter of a suspend method is its Continuation, so it is dropped here
            // and passed separately. For example, parameters (Map, String, Continuation) get the
            // arguments (headers, "x").
            val args = method.parameterTypes.dropLast(1).map { dummy(it) }.toTypedArray()
            val answer = try {
                // suspendCoroutineUninterceptedOrReturn hands over the continuation c, which lets
                // a suspend method be invoked by reflection. If the method suspends, runBlocking
                // waits until it resumes.
                runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { c -> method.invoke(service, *args, c) } }
            } catch (e: InvocationTargetException) {
                // Reflection wraps a synchronous throw in InvocationTargetException, so the cause
                // is unwrapped and treated as the answer.
                e.targetException
            }
            calls++
            val text = when (answer) {
                is ApiErrorResponse<*> -> answer.errorMessage
                is retrofit2.Response<*> -> answer.errorBody()?.string().orEmpty()
                is Throwable -> answer.toString()
                else -> ""
            }
            // Any Throwable counts as unserved, even one unrelated to routing. A normal answer
            // fails only when its error text contains "no_route".
            if (answer is Throwable || text.contains("no_route")) unserved.add("${type.simpleName}.${method.name}: $text")
        }
        // The call count is pinned so that adding or removing a service method changes this number
        // and has to be acknowledged.
        assertEquals(101, calls)
        assertEquals(emptyList<String>(), unserved)
    }

    /**
     * Builds a placeholder argument for each parameter type. Maps get the real JSON headers so
     * that authenticated routes can be reached. Any other class is made by Gson from "{}", which
     * leaves its fields at their defaults.
     */
    private fun dummy(type: Class<*>): Any? = when {
        Map::class.java.isAssignableFrom(type) -> headers
        List::class.java.isAssignableFrom(type) -> emptyList<Any>()
        type == String::class.java -> "x"
        type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> false
        type == Int::class.javaPrimitiveType || type == Integer::class.java -> 1
        type == Long::class.javaPrimitiveType || type == java.lang.Long::class.java -> 1L
        type == MultipartBody.Part::class.java -> MultipartBody.Part.createFormData("file", "x")
        // Arrays of any element type get a zero-length instance of that exact component type, so
        // the reflective call's argument types still match.
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        else -> Gson().fromJson("{}", type)
    }
}
