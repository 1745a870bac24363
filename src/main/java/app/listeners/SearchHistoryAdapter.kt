package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemSearchHistoryBinding

/** 搜索历史网格的适配器，点击条目回调关键词。 */
class SearchHistoryAdapter(private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {

    val items: MutableList<String> = ArrayList()

    class Holder(val binding: ItemSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val keyword = items[position]
        holder.binding.root.text = keyword
        holder.binding.root.setOnClickListener { onClick(keyword) }
    }

    override fun getItemCount(): Int = items.size
}
