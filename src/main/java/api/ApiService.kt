/*
 * Declares the backend endpoints as Retrofit suspend calls, so each one must be called from a
 * coroutine and either returns the parsed envelope or throws on a network or HTTP failure. Calls
 * with a @Body send a model object; GET calls and the POSTs without a parameter send no body. The
 * groups follow the section headings: start-up and config, account, points, tracking and security,
 * and tools. An HTTP success does not mean the envelope's code is 0, so callers check code before
 * reading data.
 */
package api

import com.galtario.freedom.api.model.AccountBody
import com.galtario.freedom.api.model.ApiEnvelope
import com.galtario.freedom.api.model.AuthPayload
import com.galtario.freedom.api.model.FeatureUnlockConsumePayload
import com.galtario.freedom.api.model.FeedbackBody
import com.galtario.freedom.api.model.InitPayload
import com.galtario.freedom.api.model.PageRetentionBody
import com.galtario.freedom.api.model.PointsBalancePayload
import com.galtario.freedom.api.model.PointsChangeBody
import com.galtario.freedom.api.model.ReportBlacklistBody
import com.galtario.freedom.api.model.ToolCopyBody
import com.galtario.freedom.api.model.ToolCopyTextPayload
import com.galtario.freedom.api.model.ToolExchangeBody
import com.galtario.freedom.api.model.ToolExchangePayload
import com.galtario.freedom.api.model.ToolHistoryPayload
import com.galtario.freedom.api.model.ToolHoroscopeBody
import com.galtario.freedom.api.model.ToolHoroscopePayload
import com.galtario.freedom.api.model.ToolHotBody
import com.galtario.freedom.api.model.ToolHotPayload
import com.galtario.freedom.api.model.ToolJupaiBody
import com.galtario.freedom.api.model.ToolJupaiPayload
import com.galtario.freedom.api.model.ToolRiddlePayload
import com.galtario.freedom.api.model.ToolTranslateBody
import com.galtario.freedom.api.model.ToolTranslatePayload
import com.galtario.freedom.api.model.ToolVideoListBody
import com.galtario.freedom.api.model.ToolVideoListPayload
import com.galtario.freedom.api.model.ToolVideoReportBody
import com.galtario.freedom.api.model.ToolVideoReportPayload
import com.galtario.freedom.api.model.ToolWeatherBody
import com.galtario.freedom.api.model.ToolWeatherPayload
import com.galtario.freedom.api.model.TrackBody
import com.zenretra.zjivf.api.model.VoskModelPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The Freedom backend. Paths are relative to [AppConfig.baseUrl]; bodies are JSON; every answer
 * is an envelope `{code, msg, data}` whose `code` 0 means success.
 */
interface ApiService {

    // 启动与配置
    @POST("app/init")
    suspend fun initApp(): ApiEnvelope<InitPayload>

    /**
     * Returns the same InitPayload model as initApp, but as a GET with nothing sent.
     */
    @GET("app/config")
    suspend fun getConfig(): ApiEnvelope<InitPayload>

    // 账号
    @POST("user/login")
    suspend fun login(@Body body: AccountBody): ApiEnvelope<AuthPayload>

    /**
     * Takes the same AccountBody as login and answers with the same AuthPayload, so one handler
     * can process both results.
     */
    @POST("user/register")
    suspend fun register(@Body body: AccountBody): ApiEnvelope<AuthPayload>

    /**
     * Typed Any?, so no model is bound to data, and code and msg are what a caller can rely on.
     */
    @POST("feedback/submit")
    suspend fun sendFeedback(@Body body: FeedbackBody): ApiEnvelope<Any?>

    // 积分
    @GET("points/balance")
    suspend fun getPoints(): ApiEnvelope<PointsBalancePayload>

    /**
     * Earning and spending share PointsChangeBody, and both answer with a PointsBalancePayload
     * rather than needing a separate getPoints call.
     */
    @POST("points/earn")
    suspend fun earnPoints(@Body body: PointsChangeBody): ApiEnvelope<PointsBalancePayload>

    @POST("points/spend")
    suspend fun spendPoints(@Body body: PointsChangeBody): ApiEnvelope<PointsBalancePayload>

    /**
     * Sends no body; the FeatureUnlockConsumePayload in the reply is the only result.
     */
    @POST("feature/unlock/consume")
    suspend fun consumeFeatureUnlock(): ApiEnvelope<FeatureUnlockConsumePayload>

    // 埋点与安全
    @POST("track/event")
    suspend fun track(@Body body: TrackBody): ApiEnvelope<Any?>

    /**
     * Like track, answered with an untyped data field.
     */
    @POST("track/page")
    suspend fun reportPageRetention(@Body body: PageRetentionBody): ApiEnvelope<Any?>

    @POST("security/blacklist")
    suspend fun reportBlacklist(@Body body: ReportBlacklistBody): ApiEnvelope<Any?>

    // 工具
    @POST("tool/copy")
    suspend fun toolCopyText(@Body body: ToolCopyBody): ApiEnvelope<ToolCopyTextPayload>

    /**
     * Uses the same ToolCopyBody as toolCopyText but is answered with a history payload, so one
     * body object can serve both calls.
     */
    @POST("tool/copy/history")
    suspend fun toolCopyHistory(@Body body: ToolCopyBody): ApiEnvelope<ToolHistoryPayload>

    /**
     * Each tool POST from here on pairs its own Body model with its own Payload model; only the
     * two copy calls share a body type.
     */
    @POST("tool/hot")
    suspend fun getHotTools(@Body body: ToolHotBody): ApiEnvelope<ToolHotPayload>

    @POST("tool/translate")
    suspend fun toolTranslate(@Body body: ToolTranslateBody): ApiEnvelope<ToolTranslatePayload>

    @POST("tool/weather")
    suspend fun getWeather(@Body body: ToolWeatherBody): ApiEnvelope<ToolWeatherPayload>

    @POST("tool/exchange")
    suspend fun exchangeTool(@Body body: ToolExchangeBody): ApiEnvelope<ToolExchangePayload>

    @POST("tool/horoscope")
    suspend fun getHoroscope(@Body body: ToolHoroscopeBody): ApiEnvelope<ToolHoroscopePayload>

    @POST("tool/jupai")
    suspend fun getJupai(@Body body: ToolJupaiBody): ApiEnvelope<ToolJupaiPayload>

    /**
     * A GET with no parameter, so the caller cannot shape which riddle comes back.
     */
    @GET("tool/riddle")
    suspend fun getRiddle(): ApiEnvelope<ToolRiddlePayload>

    @POST("tool/video/list")
    suspend fun listToolVideos(@Body body: ToolVideoListBody): ApiEnvelope<ToolVideoListPayload>

    @POST("tool/video/report")
    suspend fun reportToolVideo(@Body body: ToolVideoReportBody): ApiEnvelope<ToolVideoReportPayload>

    /**
     * Fetches the speech model description as a GET, so nothing is sent.
     */
    @GET("tool/vosk_model")
    suspend fun getVoskModel(): ApiEnvelope<VoskModelPayload>
}
