/*
 * Binds home grid items to views, each with a title and an icon. An icon is loaded from a remote
 * URL when the item has one, and from a local resource otherwise. The list is only replaced
 * through submit, which redraws every row. Each row's click is passed to a multi-purpose listener
 * along with this adapter and its item.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeGridItemBinding
import app.capture.MultiPurposeClickListener
import homegrid.HomeGridItem
import com.bumptech.glide.Glide

class ItemAdapter(val onItemClick: (HomeGridItem) -> Unit) :
    RecyclerView.Adapter<ItemAdapter.ItemHolder>() {
    inner class ItemHolder(val binding: HomeGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<HomeGridItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(HomeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title()
        /**
         * Only Remote items carry a URL, so every other item type gets an empty string and takes
         * the local-resource branch.
         */
        val url = (item as? HomeGridItem.Remote)?.imageUrl.orEmpty()
        val fallback = item.iconRes()
        if (url.isNotBlank()) {
            // The resource doubles as placeholder and error image, so a slow or failed download
            // still shows an icon.
            Glide.with(holder.binding.ivIcon)
                .asDrawable()
                .load(url)
                .placeholder(fallback)
                .error(fallback)
                .centerCrop()
                .into(holder.binding.ivIcon)
        } else {
            // Cancels any Glide load still pending on this recycled view, so an earlier item's
            // image cannot land over the fallback.
            Glide.with(holder.binding.ivIcon).clear(holder.binding.ivIcon)
            holder.binding.ivIcon.setImageResource(fallback)
        }
        holder.binding.root.setOnClickListener(MultiPurposeClickListener(2, this, item))
    }

    override fun getItemCount(): Int = items.size

    /** 整表替换并刷新（不做差分）。 */
    fun submit(list: List<HomeGridItem>) {
        // Copies the list rather than keeping the caller's reference, so later changes to that
        // list do not touch the adapter's contents.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
