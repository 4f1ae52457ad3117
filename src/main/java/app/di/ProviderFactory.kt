/*
 * Builds each object of a singleton dependency graph, chosen by an integer index. Each
 * ProviderFactory is bound to one index, and get() switches on it to construct that object,
 * pulling its inputs from the container's other providers. Most feature cases come in pairs: one
 * case turns the shared Retrofit.Builder into an endpoint interface and wraps it in a holder or
 * repository, and a neighbouring case combines a holder with RequestHeadersProvider. The network
 * stack is built from a PreferenceStore, then an OkHttp client with session, token and cookie
 * handling, then a Retrofit.Builder over that client. The Room database is built by hand in case
 * 24, by finding its generated implementation through reflection.
 */
package app.di

import android.app.ActivityManager
import android.content.SharedPreferences
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import api.CallAdapterFactory
import api.OptionalConverterFactory
import api.SessionCookieJar
import api.SessionInterceptor
import api.TokenAuthenticator
import api2.FirebaseAnalyticsHelper
import api2.NetworkHelper
import api2.PreferenceStore
import api2.RequestHeadersProvider
import app.adapter.util.ServiceHolder
import app.bookmark.BookmarkServiceHolder
import app.data.live.RepoLiveDataLoader
import app.home.HomeServiceHolder
import app.home.data.SessionsDependencies
import app.brilerel.BrileRelUserEventUseCase
import app.mcq.api.PelviRenApi
import app.network.adapter.ResultAdapterFactory
import app.pdf.remote.TestRepository
import app.repo.RepoHolder
import app.repository.ShortCutDependencies
import app.search.SearchServiceHolder
import app.shortcut.ShortcutViewModel
import app.studyplan2.StudyPlanServiceHolder
import app.subscription.SubscriptionRepository
import app.belrito.BelriToServiceHolder
import app.tracking.BrileRelRepository
import app.ui.shared.RepositoryHolder
import auth.AuthServiceHolder
import com.google.gson.GsonBuilder
import com.zentatra.medace.api.endpoints.BookmarkService
import com.zentatra.medace.api.endpoints.CourseService
import com.zentatra.medace.api.endpoints.GeneralService
import com.zentatra.medace.api.endpoints.HomeService
import com.zentatra.medace.api.endpoints.BrileRelService
import com.zentatra.medace.api.endpoints.MCQService
import com.zentatra.medace.api.endpoints.NotesService
import com.zentatra.medace.api.endpoints.OpenEdexService
import com.zentatra.medace.api.endpoints.SearchService
import com.zentatra.medace.api.endpoints.StudyPlanService
import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.endpoints.TestService
import com.zentatra.medace.api.endpoints.BelriToService
import com.zentatra.medace.data.room.MedAceDatabase
import course.UserRepository
import data.bookmark.repo.BookmarkRepository
import data.offline.OfflineVideoHolder
import general.GeneralServiceHolder
import app.api.client.McqServiceHolder
import network.tphome.TpHomeDataSource
import network.tphome.TpHomeRepository
import notes.NotesServiceHolder
import offline.OfflineVideoRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import openedex.OpenEdexServiceHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SearchRepository
import studyplan.StudyPlanDataSource
import subjectrepo.SubjectLiveData
import subscription.PostAdapter
import testrepo.TestRepositoryHolder
import userdelete.UserDeleteOtpRequester
import viewall.ViewAllFetcher
import java.util.concurrent.TimeUnit
import com.zentatra.medace.R
import dagger.internal.Preconditions

/**
 * Implements the Dagger Provider contract over a shared component. container supplies every
 * upstream provider and the application context, and index picks which object get() builds. Valid
 * indices are 0 through 43; any other value fails only when get() is first called, not at
 * construction.
 */
