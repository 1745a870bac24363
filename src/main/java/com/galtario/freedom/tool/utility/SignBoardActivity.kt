/*
 * Lets the user enter up to 40 characters, asks the API for a sign image showing that text,
 * decodes the returned Base64 into a Bitmap and displays it. On request, it copies that image into
 * the public gallery. generate() does validation, the network call and decoding on the IO
 * dispatcher, then updates the views on the main thread. saveToAlbum() only works with the bitmap
 * that a successful generate() stored in generatedBitmap, so the save button stays disabled until
 * then.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolJupaiBody
import app.binding.SignBoardBinding
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import media.ImageSaver

/**
 * 手举牌：调用 `getJupai`，Base64 → Bitmap，点击「保存到相册」写入公共相册（在 IO 线程执行）
 */
class SignBoardActivity : ToolBaseActivity<SignBoardBinding>(SignBoardBinding::inflate) {

    /**
     * Last successfully decoded image; written by generate() and read by saveToAlbum().
     */
    private var generatedBitmap: Bitmap? = null
    /**
     * Kept so a later generate() or onDestroy can cancel a request still in flight.
     */
    private var generateJob: Job? = null

    companion object {
        fun actionStart(context: Context) {
            Intent(context, SignBoardActivity::class.java).apply {
                context.startActivity(this)
            }
        }

        fun generate(activity: SignBoardActivity) = activity.generate()

        fun saveToAlbum(activity: SignBoardActivity) = activity.saveToAlbum()
    }

    override fun initListener() {
        binding.btnGenerate.setOnClickListener {
            generate()
        }
        binding.btnSave.setOnClickListener {
            saveToAlbum()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateSaveButton(false)
    }

    private fun updateSaveButton(enabled: Boolean) {
        binding.btnSave.isEnabled = enabled
        binding.btnSave.alpha = if (enabled) 1f else 0.45f
    }

    private fun generate() {
        val msg = binding.etMsg.text?.toString().orEmpty()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etMsg.windowToken, 0)
        // Cancels any earlier request so its response cannot replace the newer result.
        generateJob?.cancel(null)
        binding.loading.visibility = View.VISIBLE
        binding.btnGenerate.isEnabled = false
        updateSaveButton(false)
        binding.tvTip.text = "生成中..."
        generateJob = lifecycleScope.launch {
            try {
                val out = withContext(Dispatchers.IO) {
                    val text = msg.trim()
                    // A failed require throws IllegalArgumentException, which the catch below
                    // turns into the tip text and a toast.
                    require(text.isNotEmpty()) { "请输入举牌文字" }
                    require(text.length <= 40) { "文字过长（最多 40 字）" }
                    val r = ApiHolder.api.getJupai(ToolJupaiBody(text))
                    if (!r.isOk) error(r.msg ?: "生成失败")
                    val b64 = r.data?.imageBase64?.trim().orEmpty()
                    if (b64.isEmpty()) error("图片为空")
                    // substringAfter(",", b64) drops a data-URI prefix such as
                    // "data:image/png;base64,"; with no comma, the whole string is decoded.
                    val bytes = Base64.decode(b64.substringAfter(",", b64).trim(), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        ?: error("图片解码失败")
                }
                // Frees the previous image's pixels before it is replaced.
                generatedBitmap?.recycle()
                generatedBitmap = out
                binding.ivResult.setImageBitmap(out)
                binding.tvTip.text = "已生成，可保存到相册"
                updateSaveButton(true)
            } catch (e: Exception) {
                generatedBitmap = null
                binding.ivResult.setImageDrawable(null)
                binding.tvTip.text = "生成失败：${e.message}"
                Toast.makeText(this@SignBoardActivity, e.message ?: "生成失败", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success, failure or cancellation, so the generate button is always
                // enabled again.
                binding.loading.visibility = View.GONE
                binding.btnGenerate.isEnabled = true
            }
        }
    }

    private fun saveToAlbum() {
        val bmp = generatedBitmap
        if (bmp == null || bmp.isRecycled) {
            Toast.makeText(this@SignBoardActivity, "请先生成图片", Toast.LENGTH_SHORT).show()
            return
        }
        // Prevents a second tap from starting another insert of the same bitmap while this one
        // runs.
        binding.btnSave.isEnabled = false
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                try {
                    // The bitmap goes to a temp file first, then into the gallery; a null temp
                    // file yields a null uri and the failure toast.
                    val tmp = ImageSaver.saveBitmapToTempFile(this@SignBoardActivity, bmp) ?: return@withContext null
                    val u = ImageSaver.insertImageToGallery(this@SignBoardActivity, tmp)
                    tmp.delete()
                    u
                } catch (e: Exception) {
                    Logger.logDebug("下载文件并保存到公共图库-失败:${e.message}")
                    null
                }
            }
            if (uri != null) {
                Toast.makeText(this@SignBoardActivity, "已保存到相册", Toast.LENGTH_SHORT).show()
                binding.tvTip.text = "已保存到相册"
            } else {
                Toast.makeText(this@SignBoardActivity, "保存失败", Toast.LENGTH_SHORT).show()
            }
            // Reads generatedBitmap again because a generate() during the save may have changed
            // it.
            updateSaveButton(generatedBitmap != null)
        }
    }

    override fun onDestroy() {
        generateJob?.cancel(null)
        // Drops the reference without recycling.
        generatedBitmap = null
        super.onDestroy()
    }
}
