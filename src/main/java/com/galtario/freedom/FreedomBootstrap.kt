/*
 * Sets up the app once privacy consent is given and wraps the account, config and feedback calls.
 * start first saves a device id and sets up Bugly crash reporting, then launches one background
 * init request whose Deferred is shared through ensureInit, so awaitInit waits on that same
 * request. The init and config calls both apply the server's switches and info to RemoteConfig and
 * sync the free-unlock quota. Login and register store the token, account and an optional device
 * id in MMKV settings, update the crash user id and refresh config. Logout clears the token and
 * account. Every network method returns a Result instead of throwing.
 */
package com.galtario.freedom

import android.content.Context
import android.util.Log
import app.common.MmkvHolder
import app.config.CrashUserIdentity
import app.config.RemoteConfig
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.api.model.AccountBody
import com.galtario.freedom.api.model.FeedbackBody
import com.galtario.freedom.ext.FeatureUnlockFreeQuota
import com.galtario.freedom.security.BlacklistFlusher
import com.galtario.kit.KitInitializer
import com.galtario.kit.util.DeviceIdHelper
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object FreedomBootstrap {

    /**
     * Used as the Bugly version name only when the package info lookup throws.
     */
    @Volatile @JvmField var fallbackVersion = 1

    /**
     * Because of the SupervisorJob, a failing child does not cancel the scope, so later init
     * requests can still be launched in it.
     */
    private val initScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile private var initJob: Deferred<Result<Unit>>? = null

    /** 同意隐私协议后启动：初始化设备 id 与 Bugly，并在后台发起 init 请求。 */
    @JvmStatic
    fun start(context: Context) {
      // The device id and crash reporting are set up before the init request is launched.
      initAfterPrivacyConsent(context)
      ensureInit()
    }

    /** 等待 init 结果；上一次失败时重新请求。 */
    suspend fun awaitInit(): Result<Unit> = ensureInit().await()

    /** Keeps one init request; a finished failed one is replaced by a new request. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun ensureInit(): Deferred<Result<Unit>> = synchronized(this) {
      val current = initJob
      // getCompleted is read only after isCompleted is true. runInit turns errors into
      // Result.failure, so a failed request still completes normally. A running or successful job
      // is reused. If the first request failed, the next awaitInit starts a new one.
      if (current != null && !(current.isCompleted && current.getCompleted().isFailure)) {
        current
      } else {
        initScope.async { runInit() }.also { initJob = it }
      }
    }

    @JvmStatic
    fun initAfterPrivacyConsent(context: Context) {
      val app = context.applicationContext

      // 先初始化 deviceId
      val existingDeviceId =
        MmkvHolder.settings?.decodeString(
          "freedom_device_id",
          ""
        )
      // A stored id, including one saved earlier from the server, is kept. A new id is written
      // only when the stored one is missing or blank. A blank id from the helper is saved as
      // "unknown".
      if (existingDeviceId.isNullOrBlank()) {
        val deviceId = DeviceIdHelper.getDeviceId(app).ifBlank { "unknown" }
        MmkvHolder.settings?.encode("freedom_device_id", deviceId)
      }


      // Bugly
      CrashUserIdentity.appContext = app.applicationContext
      // Missing meta-data becomes an empty string. After trimming, an id of only whitespace also
      // counts as empty and skips Bugly.
      val buglyAppId = (AppConfig.metaData(app.applicationContext, "FREEDOM_BUGLY_APP_ID") ?: "").trim()

      // 仅初始化一次；未填 FREEDOM_BUGLY_APP_ID 时跳过
      if (!CrashUserIdentity.enabled) {
        // enabled is set to true only after a successful init, so a skipped or failed setup is
        // tried again the next time this method runs.
        CrashUserIdentity.appContext?.let { ctx ->
          when {
            buglyAppId.isEmpty() -> {
              if (KitInitializer.isDebug()) {
                Log.i("Config", "Bugly skip: empty FREEDOM_BUGLY_APP_ID")
              }
            }
            else -> runCatching {
              // The version name falls back in order. A null or blank versionName is replaced by
              // the version code as text, for example 42 becomes "42". fallbackVersion is used if
              // the lookup throws.
              val versionName = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName.orEmpty().ifBlank {
                  CrashUserIdentity.getVersionCode(ctx).toString()
                }
              } catch (e: Exception) {
                fallbackVersion.toString()
              }
              val versionCode = CrashUserIdentity.getVersionCode(ctx)
              val strategy = CrashReport.UserStrategy(ctx).apply {
                // The channel is sent as empty; the debug log below says the same.
                setAppChannel("")
                setAppVersion(versionName)
                // Reads back the id that was ensured above, or an empty string if settings are
                // unavailable.
                setDeviceID(MmkvHolder.settings?.decodeString("freedom_device_id", "") ?: "")
              }
              CrashReport.initCrashReport(
                ctx,
                buglyAppId,
                KitInitializer.isDebug(),
                strategy)
              // Any exception up to here leaves enabled false, and onFailure only logs it.
              CrashUserIdentity.reportUserIdToCrash()
              CrashUserIdentity.enabled = true
              if (KitInitializer.isDebug()) {
                Log.i(
                  "Config",
                  "Bugly inited appId=$buglyAppId version=$versionName build=$versionCode " +
                    "(Freedom channel=${AppConfig.channel} not sent to Bugly)")
              }

            }.onFailure {
              if (KitInitializer.isDebug()) {
                Log.e("Config", "Bugly init fail: ${it.message}", it)
              }
            }
          }
        }
      }
      if (KitInitializer.isDebug()) {
        Log.i("Config", "initAfterPrivacyConsent done")
      }
    }

  suspend fun refreshConfig(): Result<Unit> =
    withContext(Dispatchers.IO) {
      if (KitInitializer.isDebug()) {
        Log.i("Config", "config api request start")
      }
      runCatching {
        val envelope = ApiHolder.api.getConfig()
        // A response that is not OK becomes an exception with the server's msg or a default text.
        // runCatching turns it into a failed Result.
        if (!envelope.isOk) {
          error(envelope.msg ?: "config failed")
        }
        RemoteConfig.apply(envelope.data?.switches, envelope.data?.info)
        FeatureUnlockFreeQuota.syncRemaining(envelope.data?.featureUnlockFreeRemaining)
        if (KitInitializer.isDebug()) {
          Log.i("Config", "config api success")
        }
      }.onFailure {
        if (KitInitializer.isDebug()) {
          Log.e("Config", "config api fail: ${it.message}", it)
        }
      }
    }

  suspend fun runInit(): Result<Unit> =
    withContext(Dispatchers.IO) {
      if (KitInitializer.isDebug()) {
        Log.i("Config", "init api request start")
      }
      runCatching {
        val envelope = ApiHolder.api.initApp()
        if (!envelope.isOk) {
          error(envelope.msg ?: "init failed")
        }
        RemoteConfig.apply(envelope.data?.switches, envelope.data?.info)
        FeatureUnlockFreeQuota.syncRemaining(envelope.data?.featureUnlockFreeRemaining)
        // A blank id is not saved, but the crash user id is still reported whenever deviceId is
        // non-null.
        envelope.data?.deviceId?.let { id ->
          if (id.isNotBlank()) MmkvHolder.settings?.encode("freedom_device_id", id)
          CrashUserIdentity.reportUserIdToCrash()
        }
        if (KitInitializer.isDebug()) {
          Log.i("Config", "init api success deviceId=${envelope.data?.deviceId}")
        }
        // Runs only after the config has been applied. If it throws, the whole init fails, and
        // ensureInit will then start a new request.
        BlacklistFlusher.flush()
      }.onFailure {
        if (KitInitializer.isDebug()) {
          Log.e("Config", "init api fail: ${it.message}", it)
        }
      }
    }

  suspend fun login(account: String, password: String): Result<String> =
    withContext(Dispatchers.IO) {
      runCatching {
        val envelope = ApiHolder.api.login(AccountBody(account, password))
        if (!envelope.isOk)
          error(envelope.msg ?: "登录失败")
        val payload = envelope.data
        // A missing or blank token counts as a failure even when the response is OK.
        val token = payload?.token?.takeIf { it.isNotBlank() } ?: error("无 token")
        // If the server returns no account, the account that was typed in is saved.
        val acc = payload?.account ?: account
        MmkvHolder.settings?.encode("freedom_user_token", token)
        MmkvHolder.settings?.encode("freedom_user_account", acc)
        payload?.deviceId?.takeIf { it.isNotBlank() }?.let {
          MmkvHolder.settings?.encode("freedom_device_id", it)
        }
        CrashUserIdentity.reportUserIdToCrash()
        // refreshConfig returns a Result and does not throw, so a config failure does not fail the
        // login.
        refreshConfig()
        token
      }.recoverCatching {
        // The Result stays a failure. The cause is kept inside an IllegalStateException whose
        // message comes from MmkvHolder.errorMessage.
        throw IllegalStateException(MmkvHolder.errorMessage("登录失败", it), it)
      }
    }

  suspend fun register(account: String, password: String): Result<String> =
    withContext(Dispatchers.IO) {
      runCatching {
        // Follows the same steps as login, but calls the register endpoint and uses its own error
        // texts.
        val envelope = ApiHolder.api.register(AccountBody(account, password))
        if (!envelope.isOk)
          error(envelope.msg ?: "注册失败")
        val payload = envelope.data
        val token = payload?.token?.takeIf { it.isNotBlank() } ?: error("无 token")
        val acc = payload?.account ?: account
        MmkvHolder.settings?.encode("freedom_user_token", token)
        MmkvHolder.settings?.encode("freedom_user_account", acc)
        payload?.deviceId?.takeIf { it.isNotBlank() }?.let {
          MmkvHolder.settings?.encode("freedom_device_id", it)
        }
        CrashUserIdentity.reportUserIdToCrash()
        refreshConfig()
        token
      }.recoverCatching {
        throw IllegalStateException(MmkvHolder.errorMessage("注册失败", it), it)
      }
    }

  suspend fun submitFeedback(content: String): Result<Unit> =
    withContext(Dispatchers.IO) {
      runCatching {
        // Only the OK flag is checked; any data in the response is ignored.
        val envelope = ApiHolder.api.sendFeedback(FeedbackBody(content))
        if (!envelope.isOk)
          error(envelope.msg ?: "提交失败")
      }.recoverCatching {
        throw IllegalStateException(MmkvHolder.errorMessage("提交失败", it), it)
      }
    }

  suspend fun logout(): Result<Unit> =
    withContext(Dispatchers.IO) {
      runCatching {
        // The keys are overwritten with empty strings rather than removed. Exceptions from these
        // calls end up in the returned Result.
        MmkvHolder.settings?.encode("freedom_user_token", "")
        MmkvHolder.settings?.encode("freedom_user_account", "")
        CrashUserIdentity.reportUserIdToCrash()
        refreshConfig()
        Unit
      }
    }

}
