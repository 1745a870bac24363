package com.zenretra.zjivf.floatbrowser

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.binding2.FloatBrowserBinding
import app.binding2.FloatManualInputBinding
import app.binding2.FloatMenuBinding
import app.binding2.FloatSelectionBinding
import app.binding2.FloatSpeechBinding
import app.binding2.LayoutFloatBallBinding
import app.capture.ActionClickListener
import app.capture.BindingClickListener
import app.capture.BrowserToolClickListener
import app.capture.FloatMenuClickListener
import app.capture.MediaProjectionHolder
import app.capture.MultiPurposeClickListener
import app.capture.SpeechClickListener
import app.capture.SubmitEditorListener
import app.capture.ToolClickListener
import app.capture.ToolClickListener2
import app.capture.UrlEnterListener
import app.capture.WindowDragListener
import app.common.MmkvHolder
import app.listeners.SearchHistory
import app.listeners.UrlRouter
import com.youmin.xunjiebrowser.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 悬浮浏览器前台服务：悬浮球 → 菜单（浏览器 / 手动输入 / 语音 / 识屏 / 关闭），
 * 以及悬浮浏览器、手动输入、语音面板和识屏选区这几个浮层窗口。
 */
class FloatBrowserService : Service() {

    companion object {
        const val ACTION_CAPTURE_GRANTED = "com.zenretra.zjivf.floatbrowser.CAPTURE_GRANTED"
        const val ACTION_CAPTURE_DENIED = "com.zenretra.zjivf.floatbrowser.CAPTURE_DENIED"
        const val ACTION_MICROPHONE_GRANTED = "com.zenretra.zjivf.floatbrowser.MICROPHONE_GRANTED"
        private const val CHANNEL_ID = "float_browser"
        private const val NOTIFY_ID = 20031

        /** 手动输入确认：空内容提示；否则收起键盘、关掉输入窗，保存历史并在悬浮浏览器里搜索。 */
        fun handleManualInput(binding: FloatManualInputBinding, service: FloatBrowserService) {
            val keyword = binding.etManualInput.text?.toString().orEmpty().trim()
            if (keyword.isEmpty()) {
                Toast.makeText(service, R.string.browser_empty_keyword, Toast.LENGTH_SHORT).show()
                return
            }
            val imm = service.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etManualInput.windowToken, 0)
            service.removeToolbarView()
            SearchHistory.saveKeyword(keyword)
            service.showBrowser(MmkvHolder.buildSearchUrl(keyword))
        }
    }

    val windowManager: WindowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var browserBinding: FloatBrowserBinding? = null
    var speechText: String = ""

    private var ballBinding: LayoutFloatBallBinding? = null
    private var ballParams: WindowManager.LayoutParams? = null
    private var menuBinding: FloatMenuBinding? = null
    private var manualBinding: FloatManualInputBinding? = null
    private var speechBinding: FloatSpeechBinding? = null
    private var selectionBinding: FloatSelectionBinding? = null

    /** 选区期间被藏起的浏览器，选区取消后由 [restoreBrowser] 重新显示。 */
    private var browserHiddenForSelection = false

    /** 授权页返回后要继续的选区。 */
    private var pendingSelection = false

    private var asrHelper: VoskAsrHelper? = null
    private var speechJob: Job? = null

    /** 已声明过的前台服务类型，按位累加。 */
    private var foregroundTypes = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundCompat(0)
        showBall()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CAPTURE_GRANTED -> {
                // From Android 14 the service must run as a media-projection service before the
                // projection is taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForegroundCompat(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
                }
                if (pendingSelection) {
                    pendingSelection = false
                    startSelection()
                }
            }
            ACTION_CAPTURE_DENIED -> {
                pendingSelection = false
                Toast.makeText(this, R.string.float_capture_denied, Toast.LENGTH_SHORT).show()
                showBall()
                restoreBrowser()
            }
            ACTION_MICROPHONE_GRANTED -> startRecognition()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        pendingSelection = false
        stopRecognition()
        cancelSpeech()
        removeSpeechPanel()
        removeSelectionOverlay()
        removeToolbarView()
        removeBallMenu()
        closeBrowser()
        ballBinding?.let { removeWindow(it.root) }
        ballBinding = null
        MediaProjectionHolder.stopProjection()
        coroutineScope.cancel()
        super.onDestroy()
    }

    // ── foreground ────────────────────────────────────────────────────────

    private fun startForegroundCompat(extraType: Int) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.float_browser_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder
            .setContentTitle(getString(R.string.float_browser_notify_title))
            .setContentText(getString(R.string.float_browser_notify_text))
            .setSmallIcon(android.R.drawable.ic_menu_search)
            .setOngoing(true)
            .build()
        foregroundTypes = foregroundTypes or extraType
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or foregroundTypes)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && foregroundTypes != 0) {
                startForeground(NOTIFY_ID, notification, foregroundTypes)
            } else {
                startForeground(NOTIFY_ID, notification)
            }
        } catch (e: Exception) {
            android.util.Log.e("FloatBrowserService", "startForeground failed", e)
        }
    }

    // ── windows ───────────────────────────────────────────────────────────

    private fun overlayParams(width: Int, height: Int, focusable: Boolean): WindowManager.LayoutParams {
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        var flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (!focusable) flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        return WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
        }
    }

    private fun addWindow(view: View, params: WindowManager.LayoutParams): Boolean =
        runCatching { windowManager.addView(view, params) }.isSuccess

    private fun removeWindow(view: View) {
        runCatching { windowManager.removeViewImmediate(view) }
    }

    private fun dragListener(params: WindowManager.LayoutParams, window: ViewGroup, onClick: (() -> Unit)?) =
        WindowDragListener(
            Ref.FloatRef(), Ref.FloatRef(), Ref.IntRef(), params, Ref.IntRef(), Ref.BooleanRef(),
            this, onClick, window
        )

    // ── ball & menu ───────────────────────────────────────────────────────

    fun showBall() {
        ballBinding?.let {
            it.root.visibility = View.VISIBLE
            return
        }
        val binding = LayoutFloatBallBinding.inflate(LayoutInflater.from(this))
        val size = (56 * resources.displayMetrics.density).toInt()
        val params = overlayParams(size, size, false).apply { y = resources.displayMetrics.heightPixels / 3 }
        binding.root.setOnTouchListener(dragListener(params, binding.root) { toggleBallMenu() })
        if (addWindow(binding.root, params)) {
            ballBinding = binding
            ballParams = params
        }
    }

    fun hideBall() {
        removeBallMenu()
        ballBinding?.root?.visibility = View.GONE
    }

    private fun toggleBallMenu() {
        if (menuBinding != null) {
            removeBallMenu()
            return
        }
        val binding = FloatMenuBinding.inflate(LayoutInflater.from(this))
        val ball = ballParams
        val params = overlayParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false
        ).apply {
            flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            x = ball?.x ?: 0
            y = (ball?.y ?: 0) + (ball?.height ?: 0)
        }
        binding.btnShowBrowser.setOnClickListener(BrowserToolClickListener(this, 0))
        binding.btnManualInput.setOnClickListener { showManualInput() }
        binding.btnSpeech.setOnClickListener { showSpeechPanel() }
        binding.btnSelectOcr.setOnClickListener(FloatMenuClickListener(this, 0))
        binding.btnCloseFloat.setOnClickListener(ToolClickListener2(this, 0))
        binding.root.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_OUTSIDE) {
                removeBallMenu()
                true
            } else {
                false
            }
        }
        if (addWindow(binding.root, params)) menuBinding = binding
    }

    fun removeBallMenu() {
        menuBinding?.let { removeWindow(it.root) }
        menuBinding = null
    }

    // ── float browser ─────────────────────────────────────────────────────

    fun showBrowser(url: String?) {
        val binding = browserBinding ?: run {
            val created = FloatBrowserBinding.inflate(LayoutInflater.from(this))
            val metrics = resources.displayMetrics
            val params = overlayParams(
                WindowManager.LayoutParams.MATCH_PARENT, metrics.heightPixels * 2 / 3, true
            ).apply { y = metrics.heightPixels / 6 }
            UrlRouter.setupWebView(created.floatWebView, this, created.floatProgressBar)
            created.etFloatSearch.setOnEditorActionListener(UrlEnterListener(created, this))
            created.browserHeader.setOnTouchListener(dragListener(params, created.rootView, null))
            created.btnCloseBrowser.setOnClickListener {
                closeBrowser()
                showBall()
            }
            if (!addWindow(created.root, params)) return
            browserBinding = created
            created
        }
        browserHiddenForSelection = false
        binding.root.visibility = View.VISIBLE
        if (!url.isNullOrEmpty()) binding.floatWebView.loadUrl(url)
    }

    fun restoreBrowser() {
        if (browserHiddenForSelection) {
            browserHiddenForSelection = false
            browserBinding?.root?.visibility = View.VISIBLE
        }
    }

    private fun closeBrowser() {
        val binding = browserBinding ?: return
        browserBinding = null
        browserHiddenForSelection = false
        removeWindow(binding.root)
        runCatching {
            binding.floatWebView.stopLoading()
            binding.floatWebView.destroy()
        }
    }

    // ── manual input ──────────────────────────────────────────────────────

    private fun showManualInput() {
        hideBall()
        if (manualBinding != null) return
        val binding = FloatManualInputBinding.inflate(LayoutInflater.from(this))
        val params = overlayParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true
        ).apply {
            y = resources.displayMetrics.heightPixels / 4
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        }
        binding.etManualInput.setOnEditorActionListener(SubmitEditorListener(binding, this))
        binding.btnConfirmManual.setOnClickListener(BindingClickListener(0, binding, this))
        binding.btnCancelManual.setOnClickListener(MultiPurposeClickListener(0, this, binding))
        if (addWindow(binding.root, params)) {
            manualBinding = binding
            binding.etManualInput.requestFocus()
        } else {
            showBall()
        }
    }

    /** 移除手动输入窗口。 */
    fun removeToolbarView() {
        manualBinding?.let { removeWindow(it.root) }
        manualBinding = null
    }

    // ── screen selection ──────────────────────────────────────────────────

    fun startSelection() {
        removeBallMenu()
        if (MediaProjectionHolder.projection == null &&
            (MediaProjectionHolder.resultCode == 0 || MediaProjectionHolder.projectionIntent == null)
        ) {
            // No capture consent yet: ask for it and continue when the answer comes back.
            pendingSelection = true
            ScreenCapturePermissionActivity.start(this)
            return
        }
        if (selectionBinding != null) return
        hideBall()
        browserBinding?.root?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
                browserHiddenForSelection = true
            }
        }
        val binding = FloatSelectionBinding.inflate(LayoutInflater.from(this))
        val params = overlayParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false
        )
        binding.btnCancelSelect.setOnClickListener(ToolClickListener(this, 0))
        binding.btnConfirmOcr.setOnClickListener(SelectionClickListener(binding, this))
        if (addWindow(binding.root, params)) {
            selectionBinding = binding
        } else {
            showBall()
            restoreBrowser()
        }
    }

    fun removeSelectionOverlay() {
        selectionBinding?.let { removeWindow(it.root) }
        selectionBinding = null
    }

    // ── speech ────────────────────────────────────────────────────────────

    private fun showSpeechPanel() {
        hideBall()
        if (speechBinding == null) {
            val binding = FloatSpeechBinding.inflate(LayoutInflater.from(this))
            val params = overlayParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false
            ).apply { y = resources.displayMetrics.heightPixels / 4 }
            binding.btnSpeechSearch.setOnClickListener(SpeechClickListener(0, this))
            binding.btnSpeechCancel.setOnClickListener(ActionClickListener(this, 0))
            binding.tvSpeechStatus.setOnClickListener(SpeechClickListener(1, this))
            if (!addWindow(binding.root, params)) {
                showBall()
                return
            }
            speechBinding = binding
        }
        startRecognition()
    }

    fun startRecognition() {
        val binding = speechBinding ?: return
        speechText = ""
        binding.tvSpeechPartial.text = ""
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            binding.tvSpeechStatus.setText(R.string.float_speech_no_permission)
            MicrophonePermissionActivity.start(this)
            return
        }
        binding.tvSpeechStatus.setText(R.string.float_speech_loading)
        val helper = asrHelper ?: VoskAsrHelper(applicationContext).also { asrHelper = it }
        speechJob?.cancel()
        speechJob = coroutineScope.launch {
            val loaded = try {
                withContext(Dispatchers.IO) {
                    helper.loadModel { progress ->
                        coroutineScope.launch {
                            speechBinding?.tvSpeechStatus?.text = getString(R.string.float_speech_progress, progress)
                        }
                    }
                }
                true
            } catch (e: Exception) {
                speechBinding?.tvSpeechStatus?.text =
                    getString(R.string.float_speech_failed, e.message ?: e.javaClass.simpleName)
                false
            }
            if (!loaded || speechBinding !== binding) return@launch
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForegroundCompat(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            }
            binding.tvSpeechStatus.setText(R.string.float_speech_listening)
            helper.startListening(object : VoskAsrHelper.RecognitionCallback {
                override fun onPartial(text: String) {
                    if (text.isEmpty()) return
                    speechText = text
                    speechBinding?.tvSpeechPartial?.text = text
                }

                override fun onResult(text: String) {
                    if (text.isNotEmpty()) {
                        speechText = text
                        speechBinding?.tvSpeechPartial?.text = text
                    }
                    speechBinding?.tvSpeechStatus?.setText(R.string.float_speech_done)
                }

                override fun onError(message: String) {
                    speechBinding?.tvSpeechStatus?.text = getString(R.string.float_speech_failed, message)
                }

                override fun onTimeout() {
                    speechBinding?.tvSpeechStatus?.setText(R.string.float_speech_timeout)
                }
            })
        }
    }

    fun stopRecognition() {
        asrHelper?.stopListening()
    }

    /** 取消进行中的模型下载/解压和等待。 */
    fun cancelSpeech() {
        speechJob?.cancel()
        speechJob = null
        VoskModelStore.cancelled.set(true)
        VoskModelStore.activeConnection.get()?.let { runCatching { it.disconnect() } }
    }

    fun removeSpeechPanel() {
        speechBinding?.let { removeWindow(it.root) }
        speechBinding = null
    }

    fun searchSpeech(text: String) {
        stopRecognition()
        removeSpeechPanel()
        SearchHistory.saveKeyword(text)
        showBrowser(MmkvHolder.buildSearchUrl(text))
    }
}
