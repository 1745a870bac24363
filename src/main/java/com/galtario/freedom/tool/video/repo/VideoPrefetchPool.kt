/*
 * Keeps a per-source queue of up to capacity videos from VideoApi, skipping urls already seen and
 * preloading each queued url in SharedPlayerCache. One mutex guards all queue and history state,
 * and both public calls refill while holding it. A refill stops after four fetches, on a fetch
 * error, on an empty page, or after three straight pages that add nothing. The last two cases set
 * exhausted, and nothing here clears it.
 */
package com.galtario.freedom.tool.video.repo

import com.galtario.freedom.tool.video.model.VideoSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import player.SharedPlayerCache
import video.VideoItem
import java.util.ArrayDeque
import java.util.LinkedHashSet

/**
 * 预取队列（按数据源）
 */
class VideoPrefetchPool(
    private val source: VideoSource = VideoSource.DOUYIN,
    private val capacity: Int = 3,
) {
    private val mutex = Mutex()
    private val queue = ArrayDeque<VideoItem>()
    private val seenUrls = LinkedHashSet<String>()
    private val seenIds = LinkedHashSet<String>()
    private var exhausted = false
    private var emptyRounds = 0

    /** 加锁补充队列，尽量填到 capacity 条（不足则触发拉取） */
    suspend fun ensureReady() {
        mutex.withLock { refillLocked() }
    }

    private suspend fun refillLocked() {
        var attempts = 0
        // Post-increment lets attempts 0 through 3 pass, so one refill makes at most four fetches.
        while (queue.size < capacity && !exhausted && attempts++ < 4) {
            // Always asks for page 1 and relies on the excluded seen ids to get fresh items.
            val exclude = seenIds.toList().distinct()
            val fetched = try {
                VideoApi.fetchPage(source, 1, 10, exclude)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                break
            }

            // An empty page marks the pool exhausted permanently; a failed fetch ends this
            // refill only.
            if (fetched.isEmpty()) {
                exhausted = true
                break
            }
            var added = 0
            for (item in fetched) {
                // Dedupes by url, and an id is recorded only when its url is new.
                if (seenUrls.add(item.url)) {
                    seenIds.add(item.id)
                    // 只保留最近 400 条记录，先淘汰最早加入的
                    while (seenUrls.size > 400) {
                        // A LinkedHashSet iterates in insertion order, so its first element is the
                        // oldest entry.
                        val oldest = seenUrls.firstOrNull() ?: break
                        seenUrls.remove(oldest)
                    }
                    while (seenIds.size > 400) {
                        val oldest = seenIds.firstOrNull() ?: break
                        seenIds.remove(oldest)
                    }
                    queue.addLast(item)
                    SharedPlayerCache.preload(item.url)
                    added++
                }
            }
            // emptyRounds carries over between calls, so three successive duplicate-only pages set
            // exhausted even across separate refills.
            if (added == 0) {
                emptyRounds++
                if (emptyRounds >= 3) {
                    exhausted = true
                    break
                }
            } else {
                emptyRounds = 0
            }
        }
    }

    /** 取出下一条可播放视频，取出后再补充队列；队空且本轮拉不到则返回 null */
    suspend fun takeNext(): VideoItem? = mutex.withLock {
        // Refilling before the poll fills an empty queue, and refilling after it tops the queue
        // back up to capacity. next is null only when the queue is still empty.
        refillLocked()
        val next = queue.pollFirst()
        refillLocked()
        next
    }
}
