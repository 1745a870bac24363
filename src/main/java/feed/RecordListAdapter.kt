package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoRecordItemBinding
import app.capture.BindingClickListener
import app.capture.MultiPurposeClickListener
import app.video.VideoRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.galtario.freedom.R

/**
 * 观看记录 / 收藏的两列网格：缩略图取视频第一秒的画面，收藏页的心形可点击取消收藏，点整格播放。
 */
class RecordListAdapter(
    val isFavoritePage: Boolean,
    onFavoriteRemove: ((VideoRecord, Int) -> Unit)?,
    onPlay: (VideoRecord) -> Unit,
) : RecyclerView.Adapter<RecordListAdapter.RecordHolder>() {

    val items: MutableList<VideoRecord> = ArrayList()

    /** 收藏页点心形：取消收藏（记录, 位置）。 */
    var onItemClick: ((VideoRecord, Int) -> Unit)? = onFavoriteRemove

    /** 点整格：从该记录开始播放。 */
    var onRecordSelected: ((VideoRecord) -> Unit)? = onPlay

    inner class RecordHolder(val binding: VideoRecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(VideoRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = items[position]
        Glide.with(holder.binding.ivThumb)
            .asBitmap()
            .load(record.url)
            .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, 1_000_000L).centerCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.binding.ivThumb)
        holder.binding.ivHeart.visibility = if (record.favorite || isFavoritePage) View.VISIBLE else View.GONE
        holder.binding.ivHeart.setImageResource(R.drawable.ic_heart_filled)
        if (isFavoritePage) {
            holder.binding.ivHeart.setOnClickListener(BindingClickListener(2, holder, this))
        } else {
            holder.binding.ivHeart.setOnClickListener(null)
            holder.binding.ivHeart.isClickable = false
        }
        holder.binding.root.setOnClickListener(MultiPurposeClickListener(3, this, record))
    }
}
