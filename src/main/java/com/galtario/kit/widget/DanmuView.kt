/*
 * Shows an endlessly scrolling horizontal strip of short texts in three rows. setData wraps a copy
 * of the strings in DanmuAdapter, which reports Int.MAX_VALUE items and maps each position back
 * onto the list modulo its size. A main-looper Handler drives the motion: each tick scrolls the
 * RecyclerView by the view width and reposts itself after delayMillis. The loop starts from
 * setData or from onResume of the bound lifecycle, and pending ticks are cleared on pause, on
 * detach and before each new setData starts one.
 */
package com.galtario.kit.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galtario.kit.R

class DanmuView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    companion object {
        /**
         * Zero, the value getIdentifier returns when no resource matches.
         */
        private const val DEFAULT_VALUE = 0
        /**
         * While the width is still 0 (not yet laid out) a tick skips scrolling but still
         * reschedules, so the loop keeps polling until the view has a size.
         */
        private fun repostScroll(view: DanmuView) {
            val recyclerView = view.recyclerView
            val width = view.width
            if (width > 0) {
                recyclerView.scrollBy(width, 0)
            }
            view.handler.postDelayed({ scrollAndRepost(view) }, view.delayMillis)
        }

        @JvmStatic
        fun scrollAndRepost(view: DanmuView) {
            repostScroll(view)
        }
    }

    private val recyclerView = RecyclerView(context)

    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 14L
    private val orientation  = 1
    /**
     * Read only when setData builds the adapter, so setItemLayout takes effect only on the next
     * setData.
     */
    private var itemLayoutRes: Int = R.layout.item_danmu
    private var onItemClick: ((content: String) -> Unit)? = null
    private var lifecycle: Lifecycle? = null
    private var adapter: DanmuAdapter? = null
    /**
     * Set by the first setData; onResume starts the loop only once data exists.
     */
    private var dataReady: Boolean = false

    init {
        addView(
                recyclerView,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
    }
    /** 绑定生命周期：恢复时启动滚动，暂停时停止 */
    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // A lifecycle that is already resumed replays onResume to the new observer, so with data
        // present the loop starts after the one-second delay.
        lifecycle.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached the observer is gone, so onResume no longer restarts the loop; only a new
        // bindLifecycle or setData can.
        lifecycle?.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
        lifecycle = null
        adapter = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (dataReady) {
            // 进入页面后延迟一秒启动滚动
            handler.postDelayed({ scrollAndRepost(this) }, 1000L)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        handler.removeCallbacksAndMessages(null)
    }

    fun setData(data: List<String>) {
        // Copied so later changes to the caller's list do not reach the adapter.
        val copy: MutableList<String> = ArrayList()
        copy.addAll(data)

        adapter = DanmuAdapter(copy, itemLayoutRes, onItemClick)
        recyclerView.adapter = adapter
        dataReady = true

        // Clears ticks from a previous loop before a new one is started.
        handler.removeCallbacksAndMessages(null)
        // Posting to the RecyclerView runs the first tick after it has had a chance to lay out.
        // Before the bound lifecycle is resumed, onResume starts the loop instead.
        val owner = lifecycle
        if (owner == null || owner.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            recyclerView.post {
                scrollAndRepost(this)
            }
        }
    }

    fun setItemLayout(layoutRes: Int) {
        itemLayoutRes = layoutRes
    }

    fun setOnItemClick(listener: ((content: String) -> Unit)) {
        this.onItemClick = listener
        // DanmuClickListener reads the callback at click time, so items already bound pick up the
        // new listener.
        adapter?.onItemClick = listener
    }

    /**
     * Holds the list index rather than the adapter position, since positions run far past the list
     * size.
     */
    private class DanmuClickListener(
        private val adapter: DanmuAdapter,
        private val baseIndex: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.onItemClick?.invoke(adapter.items[baseIndex])
        }
    }

    private class DanmuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = resolveContentView(itemView)

        companion object {
            private fun resolveContentView(itemView: View): TextView {
                // Lookup order is the kit's tvContent id, then an id named tvContent in the app
                // package, then the item root if it is itself a TextView; otherwise creating the
                // holder throws.
                itemView.findViewById<TextView>(R.id.tvContent)?.let { return it }

                val idByName = itemView.resources.getIdentifier(
                        "tvContent", "id", itemView.context.packageName
                )
                if (idByName != DEFAULT_VALUE) {
                    itemView.findViewById<TextView>(idByName)?.let { return it }
                }

                if (itemView is TextView) return itemView
                throw IllegalStateException("Danmu item layout must contain TextView id=tvContent")
            }
        }
    }

    class DanmuAdapter(
        val items: List<String>,
        private val itemLayoutRes: Int,
        var onItemClick: ((content: String) -> Unit)?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Effectively endless; onBindViewHolder wraps every position back onto items.
         */
        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(itemLayoutRes, parent, false)
            return DanmuViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as DanmuViewHolder
            // With an empty list the holder keeps its inflated text and gets no click listener,
            // and the modulo below is never reached.
            if (items.isEmpty()) return
            // Example: with five items, position 12 gives index 2.
            val baseIndex = position % items.size
            val content = items[baseIndex]
            vh.textView.text = content
            vh.itemView.setOnClickListener(DanmuClickListener(this, baseIndex))
        }
    }
}
