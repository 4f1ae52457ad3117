package us.zoom.feature.videoeffects.ui.avatar.customized

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's create-avatar screen
 * us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity (not served;
 * the real one edits a 3D model). The stand-in offers one button that saves the avatar (a new
 * customized one, or the customized one of the given type and index, unchanged), applies it with
 * the engine and closes the screen.
 */
class ZmCreateCustomized3DAvatarActivity : ZMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(EXTRA_TYPE, -1)
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        layout.addView(TextView(this).apply {
            text = getString(R.string.zm_video_effects_create_avatar_title)
            gravity = Gravity.CENTER
        })
        layout.addView(Button(this).apply {
            id = R.id.zm_create_avatar_save
            text = getString(R.string.zm_video_effects_create_avatar_save)
            setOnClickListener {
                val useCase = ZmVideoEffectsServiceImpl.instance.videoEffectsDiContainer.avatarUseCase
                val edited = useCase.items.firstOrNull { it.isCustomized && it.type == type && it.index == index }
                val saved = edited ?: useCase.addCustomizedAvatar(getString(R.string.zm_video_effects_create_avatar_title))
                if (saved != null) {
                    useCase.selectItem(saved)
                }
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TYPE, type).putExtra(EXTRA_INDEX, index))
                finish()
            }
        })
        setContentView(layout)
    }

    companion object {
        const val EXTRA_TYPE = "avatar_type"
        const val EXTRA_INDEX = "avatar_index"

        /** Opens the screen for the avatar of that type and index, or for a new one (-1, -1). */
        @JvmStatic
        fun start(context: Context, type: Int, index: Int) {
            val intent = Intent(context, ZmCreateCustomized3DAvatarActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_INDEX, index)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
