package com.zentatra.medace.ui.peltetix.basicscience

import app.listener.IndexedObjectListener

/**
 * Click on a playlist of the library: hands the playlist (its name is the row's item; the row's
 * position is its id) to [onPlaylistClick].
 */
class PelteTixItemClickListener(private val onPlaylistClick: (Playlist) -> Unit) : IndexedObjectListener {

    data class Playlist(val playListName: String, val playListDescription: String, val playListId: String)

    override fun onItemClick(position: Int, item: Any) {
        onPlaylistClick(Playlist(item.toString(), "", position.toString()))
    }
}
