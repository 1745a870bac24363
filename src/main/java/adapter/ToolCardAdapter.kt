/*
 * Shows a fixed list of tool cards in a RecyclerView, one inflated ItemToolGridBinding per holder,
 * and passes the tapped card to the caller's onClick. The adapter never calls a notify method, so
 * later changes to the list only appear once something else refreshes the view.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemToolGridBinding
import com.galtario.freedom.tool.MineToolCard

/** 工具格子：图标 + 名称，点击回调所点的 [MineToolCard] */
class ToolCardAdapter(
    private val items: List<MineToolCard>,
    private val onClick: (MineToolCard) -> Unit,
) : RecyclerView.Adapter<ToolCardAdapter.CardHolder>() {

    class CardHolder(val binding: ItemToolGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(ItemToolGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = items[position]
        holder.binding.ivIcon.setImageResource(card.iconRes)
        holder.binding.tvTitle.text = card.title
        /**
         * The listener is set again on every bind because holders are reused; it captures this
         * position's card, so a recycled holder reports the card it now shows.
         */
        holder.binding.root.setOnClickListener { onClick(card) }
    }

    override fun getItemCount(): Int = items.size
}
