package app.prinovex

import com.zentatra.medace.ui.common.component.PlayerScreenMotionLayout

/**
 * Shows the topic player expanded (the motion scene's start, @id/expanded, in
 * xml/learn_topic_player_scene), as a tap on a video does.
 */
fun PlayerScreenMotionLayout.A() = transitionToStart()
