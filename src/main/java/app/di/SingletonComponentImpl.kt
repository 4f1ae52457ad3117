/*
 * Serves as the app-wide Hilt component: it owns 44 numbered providers, ids 0 to 43, each made by
 * ValueHelpers.toFlow from this component and its id, and re-exposes many of them as typed
 * Provider views under binding names. Child components come from the two builder entry points,
 * which construct ActivityRetainedComponent and ServiceComponent around this same instance. The
 * companion's static functions read provider 4 as a Retrofit.Builder to make service interfaces,
 * and provider 24 as MedAceDatabase to get a dao, reading the provider again on each call. All
 * provider fields are set during construction, in declaration order.
 */
package app.di

import com.google.android.gms.internal.measurement.p3_2
import com.zentatra.medace.api.endpoints.AuthService
import com.zentatra.medace.api.endpoints.TpHomeService
import com.zentatra.medace.data.room.MedAceDatabase
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import retrofit2.Retrofit
import modules.AppContextModule
import modules.AppModuleHolder
import parcelables.NetworkModule
import support.ValueHelpers
import android.app.Service
import api2.FirebaseAnalyticsHelper
import api2.PreferenceStore
import api2.RequestHeadersProvider
import app.adapter.util.ServiceHolder
import app.brilerel.BrileRelUserEventUseCase
import app.data.live.RepoLiveDataLoader
import app.home.data.SessionsDependencies
import app.mcq.api.PelviRenApi
import app.repo.RepoHolder
import app.repository.ShortCutDependencies
import app.shortcut.ShortcutViewModel
import app.subscription.SubscriptionRepository
import app.ui.shared.RepositoryHolder
import data.bookmark.repo.BookmarkRepository
import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent as HiltServiceComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import network.tphome.TpHomeDataSource
import offline.OfflineVideoRepository
import search.SearchRepository
import studyplan.StudyPlanDataSource
import subjectrepo.SubjectLiveData
import testrepo.TestRepositoryHolder
import userdelete.UserDeleteOtpRequester
import viewall.ViewAllFetcher
import api2.AccountData
import dagger.internal.Preconditions

/**
 * Implements the Hilt entry-point interfaces so Hilt's component managers can reach the retained
 * and service builders and the fragment flag through this one object. The four constructor modules
 * are kept as public vals; appContextModule is also reachable as applicationContextModule.
 */
