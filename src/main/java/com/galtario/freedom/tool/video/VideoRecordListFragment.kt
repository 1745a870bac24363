/*
 * Lists saved video records in a two-column grid. The type argument picks favorites (1) or history
 * (any other value). Data loads when the view is created and again on each resume, so changes made
 * elsewhere appear on return. On the favorites list, unfavoriting a record updates the store,
 * removes the card in place and rechecks the empty view.
 */
package com.galtario.freedom.tool.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentVideoRecordListBinding
import com.galtario.freedom.tool.video.repo.VideoRecordStore
import feed.RecordListAdapter
import app.video.VideoRecord

class VideoRecordListFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    var _binding: FragmentVideoRecordListBinding? = null
    private val binding get() = _binding!!

    var type: Int = 0

    companion object {
        fun newInstance(type: Int): VideoRecordListFragment {
            val fragment = VideoRecordListFragment()
            // The type is stored in arguments so it survives recreation. onCreate reads it back.
            val args = Bundle().apply { putInt("type", type) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0, which is the history list.
        type = arguments?.getInt("type", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoRecordListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // This guard skips loading before onViewCreated has built the adapter. After that, every
        // resume reloads, including the first, which follows the load in onViewCreated.
        if (::listAdapter.isInitialized) {
            reloadData()
        }
    }

    lateinit var listAdapter: RecordListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The removal callback exists only on the favorites page and is null for history. onPlay
        // opens the feed with this list's type and the record URL.
        listAdapter = RecordListAdapter(
            isFavoritePage = type == 1,
            onFavoriteRemove = if (type == 1) {
                { record: VideoRecord, position: Int ->
                    VideoRecordStore.setFavorite(record.url, false)
                    // The store is updated even if the position is out of range. With three items,
                    // position 3 removes nothing, but the empty check still runs.
                    if (position >= 0 && position < listAdapter.items.size) {
                        listAdapter.items.removeAt(position)
                        listAdapter.notifyItemRemoved(position)
                    }
                    updateEmptyState()
                }
            } else null,
            onPlay = { record ->
                VideoFeedActivity.actionStartFromRecord(requireContext(), type, record.url)
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = listAdapter

        reloadData()
    }

    fun reloadData() {
        // Favorites come from the "video_favorites" list, and history comes from
        // loadHistoryWithFavorites.
        val records = if (type == 1) {
            VideoRecordStore.loadList("video_favorites")
        } else {
            VideoRecordStore.loadHistoryWithFavorites()
        }
        // The adapter's own list is refilled in place, so the removal callback and
        // updateEmptyState read the same items.
        listAdapter.items.clear()
        listAdapter.items.addAll(records)
        listAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    fun updateEmptyState() {
        // This runs after each reload and each removal. The empty view is visible exactly when the
        // adapter holds no items.
        binding.emptyView.visibility = if (listAdapter.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