class ProviderFactory(
    val container: SingletonComponentImpl,
    val index: Int
) : dagger.internal.Provider<Any?> {

    /**
     * Keeps no cache of its own, so every call constructs new objects. Upstream results are cast
     * with as, so a provider that yields a different type makes get() throw ClassCastException.
     */
    override fun get(): Any? {
        return when (index) {
            0 -> {
                // Wraps whatever SharedPreferences serviceProvider1 yields. Several later cases
                // (9, 10, 11, 15) read their PreferenceStore from serviceProvider0.
                val selector0 = container.serviceProvider1.get() as SharedPreferences
                return PreferenceStore(selector0)
            }
            1 -> {
                // Unwraps the module's context to its Application, which the key builder and
                // EncryptedSharedPreferences are given.
                val application = dagger.hilt.android.internal.Contexts.getApplication(container.applicationContextModule.r)
                // Throws NullPointerException with a provides-method message if the application is
                // null, instead of failing later inside the crypto library.
                Preconditions.checkNotNullFromProvides(application)
                // The master key is kept in the Android Keystore and is created on first use.
                // Later runs reuse the same key.
                val mainKey = MasterKey.Builder(application)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
                // Preference names are encrypted deterministically (AES256_SIV), so the same name
                // always maps to the same stored key and lookups still work. Values are encrypted
                // with AES256_GCM. Changing the file name or either scheme leaves data written
                // earlier unreadable.
                return EncryptedSharedPreferences.create(
                    application, "MEDACE_SHARED_PREF", mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            2 -> {
                val selector0 = container.serviceProvider3.get() as AuthServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Builds a fresh Retrofit from the shared builder just to create a
                // SubscriptionService for this requester. It does not reuse the PostAdapter path
                // of case 16.
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val subscriptionApi = api.SubscriptionApi(retrofitBuilder.build().create(SubscriptionService::class.java))
                return UserDeleteOtpRequester(selector0, selector1, subscriptionApi)
            }
            3 -> {
                // Service creation is delegated to a static helper on the component, which
                // receives the whole container.
                val service = SingletonComponentImpl.provideAuthService(container)
                return AuthServiceHolder(service)
            }
            4 -> {
                // The returned value is the Retrofit.Builder itself, not a built Retrofit.
                // Consumers that read container.retrofitProvider cast it to Retrofit.Builder and
                // call build() themselves.
                val client = container.serviceProvider5.get() as OkHttpClient
                return Retrofit.Builder().apply {
                    // Retrofit asks converter factories in the order added, so
                    // OptionalConverterFactory gets the first chance at each type. Gson accepts
                    // any type, so it has to come last, or it would shadow the factory added after
                    // it.
                    addConverterFactory(OptionalConverterFactory())
                    val gsonBuilder = GsonBuilder()
                    // Lenient Gson tolerates some malformed JSON that strict parsing rejects.
                    gsonBuilder.setLenient()
                    addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    // Call adapters are also tried in order, so ResultAdapterFactory is consulted
                    // before CallAdapterFactory for each service method's return type.
                    addCallAdapterFactory(ResultAdapterFactory())
                    addCallAdapterFactory(CallAdapterFactory())
                    // Every service built from this builder sends requests through this
                    // OkHttpClient, and so through its interceptors, authenticator and cookie jar.
                    callFactory(client)
                    // The one base URL setting: the string resource base_url, which the system
                    // property medace.base_url overrides (tests start the backend on a free port).
                    baseUrl(System.getProperty("medace.base_url") ?: container.applicationContextModule.r.getString(R.string.base_url))
                }
            }
            5 -> {
                // Application interceptors run in the order added, so the logging interceptor sees
                // each request before SessionInterceptor changes it.
                val selector0 = container.serviceProvider6.get() as HttpLoggingInterceptor
                val selector1 = container.serviceProvider7.get() as SessionInterceptor
                // OkHttp calls the authenticator when a response asks for authentication, such as
                // a 401, so it can supply a retried request or give up.
                val selector5 = container.serviceProvider9.get() as TokenAuthenticator
                val selector6 = container.serviceProvider10.get() as SessionCookieJar
                val client = OkHttpClient.Builder()
                    .addInterceptor(selector0)
                    .authenticator(selector5)
                    .addInterceptor(selector1)
                    .cookieJar(selector6)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                // Fails fast with a provides-method NullPointerException if the built client is
                // null.
                Preconditions.checkNotNullFromProvides(client)
                return client
            }
            6 -> {
                return HttpLoggingInterceptor().apply {
                    // Level NONE means the interceptor logs nothing, even though it stays in the
                    // chain of case 5.
                    this.level = HttpLoggingInterceptor.Level.NONE
                }
            }
            7 -> {
                // SessionInterceptor depends only on the NetworkHelper from serviceProvider8.
                val selector0 = container.serviceProvider8.get() as NetworkHelper
                return SessionInterceptor(selector0)
            }
            8 -> {
                val context = container.applicationContextModule.r
                Preconditions.checkNotNullFromProvides(context)
                // NetworkHelper gets the module context directly, after the same null check as
                // case 1.
                return NetworkHelper(context)
            }
            9 -> {
                val selector0 = container.serviceProvider0.get() as PreferenceStore
                // The authenticator, the cookie jar (case 10) and the header provider (case 11)
                // each get their own instance, each built from the PreferenceStore of
                // serviceProvider0.
                return TokenAuthenticator(selector0)
            }
            10 -> {
                val selector0 = container.serviceProvider0.get() as PreferenceStore
                return SessionCookieJar(selector0)
            }
            11 -> {
                val selector0 = container.serviceProvider0.get() as PreferenceStore
                // RequestHeadersProvider is the second constructor argument of most feature
                // objects in the cases below.
                return RequestHeadersProvider(selector0)
            }
            12 -> {
                val selector0 = container.serviceProvider13.get() as HomeServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // SubjectLiveData and ViewAllFetcher (case 33) are both built from the
                // HomeServiceHolder of serviceProvider13.
                return SubjectLiveData(selector0, selector1)
            }
            13 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                // Each call runs build() on the builder again, so each service here comes from a
                // newly built Retrofit instance.
                val service = retrofitBuilder.build().create(HomeService::class.java)
                return HomeServiceHolder(service)
            }
            14 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(GeneralService::class.java)
                val serviceHolder = GeneralServiceHolder(service)
                val selector = container.serviceProvider11.get() as RequestHeadersProvider
                // Uses two layers: GeneralServiceHolder wraps the raw service, and ServiceHolder
                // adds the request headers.
                return ServiceHolder(serviceHolder, selector)
            }
            15 -> {
                val selector0 = container.serviceProvider0.get() as PreferenceStore
                // FirebaseAnalyticsHelper needs only the PreferenceStore.
                return FirebaseAnalyticsHelper(selector0)
            }
            16 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(SubscriptionService::class.java)
                // PostAdapter wraps the raw SubscriptionService before the repository adds
                // headers.
                val postAdapter = PostAdapter(service)
                val selector = container.serviceProvider11.get() as RequestHeadersProvider
                return SubscriptionRepository(postAdapter, selector)
            }
            17 -> {
                // Pairs the bookmark holder from serviceProvider18 with the request headers.
                val selector0 = container.serviceProvider18.get() as BookmarkServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                return BookmarkRepository(selector0, selector1)
            }
            18 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(BookmarkService::class.java)
                return BookmarkServiceHolder(service)
            }
            19 -> {
                // Pairs the repository from serviceProvider20 with the request headers.
                val selector0 = container.serviceProvider20.get() as BrileRelRepository
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                return BrileRelUserEventUseCase(selector0, selector1)
            }
            20 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(BrileRelService::class.java)
                return BrileRelRepository(service)
            }
            21 -> {
                // Pairs the study-plan holder from serviceProvider22 with the request headers.
                val selector0 = container.serviceProvider22.get() as StudyPlanServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                return StudyPlanDataSource(selector0, selector1)
            }
            22 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(StudyPlanService::class.java)
                return StudyPlanServiceHolder(service)
            }
            23 -> {
                // The DAO comes from the MedAceDatabase of databaseProvider. Opening or building
                // that database is handled by whatever backs that provider.
                val database = container.databaseProvider.get() as MedAceDatabase
                val offlineVideoDao = database.offlineDao()
                // A null DAO is rejected here rather than inside OfflineVideoHolder.
                Preconditions.checkNotNullFromProvides(offlineVideoDao)
                val serviceHolder = OfflineVideoHolder(offlineVideoDao)
                return OfflineVideoRepository(serviceHolder)
            }
            24 -> {
                val context = container.applicationContextModule.r
                Preconditions.checkNotNullFromProvides(context)
                if ("med_ace_PROD.db".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                    )
                }
                // The migration container is empty, so no migrations are registered for this
                // database.
                val migrationContainer = RoomDatabase.MigrationContainer()
                // The same IO executor is passed twice in the configuration, so queries and
                // transactions share one thread pool.
                val executor = ArchTaskExecutor.getIOThreadExecutor()
                val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
                // The safe cast yields null instead of throwing when the service is missing or is
                // not an ActivityManager. That null leads to TRUNCATE below.
                val activityManager = context.getSystemService("activity") as? ActivityManager
                // Devices that report low RAM get TRUNCATE, and so does the case where no
                // ActivityManager is returned. All other devices get WRITE_AHEAD_LOGGING.
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE
                // The file name here is the on-disk database file. Changing it opens a new empty
                // database rather than the existing one.
                val configuration = DatabaseConfiguration(
                    context, "med_ace_PROD.db", openHelperFactory, migrationContainer, ArrayList(), false,
                    journalMode, executor, executor, null, true, false, LinkedHashSet(), null, null, null, null, ArrayList(), ArrayList()
                )
                // The generated implementation is named after the database class with an "_Impl" suffix
                val fullPackage = MedAceDatabase::class.java.getPackage()!!.name
                // The package prefix and its dot are stripped, and any remaining dots from nesting
                // become underscores. With package com.zentatra.medace.data.room, the name
                // "com.zentatra.medace.data.room.MedAceDatabase" becomes "MedAceDatabase", then
                // "MedAceDatabase_Impl". The lookup then asks for
                // "com.zentatra.medace.data.room.MedAceDatabase_Impl". A nested Outer.Inner would
                // become "Outer_Inner_Impl".
                var canonicalName = MedAceDatabase::class.java.canonicalName!!
                // A class in the default package has an empty package name, so there is no prefix
                // to strip and no dot to prepend.
                if (fullPackage.isNotEmpty()) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val implName = canonicalName.replace('.', '_') + "_Impl"
                // Passing true initializes the class on load. The class loader is the one that
                // loaded MedAceDatabase, so the generated class must come from that same loader.
                val instance = try {
                    Class.forName(
                        if (fullPackage.isEmpty()) implName else "$fullPackage.$implName",
                        true,
                        MedAceDatabase::class.java.classLoader
                    ).newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "Cannot find implementation for " + MedAceDatabase::class.java.canonicalName +
                            ". " + implName + " does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Cannot access the constructor " + MedAceDatabase::class.java + ".canonicalName"
                    )
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to create an instance of " + MedAceDatabase::class.java + ".canonicalName"
                    )
                }
                // init(configuration) must run before the instance is used, because it wires up
                // the open helper and executors from the configuration.
                val database = instance as RoomDatabase
                database.init(configuration)
                return database as MedAceDatabase
            }
            25 -> {
                // Pairs the OpenEdex holder from serviceProvider26 with the request headers.
                val selector0 = container.serviceProvider26.get() as OpenEdexServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                return ShortcutViewModel(selector0, selector1)
            }
            26 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(OpenEdexService::class.java)
                // This holder also needs a DAO, which comes from a static component helper rather
                // than from a provider.
                val testPrepUserDao = SingletonComponentImpl.provideTestPrepUserDao(container)
                return OpenEdexServiceHolder(service, testPrepUserDao)
            }
            27 -> {
                val selector0 = container.serviceProvider28.get() as McqServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the MCQ holder from serviceProvider28 with the request headers.
                return PelviRenApi(selector0, selector1)
            }
            28 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(MCQService::class.java)
                return McqServiceHolder(service)
            }
            29 -> {
                val selector0 = container.serviceProvider30.get() as NotesServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the notes holder from serviceProvider30 with the request headers.
                return RepositoryHolder(selector0, selector1)
            }
            30 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(NotesService::class.java)
                return NotesServiceHolder(service)
            }
            31 -> {
                val selector0 = container.serviceProvider32.get() as SearchServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the search holder from serviceProvider32 with the request headers.
                return SearchRepository(selector0, selector1)
            }
            32 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(SearchService::class.java)
                return SearchServiceHolder(service)
            }
            33 -> {
                val selector0 = container.serviceProvider13.get() as HomeServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Uses the same HomeServiceHolder type as case 12, from serviceProvider13.
                return ViewAllFetcher(selector0, selector1)
            }
            34 -> {
                val selector0 = container.serviceProvider35.get() as TpHomeRepository
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the TpHomeRepository from serviceProvider35 with the request headers.
                return SessionsDependencies(selector0, selector1)
            }
            35 -> {
                // Cases 35 and 39 both call provideTpHomeService. They wrap the result in
                // different classes, TpHomeRepository and TpHomeDataSource.
                val service = SingletonComponentImpl.provideTpHomeService(container)
                return TpHomeRepository(service)
            }
            36 -> {
                val selector0 = container.serviceProvider37.get() as UserRepository
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the UserRepository from serviceProvider37 with the request headers.
                return RepoLiveDataLoader(selector0, selector1)
            }
            37 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(CourseService::class.java)
                // UserRepository is built over CourseService.
                return UserRepository(service)
            }
            38 -> {
                val selector0 = container.serviceProvider39.get() as TpHomeDataSource
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the TpHomeDataSource from serviceProvider39 with the request headers.
                return ShortCutDependencies(selector0, selector1)
            }
            39 -> {
                val service = SingletonComponentImpl.provideTpHomeService(container)
                return TpHomeDataSource(service)
            }
            40 -> {
                val selector0 = container.serviceProvider41.get() as TestRepository
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the TestRepository from serviceProvider41 with the request headers.
                return TestRepositoryHolder(selector0, selector1)
            }
            41 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(TestService::class.java)
                return TestRepository(service)
            }
            42 -> {
                val selector0 = container.serviceProvider43.get() as BelriToServiceHolder
                val selector1 = container.serviceProvider11.get() as RequestHeadersProvider
                // Pairs the holder from serviceProvider43 with the request headers.
                return RepoHolder(selector0, selector1)
            }
            43 -> {
                val retrofitBuilder = container.retrofitProvider.get() as Retrofit.Builder
                val service = retrofitBuilder.build().create(BelriToService::class.java)
                // Last valid index. Any index outside 0 through 43 falls through to the
                // AssertionError that carries the bad index.
                return BelriToServiceHolder(service)
            }
            else -> throw AssertionError(index)
        }
    }
}
