/*
 * Opens the video-effects activity with camera access granted and, for each tab page in turn,
 * clicks a tile by its label, then checks both the tile's selected state and the item the engine's
 * matching use case now holds. openPage selects a tab and returns that page's list; tile looks up
 * a row by the text of its first child; choose clicks a tile and looks it up again afterwards.
 * Page 0 maps to vbUseCase, 1 to vfUseCase and 2 to avatarUseCase. The avatar part also follows
 * the "+" tile into the create-avatar activity and back, and then checks that a long-press sheet
 * survives recreation.
 */
package us.zoom.feature.videoeffects.ui

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity
import us.zoom.videomeetings.R

/**
 * The video-effects screen as the SDK opens it: a tile chosen on each page (and an avatar made on the
 * create-avatar screen) reaches the engine and shows selected.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ZmVideoEffectsActivityTest {
    private lateinit var app: AppHarness
    private lateinit var controller: ActivityController<ZmVideoEffectsActivity>

    @Before
    fun setUp() {
        app = AppHarness()
        // Camera access is granted on the application before the activity is built, so it is
        // already in place when the screen is created.
        shadowOf(app.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        controller = Robolectric.buildActivity(ZmVideoEffectsActivity::class.java).setup()
        // Lets work the screen posted during setup run before any tab is touched.
        app.idle(300)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        app.stop()
    }

    /**
     * Looks up the page fragment by the tag "f" followed by its position, after idling 500 ms so
     * the page is attached. The page's root view must itself be the RecyclerView, or the cast
     * throws.
     */
    private fun openPage(position: Int): RecyclerView {
        val activity = controller.get()
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(position)!!.select()
        app.idle(500)
        val page = activity.supportFragmentManager.findFragmentByTag("f$position")!!
        return page.requireView() as RecyclerView
    }

    /**
     * Only scans children currently laid out, not every adapter item, so a tile outside the
     * visible rows is reported as missing. Each child must be a ViewGroup whose first child is the
     * label's TextView.
     */
    private fun tile(list: RecyclerView, label: String): View {
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i) as ViewGroup
            if ((child.getChildAt(0) as TextView).text == label) return child
        }
        throw AssertionError("no tile $label")
    }

    /**
     * After the click, the page is looked up again, so the returned view carries the state bound
     * after the selection rather than a possibly rebound old row.
     */
    private fun choose(position: Int, label: String): View {
        tile(openPage(position), label).performClick()
        app.idle(300)
        return tile(openPage(position), label)
    }

    @Test
    fun choosingOnEachPageReachesTheEngineAndShowsSelected() {
        // This one container is read for all three pages' use cases, which lets each choice be
        // checked at the engine as well as on screen.
        val engine = ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer
        val featureOn = controller.get().findViewById<CheckBox>(R.id.featureCheckBox)!!

        assertTrue(choose(0, "Picture 1").isSelected)
        assertEquals("image_1", engine.vbUseCase.selectedItem.id)
        // Choosing a picture moves the selection away from "None" and turns the feature checkbox
        // on.
        assertFalse(tile(openPage(0), "None").isSelected)
        assertTrue(featureOn.isChecked)

        assertTrue(choose(1, "Warm").isSelected)
        assertEquals("Warm", engine.vfUseCase.selectedItem.label)
        assertTrue(featureOn.isChecked)

        assertTrue(choose(2, "Fox").isSelected)
        assertEquals("Fox", engine.avatarUseCase.selectedItem.label)
        assertTrue(featureOn.isChecked)

        // The add tile opens the create-avatar screen; the avatar saved there is applied and shown.
        tile(openPage(2), "+").performClick()
        app.idle(300)
        // The "+" click only starts an intent; the test builds the create-avatar activity from
        // that intent itself and presses save there.
        val create = shadowOf(app.context as android.app.Application).nextStartedActivity
        Robolectric.buildActivity(ZmCreateCustomized3DAvatarActivity::class.java, create).setup()
            .get().findViewById<View>(R.id.zm_create_avatar_save)!!.performClick()
        app.idle(300)
        // The saved avatar becomes the selected item, flagged as customized, and the "Fox" tile
        // loses its selection.
        assertTrue(engine.avatarUseCase.selectedItem.isCustomized)
        assertTrue(tile(openPage(2), "My avatar").isSelected)
        assertFalse(tile(openPage(2), "Fox").isSelected)

        // A long press on the made avatar opens its actions sheet, which keeps them when the
        // screen is turned.
        tile(openPage(2), "My avatar").performLongClick()
        app.idle(300)
        // recreate() rebuilds the activity as a configuration change does; the sheet must then
        // still be found by its tag, with its compose slot present.
        controller.recreate()
        app.idle(300)
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("Zm3DAvatarBottomSheet")!!
        assertNotNull(sheet.view?.findViewById<View>(R.id.composeSlot))
    }
}
