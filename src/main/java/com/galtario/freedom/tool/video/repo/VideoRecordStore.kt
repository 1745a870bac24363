/*
 * Stores video watch history and favorites as Gson-encoded JSON lists under two MMKV keys, newest
 * entry first. recordWatch and setFavorite each load a whole list, change it in memory and write
 * the whole list back. The favorite flag lives in both lists: setFavorite writes to both, and
 * loadHistoryWithFavorites merges them when history is read.
 */
package com.galtario.freedom.tool.video.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.video.VideoRecord
import app.common.MmkvHolder

object VideoRecordStore {
    private const val KEY_FAVORITES = "video_favorites"
    private const val KEY_HISTORY = "video_watch_history"
    private val gson = Gson()
    private val listType = object : TypeToken<MutableList<VideoRecord>>() {}.type

    /**
     * Returns an empty mutable list when MMKV is null, the key is absent or blank, or the JSON
     * fails to parse, so callers can always modify the result.
     */
    fun loadList(key: String): MutableList<VideoRecord> {
        val json = MmkvHolder.mmkv?.decodeString(key, "") ?: ""
        return if (json.isBlank()) {
            mutableListOf()
        } else {
            runCatching { gson.fromJson<MutableList<VideoRecord>>(json, listType) }
                .getOrNull() ?: mutableListOf()
        }
    }

    /**
     * Moves url to the front with the current time and keeps its favorite flag if either the old
     * history entry or the favorites list has it. For example, a new url added to a 200-entry
     * history makes 201 entries, and the oldest tail entry is then dropped.
     */
    fun recordWatch(url: String) {
        if (url.isBlank()) return
        val list = loadList(KEY_HISTORY)
        val oldFav = list.firstOrNull { it.url == url }?.favorite == true
        val fav = oldFav || isFavorite(url)
        list.removeAll { it.url == url }
        list.add(0, VideoRecord(url = url, favorite = fav, time = System.currentTimeMillis()))
        while (list.size > 200) list.removeAt(list.lastIndex)
        MmkvHolder.mmkv?.encode(KEY_HISTORY, gson.toJson(list))
    }

    /**
     * A url already in history is updated in place. An unknown url is added to the front only when
     * favorite is true. Favorites are then rebuilt so the url appears at most once, at the front
     * if favorite is true.
     */
    fun setFavorite(url: String, favorite: Boolean) {
        if (url.isBlank()) return
        val history = loadList(KEY_HISTORY)
        val idx = history.indexOfFirst { it.url == url }
        if (idx >= 0) {
            history[idx].favorite = favorite
            history[idx].time = System.currentTimeMillis()
        } else if (favorite) {
            history.add(0, VideoRecord(url = url, favorite = true, time = System.currentTimeMillis()))
        }
        MmkvHolder.mmkv?.encode(KEY_HISTORY, gson.toJson(history))

        val favorites = loadList(KEY_FAVORITES)
        favorites.removeAll { it.url == url }
        if (favorite) {
            favorites.add(0, VideoRecord(url = url, favorite = true, time = System.currentTimeMillis()))
        }
        MmkvHolder.mmkv?.encode(KEY_FAVORITES, gson.toJson(favorites))
    }

    fun isFavorite(url: String): Boolean {
        return loadList(KEY_FAVORITES).any { it.url == url }
    }

    /**
     * Builds new VideoRecord objects rather than returning the stored ones, and marks an entry as
     * favorite if either list says so.
     */
    fun loadHistoryWithFavorites(): ArrayList<VideoRecord> {
        val favorites = loadList(KEY_FAVORITES).associateBy { it.url }
        val history = loadList(KEY_HISTORY)
        val out = ArrayList<VideoRecord>(history.size)
        history.forEach { item ->
            out.add(VideoRecord(item.url, item.id, favorites.containsKey(item.url) || item.favorite, item.time, item.extra))
        }
        return out
    }
}