class SingletonComponentImpl(
    val networkModule: NetworkModule,
    val measurement: p3_2,
    val appModule: AppModuleHolder,
    val appContextModule: AppContextModule
) : AppComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, SingletonComponent {

    /**
     * Captured so the anonymous builders below can hand this component to their children; inside
     * those object expressions, this would mean the builder itself.
     */
    val self = this

    /**
     * Fields are initialized in declaration order, not id order, so id 1 is created before id 0;
     * when toFlow receives self, every field declared below it is still unassigned.
     */
    val serviceProvider1 = ValueHelpers.toFlow(self, 1)
    @JvmField val serviceProvider0 = ValueHelpers.toFlow(self, 0)
    val serviceProvider6 = ValueHelpers.toFlow(self, 6)
    val serviceProvider8 = ValueHelpers.toFlow(self, 8)
    val serviceProvider7 = ValueHelpers.toFlow(self, 7)
    val serviceProvider9 = ValueHelpers.toFlow(self, 9)
    val serviceProvider10 = ValueHelpers.toFlow(self, 10)
    val serviceProvider5 = ValueHelpers.toFlow(self, 5)
    /**
     * Id 4 is the provider read as a Retrofit.Builder by provideAuthService, provideTpHomeService
     * and the view-model component's provideDissectionRepository.
     */
    val retrofitProvider = ValueHelpers.toFlow(self, 4)
    val serviceProvider3 = ValueHelpers.toFlow(self, 3)
    val serviceProvider11 = ValueHelpers.toFlow(self, 11)
    val serviceProvider2 = ValueHelpers.toFlow(self, 2)
    val serviceProvider13 = ValueHelpers.toFlow(self, 13)
    val serviceProvider12 = ValueHelpers.toFlow(self, 12)
    val serviceProvider14 = ValueHelpers.toFlow(self, 14)
    val serviceProvider15 = ValueHelpers.toFlow(self, 15)
    val serviceProvider16 = ValueHelpers.toFlow(self, 16)
    val serviceProvider18 = ValueHelpers.toFlow(self, 18)
    val serviceProvider17 = ValueHelpers.toFlow(self, 17)
    val serviceProvider20 = ValueHelpers.toFlow(self, 20)
    val serviceProvider19 = ValueHelpers.toFlow(self, 19)
    val serviceProvider22 = ValueHelpers.toFlow(self, 22)
    val serviceProvider21 = ValueHelpers.toFlow(self, 21)
    /**
     * Id 24 is read as MedAceDatabase by provideTestPrepUserDao and exposed through the typed
     * database getter.
     */
    val databaseProvider = ValueHelpers.toFlow(self, 24)
    val serviceProvider23 = ValueHelpers.toFlow(self, 23)
    val serviceProvider26 = ValueHelpers.toFlow(self, 26)
    val serviceProvider25 = ValueHelpers.toFlow(self, 25)
    val serviceProvider28 = ValueHelpers.toFlow(self, 28)
    val serviceProvider27 = ValueHelpers.toFlow(self, 27)
    val serviceProvider30 = ValueHelpers.toFlow(self, 30)
    val serviceProvider29 = ValueHelpers.toFlow(self, 29)
    val serviceProvider32 = ValueHelpers.toFlow(self, 32)
    val serviceProvider31 = ValueHelpers.toFlow(self, 31)
    val serviceProvider33 = ValueHelpers.toFlow(self, 33)
    val serviceProvider35 = ValueHelpers.toFlow(self, 35)
    val serviceProvider34 = ValueHelpers.toFlow(self, 34)
    val serviceProvider37 = ValueHelpers.toFlow(self, 37)
    val serviceProvider36 = ValueHelpers.toFlow(self, 36)
    val serviceProvider39 = ValueHelpers.toFlow(self, 39)
    val serviceProvider38 = ValueHelpers.toFlow(self, 38)
    val serviceProvider41 = ValueHelpers.toFlow(self, 41)
    val serviceProvider40 = ValueHelpers.toFlow(self, 40)
    val serviceProvider43 = ValueHelpers.toFlow(self, 43)
    /**
     * Last of the 44 fields; every id from 0 to 43 appears exactly once above.
     */
    val serviceProvider42 = ValueHelpers.toFlow(self, 42)

    /**
     * The application context module under the name the provider cases use.
     */
    val applicationContextModule: AppContextModule get() = appContextModule

    // Typed views of the providers above, by binding name. Each is the same provider object as the
    // numbered field, so scoping stays with that provider.
    @JvmField val preferenceStoreProvider: Provider<PreferenceStore> = typed(serviceProvider0)
    /**
     * Gives Java code direct access to id 11, the headers provider that
     * provideDissectionRepository pairs with the dissection service.
     */
    @JvmField val requestHeadersProviderProvider: Provider<RequestHeadersProvider> = typed(serviceProvider11)
    /**
     * Returns the stored field, so every read yields the very provider object held in
     * serviceProvider0.
     */
    val preferenceStore: Provider<PreferenceStore> get() = preferenceStoreProvider
    /**
     * These getters cast on each read but make no new provider: userDeleteOtpRequester, for
     * example, returns serviceProvider2 itself.
     */
    val userDeleteOtpRequester: Provider<UserDeleteOtpRequester> get() = typed(serviceProvider2)
    val subjectLiveData: Provider<SubjectLiveData> get() = typed(serviceProvider12)
    val generalUseCase: Provider<ServiceHolder> get() = typed(serviceProvider14)
    val analyticHelper: Provider<FirebaseAnalyticsHelper> get() = typed(serviceProvider15)
    val subscriptionRepository: Provider<SubscriptionRepository> get() = typed(serviceProvider16)
    val bookmarkService: Provider<BookmarkRepository> get() = typed(serviceProvider17)
    val brileRelUserEventUseCase: Provider<BrileRelUserEventUseCase> get() = typed(serviceProvider19)
    val studyPlanDataSource: Provider<StudyPlanDataSource> get() = typed(serviceProvider21)
    val videoRepository: Provider<OfflineVideoRepository> get() = typed(serviceProvider23)
    /**
     * The same provider object provideTestPrepUserDao reads, so both see whatever instance id 24
     * yields.
     */
    val database: Provider<MedAceDatabase> get() = typed(databaseProvider)
    val shortcutViewModel: Provider<ShortcutViewModel> get() = typed(serviceProvider25)
    val pelviRenApi: Provider<PelviRenApi> get() = typed(serviceProvider27)
    val repositoryHolder: Provider<RepositoryHolder> get() = typed(serviceProvider29)
    val searchRepository: Provider<SearchRepository> get() = typed(serviceProvider31)
    val viewAllFetcher: Provider<ViewAllFetcher> get() = typed(serviceProvider33)
    val sessionsDependencies: Provider<SessionsDependencies> get() = typed(serviceProvider34)
    val repoLiveDataLoader: Provider<RepoLiveDataLoader> get() = typed(serviceProvider36)
    val shortCutDependencies: Provider<ShortCutDependencies> get() = typed(serviceProvider38)
    val tpHomeDataSource: Provider<TpHomeDataSource> get() = typed(serviceProvider39)
    val testRepositoryHolder: Provider<TestRepositoryHolder> get() = typed(serviceProvider40)
    /**
     * Ids with no typed getter here, such as 1, 3 or 4, are reached only through their numbered
     * fields.
     */
    val repoHolder: Provider<RepoHolder> get() = typed(serviceProvider42)

    /**
     * The account details the login view model starts from: a fresh one per request.
     */
    val accountData: Provider<AccountData> get() = Provider { AccountData() }

    /**
     * Generic types are erased at run time, so this cast never fails here; a provider of the wrong
     * type throws ClassCastException only where a caller uses the value it returns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>

    // Hilt entry points: the activity-retained and service components are built on this one.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is not stored: the builder returns itself so calls can be chained, and
            // build() depends on self alone.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            // Each build() call makes a new ActivityRetainedComponent over the same singleton.
            override fun build(): HiltActivityRetainedComponent = ActivityRetainedComponent(self)
        }

    /**
     * A new anonymous builder is returned on every call, so no builder state carries over between
     * calls.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        object : ServiceComponentBuilder {
            // The Service passed in is not kept, so the component built afterwards comes from self
            // alone, whichever Service asked.
            override fun service(service: Service): ServiceComponentBuilder = this

            // Each call makes a new ServiceComponent backed by this singleton.
            override fun build(): HiltServiceComponent = ServiceComponent(self)
        }

    /**
     * No module disables the fragment getContext() fix, so the set is empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    companion object {

        // Reads provider 4 on every call and builds a Retrofit from it. The result is cast, so a
        // mismatched type fails with ClassCastException.
        @JvmStatic
        fun provideAuthService(component: SingletonComponentImpl): AuthService {
            // Calling build() on the builder makes a new Retrofit each time, so two calls give two
            // separate service instances.
            val retrofit = component.retrofitProvider.get() as Retrofit.Builder
            // create() returns a proxy implementing AuthService; the cast after it only restates
            // that type.
            return retrofit.build().create(AuthService::class.java) as AuthService
        }

        // Same steps as provideAuthService. Only the interface class passed to create() differs.
        @JvmStatic
        fun provideTpHomeService(component: SingletonComponentImpl): TpHomeService {
            // The same per-call build() as provideAuthService, so TpHomeService and AuthService
            // each come from a separate Retrofit.
            val retrofit = component.retrofitProvider.get() as Retrofit.Builder
            return retrofit.build().create(TpHomeService::class.java) as TpHomeService
        }

        // Reads provider 24 and asks it for the dao on every call. The dao goes through
        // Preconditions.checkNotNullFromProvides, and then that same instance is returned.
        @JvmStatic
        fun provideTestPrepUserDao(component: SingletonComponentImpl): TestPrepUserDao {
            val db = component.databaseProvider.get() as MedAceDatabase
            val dao = db.testPrepUserDao()
            // Throws NullPointerException if the database hands back a null dao, so null never
            // reaches callers that expect a non-null TestPrepUserDao.
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        /**
         * The TestPrep user dao binding under the name the view-model providers use.
         */
        @JvmStatic
        fun constructorInjectBindingForTestPrepUserDao(component: SingletonComponentImpl): TestPrepUserDao =
            provideTestPrepUserDao(component)

        /**
         * The auth endpoint the messaging service registers push tokens with.
         */
        @JvmStatic
        fun createServiceDependency(component: SingletonComponentImpl): AuthService =
            provideAuthService(component)
    }
}
