package com.galtario.freedom.tool.copy

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityHistoryTodayBinding
import app.binding.HistoryTodayBinding
import app.capture.ActionClickListener
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.freedom.tool.ToolWebActivity
import history.HistoryEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 历史上的今天：后端返回当天日期与事件列表，点有链接的事件打开网页。 */
class HistoryTodayActivity : ToolBaseActivity<ActivityHistoryTodayBinding>(ActivityHistoryTodayBinding::inflate) {

    private var loadJob: Job? = null
    private val adapter = EventAdapter()

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.btnRefresh.setOnClickListener(ActionClickListener(this, 4))
    }

    override fun initListener() {
        loadContent()
    }

    fun loadContent() {
        loadJob?.cancel()
        mBinding.loading.visibility = View.VISIBLE
        mBinding.tvEmpty.visibility = View.GONE
        loadJob = lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { CopyApi.fetchHistory() }
                mBinding.tvDate.text = "${result.month}月${result.day}日"
                adapter.setItems(result.events)
                mBinding.tvEmpty.visibility = if (result.events.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                adapter.setItems(emptyList())
                mBinding.tvEmpty.visibility = View.VISIBLE
            } finally {
                if (isActive) mBinding.loading.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    private inner class EventAdapter : RecyclerView.Adapter<EventAdapter.Holder>() {
        private val items = ArrayList<HistoryEvent>()

        inner class Holder(val binding: HistoryTodayBinding) : RecyclerView.ViewHolder(binding.root)

        fun setItems(list: List<HistoryEvent>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(HistoryTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val event = items[position]
            holder.binding.year.text = "${event.year}年"
            holder.binding.type.text = event.type
            holder.binding.title.text = event.title
            if (event.link.isNotBlank()) {
                holder.binding.root.setOnClickListener {
                    ToolWebActivity.actionStart(this@HistoryTodayActivity, event.link, event.title)
                }
            } else {
                holder.binding.root.setOnClickListener(null)
            }
        }
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, HistoryTodayActivity::class.java))
        }
    }
}
