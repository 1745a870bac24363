/*
 * Shows one board's hot list. The board name arrives as the "board" extra and is resolved to a
 * HotBoard, which drives a fetch through HotBoardApi in a coroutine on the main dispatcher.
 * initData must run before initListener, because loading reads the board and adapter that initData
 * sets. Tapping an item opens its URL in ToolWebActivity, or shows a toast when the URL is blank.
 * A nested decoration draws divider lines between rows.
 */
package com.galtario.freedom.tool.hot

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HotListBinding
import app.capture.FloatMenuClickListener
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.freedom.tool.ToolWebActivity
import com.galtario.kit.ext.CoroutineViewUtils
import app.hotlist.HotListAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HotListActivity : ToolBaseActivity<HotListBinding>(HotListBinding::inflate) {
    // Scope on the main dispatcher, cancelled in onDestroy
    private val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null
    private lateinit var board: HotBoard
    private lateinit var adapter: HotListAdapter

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or unknown extra falls back to DOUYIN through fromName.
        board = HotBoard.fromName(intent.getStringExtra("board"))
        binding.titleBar.setText(board.label)

        adapter = HotListAdapter { item ->
            if (item.url.isBlank()) {
                Toast.makeText(this, "链接为空", Toast.LENGTH_SHORT).show()
            } else {
                ToolWebActivity.actionStart(this, item.url, item.title)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ListDividerDecoration())
    }

    override fun initView() {
        binding.btnRefresh.setOnClickListener(FloatMenuClickListener(this, 8))
    }

    override fun initListener() {
        // The first load is not a refresh, so it is skipped if a load is already running.
        loadData(false)
    }

    fun loadData(isRefresh: Boolean) {
        // A non-refresh call made while a load runs is ignored. A refresh cancels the running load
        // and starts a new one.
        if (loadJob?.isActive == true && !isRefresh) return
        loadJob?.cancel()
        binding.loading.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        loadJob = scope.launch {
            try {
                val payload = HotBoardApi.fetch(board)
                // An empty list is treated as a failure: it shows the empty view, a placeholder
                // time and a toast.
                if (payload.list.isEmpty()) {
                    adapter.setItems(emptyList())
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.tvUpdateTime.text = "更新时间 --"
                    Toast.makeText(this@HotListActivity, "热榜加载失败", Toast.LENGTH_SHORT).show()
                } else {
                    adapter.setItems(payload.list)
                    binding.tvUpdateTime.text = "更新时间 ${payload.updateTime}"
                    binding.tvEmpty.visibility = View.GONE
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                adapter.setItems(emptyList())
                binding.tvEmpty.visibility = View.VISIBLE
                Toast.makeText(this@HotListActivity, "网络异常: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Only a job that is still active hides the spinner. A load cancelled by a refresh
                // therefore leaves the spinner to the newer load that replaced it.
                if (isActive) binding.loading.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Cancels the running load before the scope, so no result is applied to views after
        // destroy.
        loadJob?.cancel()
        CoroutineViewUtils.cancelScope(scope)
        super.onDestroy()
    }

    class ListDividerDecoration : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply {
            color = Color.parseColor("#F0F0F0")
            strokeWidth = 1f
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Lines start 58 pixels in from the left padding and run to the right padding edge.
            val startX = parent.paddingLeft + 58
            val endX = parent.width - parent.paddingRight
            // Stops one short of the last attached child, so no line is drawn under the bottom
            // visible row.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val y = child.bottom.toFloat()
                c.drawLine(startX.toFloat(), y, endX.toFloat(), y, paint)
            }
        }
    }

    companion object {
        fun actionStart(context: Context, board: HotBoard) {
            // The enum name is passed here and read back by fromName in initData.
            val starter = Intent(context, HotListActivity::class.java).putExtra("board", board.name)
            context.startActivity(starter)
        }
    }
}
