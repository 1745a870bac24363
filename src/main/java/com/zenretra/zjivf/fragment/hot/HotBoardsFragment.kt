/*
 * Shows a row of hot-list tabs, one for each board whose feature flag is on, above a list of
 * entries for the selected board. refreshTabs rebuilds the tabs in initView and again in every
 * onResume, keeps the current board if it is still listed, and passes the chosen board to
 * selectBoard. selectBoard restyles the tabs, then either shows the cached list or starts a fetch
 * in the view's lifecycle scope. boardCache and selectedBoard are shared between that fetch and
 * later taps, so a fetch only shows its result if its board is still selected. Tapping an entry
 * opens its url, or else saves and searches its keyword.
 */
package com.zenretra.zjivf.fragment.hot

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenretra.zjivf.browser.BrowserWebActivity
import app.binding2.FragmentHotBoardsBinding
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotBoardApi
import com.galtario.freedom.ui.FreedomBaseFragment
import com.youmin.xunjiebrowser.R
import app.device.DeviceEnvironment
import app.listeners.SearchHistory
import app.hotlist.HotListAdapter
import app.hotlist.HotListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** 多热榜 Tab。 */
class HotBoardsFragment : FreedomBaseFragment<FragmentHotBoardsBinding>(
    FragmentHotBoardsBinding::inflate,
) {

    private lateinit var hotListAdapter: HotListAdapter
    private var selectedBoard: HotBoard? = null
    /**
     * Holds only successful results, already filtered. It lives as long as the fragment, so a
     * board fetched once is not fetched again when onResume rebuilds the tabs.
     */
    private val boardCache = mutableMapOf<HotBoard, List<HotListItem>>()
    private val tabViews = mutableMapOf<HotBoard, TextView>()
    /**
     * At most one fetch is running; a new fetch cancels it.
     */
    private var loadJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        hotListAdapter = HotListAdapter(
            onItemClick = { item ->
                when {
                    // A url wins over a keyword. An item with both blank does nothing on tap.
                    item.url.isNotBlank() -> BrowserWebActivity.start(
                        requireContext(),
                        url = item.url,
                    )
                    item.keyword.isNotBlank() -> {
                        SearchHistory.saveKeyword(item.keyword)
                        BrowserWebActivity.start(requireContext(), keyword = item.keyword)
                    }
                }
            },
        )
        binding.recyclerHot.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerHot.adapter = hotListAdapter
        // Runs after the adapter is assigned, because refreshTabs may call setItems on it.
        refreshTabs()
    }

    fun getPageTrackName(): String = getString(R.string.tab_hot_boards)

    override fun getTrackExtra(): String? = getPageTrackName()

    private fun refreshTabs() {
        // The order of these checks sets the tab order.
        val boards = buildList {
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_baidu")) {
                add(HotBoard.BAIDU)
            }
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_douyin")) {
                add(HotBoard.DOUYIN)
            }
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_weibo")) {
                add(HotBoard.WEIBO)
            }
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_zhihu")) {
                add(HotBoard.ZHIHU)
            }
        }
        // Tabs are rebuilt from scratch, so a board whose flag was turned off loses its tab.
        // tabViews is cleared with them, so selectBoard only styles views that are on screen.
        binding.layoutBoardTabs.removeAllViews()
        tabViews.clear()
        if (boards.isEmpty()) {
            selectedBoard = null
            hotListAdapter.setItems(emptyList())
            binding.tvEmpty.visibility = View.VISIBLE
            binding.hotLoading.visibility = View.GONE
            return
        }
        binding.tvEmpty.visibility = View.GONE
        // Sizes are written in dp and converted to pixels. For example, 12 dp at density 2.75
        // gives 33 px.
        val density = resources.displayMetrics.density
        boards.forEachIndexed { index, board ->
            val tab = TextView(requireContext()).apply {
                text = board.label
                textSize = 15f
                setPadding(
                    (12 * density).toInt(),
                    (8 * density).toInt(),
                    (12 * density).toInt(),
                    (8 * density).toInt(),
                )
                gravity = Gravity.CENTER
                setOnClickListener { selectBoard(board) }
            }
            // Only tabs after the first get the 8 dp start margin, so the gap falls between tabs.
            if (index > 0) {
                binding.layoutBoardTabs.addView(
                    tab,
                    android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        marginStart = (8 * density).toInt()
                    },
                )
            } else {
                binding.layoutBoardTabs.addView(tab)
            }
            tabViews[board] = tab
        }
        // Keeps the earlier choice across onResume while its flag is still on. Otherwise it falls
        // back to the first board: if Douyin was selected and is now disabled, the first enabled
        // board is chosen.
        val target = selectedBoard?.takeIf { it in boards } ?: boards.first()
        selectBoard(target)
    }

    internal fun selectBoard(board: HotBoard) {
        selectedBoard = board
        val primary = ContextCompat.getColor(requireContext(), R.color.primary_color)
        tabViews.forEach { (b, tv) ->
            val active = b == selectedBoard
            tv.setTextColor(if (active) primary else 0xFF999999.toInt())
            tv.setTypeface(null, if (active) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }
        // A cached board is shown at once, with no request. Any running fetch for another board
        // still finishes, but only fills the cache.
        boardCache[board]?.let { cached ->
            hotListAdapter.setItems(cached)
            binding.hotLoading.visibility = View.GONE
            binding.tvEmpty.visibility = if (cached.isEmpty()) View.VISIBLE else View.GONE
            return
        }
        loadJob?.cancel()
        binding.hotLoading.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        // Uses the view lifecycle scope, so destroying the view cancels the fetch.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = HotBoardApi.fetch(board)
                // The fragment may have lost its view while the request was running.
                if (!isAdded || view == null) return@launch
                // Entries with a blank keyword are dropped before caching, even if they have a
                // url.
                val items = result.list.filter { it.keyword.isNotBlank() }
                boardCache[board] = items
                // If another tab was picked during the request, the result is only cached.
                if (selectedBoard == board) {
                    hotListAdapter.setItems(items)
                    binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
            } catch (e: CancellationException) {
                // A fetch cancelled for a newer one leaves the list to that one.
                throw e
            } catch (e: Exception) {
                // A failed load is not cached, so the board is fetched again next time.
                if (!isAdded || view == null) return@launch
                if (selectedBoard == board) {
                    hotListAdapter.setItems(emptyList())
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            } finally {
                // Runs on success and failure; a fetch cancelled for a newer one leaves the spinner
                // to that one.
                if (isActive && isAdded && view != null) {
                    binding.hotLoading.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display this repeats the call made in initView. If the first fetch is still
        // running, the second selectBoard cancels it and starts another one.
        refreshTabs()
    }

    companion object {
        fun newInstance(): HotBoardsFragment = HotBoardsFragment()
    }
}
