/*
 * Shows a search screen with the engine label read from MMKV, a three-column grid of saved
 * keywords and a text field. Both the field's editor listener and a tap on a history entry lead to
 * performSearch. performSearch trims the input and rejects blanks with a toast. Otherwise it hides
 * the keyboard, saves the keyword, redraws the history and clears the field. It then opens
 * BrowserWebActivity with the keyword and an empty url.
 */
package com.zenretra.zjivf.browser

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.ActionClickListener
import app.listeners.MenuClickListener
import app.listeners.SearchEditorActionListener
import app.listeners.SearchHistory
import app.listeners.SearchHistoryAdapter
import app.binding2.ActivityBrowserSearchBinding
import com.galtario.kit.base.BaseKitActivity
import com.youmin.xunjiebrowser.R
import app.common.MmkvHolder

class BrowserSearchActivity : BaseKitActivity<ActivityBrowserSearchBinding>(
    ActivityBrowserSearchBinding::inflate,
) {
    private val historyAdapter = SearchHistoryAdapter { keyword ->
        performSearch(keyword)
    }

    override fun initView() {
        mBinding.tvEngine.setOnClickListener(MenuClickListener(this))
        mBinding.tvClearHistory.setOnClickListener(ActionClickListener(this))
        mBinding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override fun initData(bundle: Bundle?) {
        val defaultType = "百度"
        // MMKV may be unavailable (mmkv is nullable) or may lack the key, and both cases fall back
        // to the default label.
        mBinding.tvEngine.text = MmkvHolder.mmkv?.decodeString("browserType", defaultType) ?: defaultType

        mBinding.rvHistory.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvHistory.adapter = historyAdapter

        refreshHistory()
    }

    internal fun refreshHistory() {
        val list = SearchHistory.getHistory()
        // The header is hidden whenever the saved list is empty.
        mBinding.historyHeader.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // The adapter's items are replaced wholesale, so a full notifyDataSetChanged follows
        // instead of item-level updates.
        historyAdapter.items.clear()
        historyAdapter.items.addAll(list)
        historyAdapter.notifyDataSetChanged()
    }

    internal fun performSearch(query: String) {
        val keyword = query.trim()
        // For example, "  " trims to empty and only shows the toast, so nothing is saved or
        // opened.
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.browser_empty_keyword, Toast.LENGTH_SHORT).show()
            return
        }

        mBinding.etSearch.clearFocus()
        // Hide the soft keyboard for the search field; failures are ignored.
        val targetView: View = mBinding.etSearch
        runCatching {
            val manager = targetView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(targetView.windowToken, 0)
            targetView.clearFocus()
        }

        // The trimmed keyword is what gets saved, so history entries never keep the surrounding
        // spaces.
        SearchHistory.saveKeyword(keyword)
        refreshHistory()

        mBinding.etSearch.setText("")
        // The launch is posted to the root view's queue, so the new activity starts only after
        // this method has returned.
        mBinding.root.post {
            BrowserWebActivity.start(this, keyword = keyword, url = "")
        }
    }
}
