/*
 * Builds and refreshes the home screen's five-column grid. initView sets up the RecyclerView and
 * calls the onSetupGrid hook, then refreshGrid fills it; onResume calls refreshGrid again. Each
 * refresh reads business items from loadBusinessItems, feature gates 1 and 2 and the remote
 * "tool_box" flag to build a flat item list, and hands it to the adapter. A tap is routed by item
 * type to the onItemClicked hook, the tool card, a web page for an ad, or the tool list.
 * Subclasses supply data and click handling by overriding the three open hooks.
 */
package com.galtario.freedom.home

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galtario.freedom.R
import app.binding.HomeFragmentBinding
import com.galtario.freedom.tool.MineToolCard
import com.galtario.freedom.tool.ToolActivity
import com.galtario.freedom.tool.ToolWebActivity
import com.galtario.freedom.ui.FreedomBaseFragment
import com.galtario.kit.KitInitializer
import app.config.RemoteConfig
import app.feed.ItemAdapter
import grid.FeatureGate
import homegrid.HomeGridItem

/**
 * 首页 Fragment —— 基座版。
 *
 * 5 列网格，混排业务项、两个广告位（第 8 / 第 9 格）、工具盒项，末尾固定「更多」入口。
 * 基座没有业务数据，保留 [onSetupGrid] / [onItemClicked] / [loadBusinessItems] 三个
 * open hook，供子类注入数据与点击处理。
 */
open class HomeFragment : FreedomBaseFragment<HomeFragmentBinding>(HomeFragmentBinding::inflate) {

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * The click lambda dispatches on the sealed item type, so a new HomeGridItem subtype must get
     * a branch here; only TabItem taps reach the overridable onItemClicked.
     */
    private val gridAdapter = ItemAdapter { item ->
        when (item) {
            is HomeGridItem.TabItem -> onItemClicked(item)
            is HomeGridItem.Tool -> item.card.open(requireContext())
            is HomeGridItem.Ad -> ToolWebActivity.actionStart(
                requireContext(), item.url, item.title()
            )
            HomeGridItem.More -> ToolActivity.start(requireContext())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvHomeGrid.layoutManager = GridLayoutManager(requireContext(), 5)
        mBinding.rvHomeGrid.adapter = gridAdapter
        // 不用 DiffUtil，整表刷新，禁用 ItemAnimator
        mBinding.rvHomeGrid.itemAnimator = null
        // The hook runs before the first refreshGrid, so a subclass can prepare whatever
        // loadBusinessItems reads before the grid is first filled.
        onSetupGrid()
        refreshGrid()
    }

    /**
     * 网格初始化完成后的 hook，默认实现为空。
     */
    open fun onSetupGrid() {}

    /**
     * 处理业务项点击的 hook。基座默认空实现。
     */
    open fun onItemClicked(item: HomeGridItem.TabItem) {}

    override fun onResume() {
        super.onResume()
        // The grid is rebuilt on every resume, so changes to remote config, gates or business data
        // show up when the user returns to this page.
        refreshGrid()
    }

    /**
     * 基座固定为 `"首页"`。
     */
    override fun getTrackExtra(): String = "首页"

    /**
     * 网格要渲染的业务项：基座无业务数据，默认空集合。
     */
    open fun loadBusinessItems(): List<HomeGridItem.TabItem> = emptyList()

    /**
     * 重建网格数据并刷新适配器。
     *
     * 仅当业务项非空、任一广告位开启或工具盒开关（tool_box）开启时渲染网格，否则网格整体隐藏。
     * 前 9 格依次填充：广告位 1（精选推荐）开启时占第 8 格，广告位 2（热门活动）开启时占第 9 格，
     * 其余格先取业务项，再取工具盒项（按 [MineToolCard.orderedEnabledNonVideo] 顺序）；
     * 填不满的格位直接跳过。最后追加「更多」入口。
     */
    fun refreshGrid() {
        val business = loadBusinessItems()
        val hasBusiness = business.isNotEmpty()
        // The conditions short-circuit, so tool_box is read here only when there are no business
        // items and both ad gates are off.
        val showGrid = hasBusiness || FeatureGate.isOn(1) || FeatureGate.isOn(2) || run {
            val toolBoxOn = RemoteConfig.getBoolean("tool_box", false)
            if (KitInitializer.isDebug()) {
                Log.i("Config", "feature[tool_box] => $toolBoxOn")
            }
            toolBoxOn
        }
        val items: List<HomeGridItem> = if (!showGrid) emptyList() else run {
            val businessQueue = ArrayDeque(business)

            // 工具盒开关关闭时传空队列，网格里不出现工具项
            val showToolBox = RemoteConfig.getBoolean("tool_box", false)
            if (KitInitializer.isDebug()) {
                Log.i("Config", "feature[tool_box] => $showToolBox")
            }
            val toolQueue = ArrayDeque(
                if (showToolBox) MineToolCard.orderedEnabledNonVideo() else emptyList()
            )

            val list = ArrayList<HomeGridItem>(10)
            // Only slots 1 to 9 are filled, and More is appended after them, so the list holds at
            // most 10 items and the capacity of 10 matches.
            for (slot in 1 until 10) {
                when {
                    // The ad checks come before the queues, so an enabled ad claims its slot even
                    // while business or tool items remain.
                    slot == 8 && FeatureGate.isOn(1) -> {
                        val title = RemoteConfig.getString("home_grid_ad_1_title", "").ifBlank { "精选推荐" }
                        val url = RemoteConfig.getString("home_grid_ad_1_url", "").trim()
                        val iconUrl = RemoteConfig.getString("home_grid_ad_1_icon", "").trim()
                        list += HomeGridItem.Ad(1, R.mipmap.ic_cat_hot, title, url, iconUrl)
                    }
                    slot == 9 && FeatureGate.isOn(2) -> {
                        val title = RemoteConfig.getString("home_grid_ad_2_title", "").ifBlank { "热门活动" }
                        val url = RemoteConfig.getString("home_grid_ad_2_url", "").trim()
                        val iconUrl = RemoteConfig.getString("home_grid_ad_2_icon", "").trim()
                        list += HomeGridItem.Ad(2, R.mipmap.ic_cat_video, title, url, iconUrl)
                    }
                    businessQueue.isNotEmpty() -> list += businessQueue.removeFirst()
                    // Example: 3 business items, gate 1 on, gate 2 off, 2 tools. Slots 1–3 take
                    // business, 4–5 take tools, 6 and 7 stay empty, 8 takes the ad, 9 stays empty.
                    // The result is B1, B2, B3, T1, T2, Ad1, More. Empty slots are dropped, so the
                    // ad ends up at position 6, not 8.
                    toolQueue.isNotEmpty() -> list += HomeGridItem.Tool(toolQueue.removeFirst())
                    else -> { /* 业务+工具填不满则格位直接缺省，不留空 gap */ }
                }
            }
            // 最后一格：「更多」入口
            list += HomeGridItem.More
            list
        }

        // 网格为空时隐藏网格及其卡片容器
        val shouldShowGrid = items.isNotEmpty()
        mBinding.rvHomeGrid.visibility =
            if (shouldShowGrid) View.VISIBLE else View.GONE
        mBinding.cardHomeGrid.visibility =
            if (shouldShowGrid) View.VISIBLE else View.GONE

        // The full list is resubmitted each time. With the item animator removed in initView, the
        // whole grid redraws without item animations.
        gridAdapter.submit(items)
    }
}
