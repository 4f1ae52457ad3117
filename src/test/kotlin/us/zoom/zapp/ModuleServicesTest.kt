package us.zoom.zapp

import android.content.Intent
import android.content.res.Resources
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener
import us.zoom.core.model.ZmMainboardType
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.zapp.IZmZappService
import us.zoom.module.data.types.ZappProcessType
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.ZappRegistry
import us.zoom.proguard.ZappStartArguments
import us.zoom.signin.SignInModule
import us.zoom.signin.ZmSignInServiceImpl
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.ipc.aidl.ZappInfoService
import us.zoom.zapp.module.SdkZappModule

/**
 * The sign-in and Zoom Apps modules as the SDK's start-up makes them: the services registered with
 * ServiceLocator, looked up by interface, each creating its module once for the app shell.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ModuleServicesTest {
    private lateinit var app: AppHarness
    private val locator = ServiceLocator.getInstance()

    /** The main module's service as far as Zoom Apps asks it: the Zoom Apps entry is shown. */
    private val mainService = object : IMainService {
        override fun getModuleName() = "main"
        override fun isShowZappEntry() = true
        override fun makeErrorMessage(res: Resources) = ""
        override fun CommonEmojiHelper_formatImgEmojiSize(textSize: Float, text: CharSequence, force: Boolean) = text
        override fun CommonEmojiHelper_addListener(listener: IEmojiPackageInstallListener) {}
        override fun CommonEmojiHelper_removeListener(listener: IEmojiPackageInstallListener) {}
    }

    @Before
    fun setUp() {
        app = AppHarness()
        locator.registerService(IZmSignService::class.java, ZmSignInServiceImpl())
        locator.registerService(IZmZappService::class.java, ZmZappServiceImpl())
        locator.registerService(IMainService::class.java, mainService)
    }

    @After
    fun tearDown() {
        listOf(IZmSignService::class.java, IZmZappService::class.java, IMainService::class.java).forEach { locator.unregisterService(it) }
        app.stop()
    }

    @Test
    fun servicesCreateTheirModulesOnceAndZappFollowsTheFeatureSwitch() {
        val sign = locator.getService(IZmSignService::class.java)!!
        val signModule = sign.createModule(ZmMainboardType.zSdkApp)
        assertTrue(signModule is SignInModule)
        assertEquals("ZmSignInServiceImpl", signModule.name)
        assertEquals(ZmMainboardType.zSdkApp, signModule.mainboardType)
        assertSame(signModule, sign.createModule(ZmMainboardType.zVideoApp))

        val zapp = locator.getService(IZmZappService::class.java)!!
        val zappModule = zapp.createModule(ZmMainboardType.zSdkApp) as SdkZappModule
        assertSame(zappModule, zapp.baseModule)
        assertSame(zappModule, zapp.createModule(ZmMainboardType.zVideoApp))

        zapp.onToggleZappFeature(1)
        assertTrue(zappModule.isInitialized && zappModule.isFeatureEnabled)
        zapp.onToggleZappFeature(0)
        assertTrue(!zappModule.isInitialized && !zappModule.isFeatureEnabled)

        val args = zapp.getZappOpenSpecificAppArguments(ZappProcessType.PROCESS_PT, "app-1", "Quiz")
            .getParcelable<ZappStartArguments>("ZAPP_START_ARGUMENTS")!!
        assertEquals(ZappStartPageType.INVITED_APP_PAGE, args.pageType)
        assertEquals("app-1", args.appId)

        // The Zoom Apps info service hands every client the one registry binder.
        val service = Robolectric.buildService(ZappInfoService::class.java).create().get()
        assertSame(ZappRegistry.instance, service.onBind(Intent()))
    }
}
