/*
 * Shows hot-list entries as RecyclerView rows with rank, title, heat text and an optional label.
 * setItems replaces the whole list and redraws it. onBindViewHolder colours the rank and label by
 * their values and passes row taps to the onItemClick callback given by the caller.
 */
package app.hotlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DouyinHotItemBinding
import com.galtario.freedom.R

class HotListAdapter(
    val onItemClick: (HotListItem) -> Unit
) : RecyclerView.Adapter<HotListAdapter.HotListHolder>() {

    /**
     * The list is public and mutable, but only setItems also notifies the view after changing it.
     */
    val items = ArrayList<HotListItem>()

    fun setItems(newItems: List<HotListItem>) {
        items.clear()
        items.addAll(newItems)
        // This is a full refresh with no diffing, so every visible row rebinds even if it did not
        // change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotListHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DouyinHotItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HotListHolder(binding)
    }

    override fun onBindViewHolder(holder: HotListHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvRank.text = item.displayRank.toString()
        // Ranks 1, 2 and 3 each get their own colour, and any other rank, including 0, gets one
        // shared default.
        binding.tvRank.setTextColor(
            when (item.displayRank) {
                1 -> Color.parseColor("#FE2C55")
                2 -> Color.parseColor("#FF6A3D")
                3 -> Color.parseColor("#FAAD14")
                else -> Color.parseColor("#B0B0B0")
            }
        )

        binding.tvTitle.text = item.title
        binding.tvHot.text = "热度 ${item.hotText}"

        // Trimming first means a label made only of spaces counts as empty and the label view is
        // hidden.
        val label = item.label.trim()
        if (label.isEmpty()) {
            binding.tvLabel.visibility = View.GONE
        } else {
            // Visibility is set in both branches because holders are recycled, so a row that hid
            // its label must show it again when rebound.
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = label
            // Labels match exactly after trimming, and any label not listed falls to the else
            // branch.
            when (label) {
                "爆", "沸", "热" -> {
                    binding.tvLabel.setBackgroundResource(R.drawable.bg_hot_label_re)
                    binding.tvLabel.setTextColor(Color.parseColor("#FE2C55"))
                }
                "重磅" -> {
                    binding.tvLabel.setBackgroundResource(R.drawable.bg_hot_label_re)
                    binding.tvLabel.setTextColor(Color.parseColor("#D4380D"))
                }
                "新" -> {
                    binding.tvLabel.setBackgroundResource(R.drawable.bg_hot_label_xin)
                    binding.tvLabel.setTextColor(Color.parseColor("#FA8C16"))
                }
                else -> {
                    binding.tvLabel.setBackgroundResource(R.drawable.bg_hot_label_xin)
                    binding.tvLabel.setTextColor(Color.parseColor("#666666"))
                }
            }
        }

        // A new listener is set on every bind and captures this position's item, so a recycled
        // view never reports the item it showed before.
        binding.rootView.setOnClickListener {
            onItemClick(item)
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views directly.
     */
    inner class HotListHolder(
        val binding: DouyinHotItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)
}
