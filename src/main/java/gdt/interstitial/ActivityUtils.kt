/*
 * A singleton of standalone helpers for several areas: gated debug logging, loan repayment figures
 * rendered as display text, IPv6 parsing and host canonicalization, ASCII-only case changes, a
 * UTF-8 sniff of an okio Buffer, activity liveness checks, and a feature-unlock gate. The only
 * mutable state is the debugEnabled flag and the volatile instance field. calculateLoan formats
 * every amount through formatAmount, and toCanonicalHost relies on parseIpv6. The gate and the
 * alias functions all go through isActivityAlive, so a destroyed or finishing activity never gets
 * a callback.
 */
package gdt.interstitial

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.ApiService
import app.calculator.LoanResult
import app.common.MmkvHolder
import app.config.RemoteConfig
import com.galtario.freedom.dialog.FeatureUnlockDialog
import com.galtario.freedom.ext.FeatureUnlockFreeQuota
import com.galtario.kit.KitInitializer
import java.io.EOFException
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.DisposableHandle
import okhttp3.internal.parseHexDigit
import okio.Buffer

object ActivityUtils : DisposableHandle {

    /**
     * When false, logThreadContent returns without logging; nothing in this object sets it, so
     * callers must switch it on.
     */
    var debugEnabled = false

    /**
     * Prefixes the message with the current thread's name, so log lines from different threads can
     * be told apart under the same tag.
     */
    @JvmStatic
    fun logThreadContent(logContent: String) {
        if (debugEnabled) {
            Log.i(
                "GDT_ADN",
                "Thread name is${"："}${Thread.currentThread().name}${"\nContent is${"："}"}${logContent}"
            )
        }
    }

    /**
     * @param loanAmount   贷款金额（元）
     * @param years        贷款年限
     * @param annualRate   年利率（%，如 3.85）
     * @param isEqualInterest true=等额本息，false=等额本金
     */
    fun calculateLoan(
        loanAmount: Double,
        years: Int,
        annualRate: Double,
        isEqualInterest: Boolean,
    ): LoanResult {
        // Inputs outside these ranges throw IllegalArgumentException with the Chinese message, so
        // callers must catch it before building a result.
        require(loanAmount > 0) { "贷款金额需大于 0" }
        require(years in 1..50) { "年限请填 1-50 年" }
        require(annualRate in 0.0..30.0) { "利率请填 0-30" }

        val months = years * 12
        // The annual percentage becomes a monthly fraction, e.g. 12% gives 12 / 100 / 12 = 0.01.
        val monthlyRate = annualRate / 100.0 / 12.0

        // The true branch computes a fixed annuity payment; the false branch computes fixed
        // principal with interest that falls each month.
        return if (isEqualInterest) {
            // ── 等额本息 ──
            val monthlyPayment: Double =
                if (monthlyRate == 0.0) {
                    // At a zero rate the annuity formula would divide 0 by 0, so the principal is
                    // simply spread evenly, e.g. 120000 over 10 years is 1000 a month.
                    loanAmount / months
                } else {
                    val factor = (1 + monthlyRate).pow(months.toDouble())
                    // For 1000 over 2 months at r = 0.01: factor = 1.0201, and the payment is 1000
                    // × 0.01 × 1.0201 / 0.0201 ≈ 507.51, giving a total of 1015.02 and interest of
                    // 15.02.
                    loanAmount * monthlyRate * factor / (factor - 1)
                }
            val totalPayment = monthlyPayment * months
            val totalInterest = totalPayment - loanAmount

            LoanResult(
                typeLabel     = "等额本息",
                monthlyText   = "每月还款  ${formatAmount(monthlyPayment)}  元",
                interestText  = "支付利息  ${formatAmount(totalInterest)}  元",
                totalText     = "还款总额  ${formatAmount(totalPayment)}  元",
                extraText     = "每月还款额固定，前期利息占比更高。",
            )

        } else {
            // ── 等额本金 ──
            val monthlyPrincipal       = loanAmount / months           // 每月固定本金
            // Interest falls linearly from P·r in the first month to (P/n)·r in the last, so the
            // total is an arithmetic series. For 120000 over 12 months at r = 0.01, the months run
            // from 1200 down to 100, and the interest is 1200 × 13 / 2 = 7800.
            val firstMonthInterest     = loanAmount * monthlyRate      // 首月利息（最大）
            val lastMonthInterest      = monthlyPrincipal * monthlyRate// 末月利息（最小），也是每月递减额
            val totalInterest          = firstMonthInterest * (months + 1) / 2.0  // 等差求和
            val totalPayment           = loanAmount + totalInterest
            // With the same numbers, the first month is 10000 + 1200 = 11200 and the last is 10000
            // + 100 = 10100. The monthly decrease equals lastMonthInterest, 100.
            val firstMonthTotal        = monthlyPrincipal + firstMonthInterest
            val lastMonthTotal         = monthlyPrincipal + lastMonthInterest

            LoanResult(
                typeLabel    = "等额本金",
                monthlyText  = "首月  ${formatAmount(firstMonthTotal)}  元\n" +
                               "末月  ${formatAmount(lastMonthTotal)}  元",
                interestText = "支付利息  ${formatAmount(totalInterest)}  元",
                totalText    = "还款总额  ${formatAmount(totalPayment)}  元",
                extraText    = "每月递减约 ${formatAmount(lastMonthInterest)} 元。",
            )
        }
    }

    /**
     * Any value below 1, including 0 and negatives, throws IllegalArgumentException with the
     * offending value in the message.
     */
    fun requirePositiveParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /**
     * Parses an IPv6 address from [input]. Handles IPv4 mapped addresses.
     *
     * @param pos Index to begin parsing from.
     * @param limit Exclusive limit for parsing.
     * @return the address, or null if the text is not a valid IPv6 address.
     */
    fun parseIpv6(
        pos: Int,
        limit: Int,
        input: String,
    ): InetAddress? {
        // The parser fills 16 bytes, with b as the next byte to write. compress records the byte
        // index just after "::", and groupOffset records where the current hex group's text began,
        // so an IPv4 tail can be reread from there.
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = pos

        cond@ while (i < limit) {
            when {
                b == address.size -> return null // Too many groups.
                // The "::" also advances b by 2, reserving at least one zero group. For "1::2",
                // compress becomes 4 and group "2" lands in bytes 4–5 before the final shift.
                i + 2 <= limit && input.startsWith("::", i) -> {
                    // Compression "::" may appear only once.
                    if (compress != -1) return null
                    i += 2
                    b += 2
                    compress = b
                    if (i == limit) break@cond
                }
                b != 0 -> {
                    // If we already have a group, expect a ':' to delimit it.
                    if (!input.startsWith(":", i)) {
                        // A '.' after a hex group means that group was really the first IPv4
                        // octet. Parsing restarts at groupOffset and overwrites the two bytes just
                        // written, plus two more.
                        if (input.startsWith(".", i)) {
                            // An IPv4 address! Decode it from the start of the previous group
                            // into the last four address bytes.
                            val ipv4Start = b - 2
                            var ipv4End = ipv4Start
                            var groupLimit = groupOffset
                            var parsed = false
                            ipv4@ while (true) {
                                // Octets end only at the limit, so the dotted part must end the
                                // input. Anything after it fails the delimiter or digit checks.
                                if (groupLimit >= limit) {
                                    // Exactly four octets are required.
                                    parsed = ipv4End == ipv4Start + 4
                                    break@ipv4
                                }
                                if (ipv4End == address.size) break@ipv4 // Too many octets.
                                if (ipv4End != ipv4Start) {
                                    if (input[groupLimit] != '.') break@ipv4 // Wrong delimiter.
                                    groupLimit++
                                }

                                var octet = 0
                                var octetEnd = groupLimit
                                while (octetEnd < limit) {
                                    val c = input[octetEnd]
                                    if (c !in '0'..'9') break
                                    // Reject unnecessary leading '0's.
                                    if (octet == 0 && groupLimit != octetEnd) break@ipv4
                                    octet = octet * 10 + (c - '0')
                                    if (octet > 255) break@ipv4 // Value out of range.
                                    octetEnd++
                                }
                                if (octetEnd - groupLimit == 0) break@ipv4 // No digits.
                                address[ipv4End++] = octet.toByte()
                                groupLimit = octetEnd
                            }

                            if (!parsed) return null
                            // Four octets replaced one two-byte group, so b moves two further than
                            // before the IPv4 text.
                            b += 2
                            break@cond
                        }

                        return null // Wrong delimiter.
                    }
                    i++
                }
            }

            // Read a hex group.
            var hextet = 0
            groupOffset = i
            while (i < limit) {
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) break
                // Each hex digit shifts in 4 bits; "db8" yields 0x0db8. Length is checked
                // afterwards, so five or more digits are rejected rather than truncated.
                hextet = (hextet shl 4) + hexDigit
                i++
            }

            val groupLength = i - groupOffset
            when {
                groupLength == 0 || groupLength > 4 -> return null // Group is the wrong size.
                else -> {
                    address[b++] = (hextet ushr 8 and 0xff).toByte()
                    address[b++] = (hextet and 0xff).toByte()
                }
            }
        }

        // Fewer than 16 bytes is only valid when "::" was seen. Otherwise, an address like "1:2:3"
        // returns null.
        if (b != address.size) {
            when {
                // Compression "::" is missing.
                compress == -1 -> return null

                // Move the groups after "::" to the end and zero the gap.
                else -> {
                    // For "1::2" with b = 6 and compress = 4, the bytes at 4–5 move to 14–15, and
                    // bytes 4–13 are zeroed.
                    System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                    Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
                }
            }
        }

        // On the JDK, a 16-byte IPv4-mapped address (::ffff:a.b.c.d) comes back as a 4-byte
        // Inet4Address, which the caller's size check handles.
        return InetAddress.getByAddress(address)
    }

    /** Returns the canonical form of this host, or null if it is not a valid host. */
    fun String.toCanonicalHost(): String? {
        // A host containing ':' can only be an IPv6 address.
        when {
            ":" in this -> {
                // The address could be an IPv6 address.
                val inetAddress = when {
                    // Bracketed hosts such as "[::1]" are parsed without their brackets. Any other
                    // host containing ':' is parsed whole, and a null result becomes a null host.
                    this.startsWith("[") && this.endsWith("]") -> parseIpv6(1, this.length - 1, this)
                    else -> parseIpv6(0, this.length, this)
                }
                return if (inetAddress != null) {
                    val address = inetAddress.address
                    when (address.size) {
                        16 -> {
                            // Go through the address looking for a range of zeroes.
                            var longestRunOffset = -1
                            // Only runs of at least 4 bytes (two zero groups) qualify for "::". A
                            // strictly greater comparison keeps the first of two equal runs.
                            var longestRunLength = 0
                            run {
                                var i = 0

                                while (i < address.size) {
                                    val currentRunOffset = i
                                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                                        i += 2
                                    }
                                    val currentRunLength = i - currentRunOffset
                                    when {
                                        // For 2001:db8:0:0:1:0:0:1, the run at offset 4 (length 4)
                                        // wins over the equal run at offset 10.
                                        currentRunLength > longestRunLength && currentRunLength >= 4 -> {
                                            longestRunOffset = currentRunOffset
                                            longestRunLength = currentRunLength
                                        }
                                    }
                                    i += 2
                                }
                            }
                            // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes
                            // will instead be marked with "::".
                            Buffer().apply {
                                var i = 0
                                while (i < address.size) {
                                    when {
                                        // The first ':' here plus the one written before the next
                                        // group form "::". If the run reaches the end, i equals 16
                                        // and a second ':' is written, so "1:0:0:0:0:0:0:0"
                                        // becomes "1::".
                                        i == longestRunOffset -> {
                                            writeByte(':'.toInt())
                                            i += longestRunLength
                                            when { i == 16 -> writeByte(':'.toInt()) }
                                            continue
                                        }
                                        i > 0 -> writeByte(':'.toInt())
                                    }

                                    // Bytes are masked with 0xff before combining, so sign
                                    // extension cannot corrupt the group value. Each group is
                                    // written as hex without leading zeros, e.g. 0x0db8 becomes
                                    // "db8".
                                    val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)

                                    writeHexadecimalUnsignedLong(group.toLong())
                                    i += 2
                                }
                            }.readUtf8()
                        }
                        4 -> inetAddress.hostAddress
                        else -> throw AssertionError("Invalid IPv6 address: '$this'")
                    }
                } else {
                    null
                }
            }
            else -> {
                val result = try {
                    // The address isn't IPv6 so it must be an IDN.
                    val idnName = IDN.toASCII(this)
                    val ascii = idnName.lowercase(Locale.US)

                    when {
                        ascii.isEmpty() -> null

                        else -> {
                            // If the input contains any of these characters, it's not a valid domain name.
                            var allValid = true
                            for (c in ascii) {
                                when {
                                    // After IDN conversion, any control or non-ASCII character, or
                                    // one of the listed delimiter characters, rejects the whole
                                    // host.
                                    c.code <= 0x1f || c.code >= 0x7f -> {
                                        allValid = false
                                        break
                                    }
                                    " #%/:?@[\\]".indexOf(c) != -1 -> {
                                        allValid = false
                                        break
                                    }
                                }
                            }

                            when {
                                !allValid -> null
                                else -> ascii
                            }
                        }
                    }
                } catch (ignore: IllegalArgumentException) {
                    null
                }

                return result
            }
        }
    }

    /**
     * 'a' − 'A' is 32, the single bit that separates ASCII upper- and lowercase letters.
     */
    private val UPPER_TO_LOWER = 'a' - 'A'

    /**
     * Returns the receiver itself when it has no 'A'..'Z' character; otherwise it copies and flips
     * only those letters. Unlike lowercase(), other characters are left alone regardless of
     * locale, e.g. "HeLLo" becomes "hello".
     */
    fun String.toLowerAscii(): String {
        return (0 until length)
            .firstOrNull { get(it) in 'A'..'Z' }
            ?.let { firstUpperCase ->
                with(toCharArray()) {
                    for (i in firstUpperCase..lastIndex) {
                        val c = this[i]
                        when (c) {
                            in 'A'..'Z' -> this[i] = (c.toInt() xor UPPER_TO_LOWER.toInt()).toChar()
                        }
                    }

                    String(this)
                }
            }
            ?: this
    }

    /**
     * Mirror of toLowerAscii: only 'a'..'z' are flipped by XOR with 32, and a string without them
     * is returned unchanged.
     */
    fun String.toUpperAscii(): String {
        return (0 until length)
            .firstOrNull { get(it) in 'a'..'z' }
            ?.let { firstLowerCase ->
                with(toCharArray()) {
                    for (i in firstLowerCase..lastIndex) {
                        val c = this[i]
                        when (c) {
                            in 'a'..'z' -> this[i] = (c.toInt() xor UPPER_TO_LOWER.toInt()).toChar()
                        }
                    }

                    String(this)
                }
            }
            ?: this
    }

    @Volatile
    var instance: ApiService? = null

    /**
     * Inspects a copy, so the receiver's readable bytes are not consumed. At most 64 bytes and 16
     * code points are checked.
     */
    fun Buffer.isProbablyUtf8(): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = size.coerceAtMost(64)
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tab, newline and other whitespace controls are allowed; any other ISO control
                // character marks the data as not text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (_: EOFException) {
            // A multibyte sequence cut off by the 64-byte prefix also ends here, so text that is
            // valid but long can be reported as not UTF-8.
            false // Truncated UTF-8 sequence.
        }
    }

    override fun dispose() {
    }

    /** Formats a money amount with thousands separator and 2 decimal places. */
    fun formatAmount(v: Double): String =
        String.format(Locale.CHINA, "%,.2f", v)

    /**
     * A null activity counts as not alive, as does one that is finishing or already destroyed.
     */
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null &&
            !activity.isDestroyed &&
            !activity.isFinishing
    }

    /** Forms of [isActivityAlive] and [checkFeatureUnlock] under the names their callers use. */
    fun isAlive(activity: Activity?) = isActivityAlive(activity)
    fun alive(activity: Activity?) = isActivityAlive(activity)
    fun shouldFinish(activity: Activity?) = isActivityAlive(activity)
    /**
     * Passes straight through to checkFeatureUnlock with the same callbacks.
     */
    fun showUnlock(activity: FragmentActivity, onUnlocked: () -> Unit, onDismissed: (() -> Unit)?) =
        checkFeatureUnlock(activity, onUnlocked, onDismissed)

    /** 将完成状态转为 [Result]：异常完成时为 failure，否则为 success */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun <T> Any?.wrapResult(): Result<T> =
        if (this is kotlinx.coroutines.CompletedExceptionally) Result.failure(cause)
        else Result.success(@Suppress("UNCHECKED_CAST") (this as T))

    /**
     * 检查功能解锁并决定是否弹出弹窗。
     * - 当日免广告有效期内，直接放行
     * - feature_ad 开关关闭时，直接放行
     * - 有免费次数时，直接放行
     * - 否则弹出解锁弹窗
     *
     * @param onUnlocked 解锁成功回调（广告完成或无需解锁时触发）
     * @param onDismissed 用户关闭弹窗回调
     */
    fun checkFeatureUnlock(
        activity: FragmentActivity,
        onUnlocked: () -> Unit,
        onDismissed: (() -> Unit)?,
    ) {
        // A dead activity returns before any check. Neither callback runs, and no free pass is
        // consumed.
        if (!isActivityAlive(activity)) return

        // 1. 当日免广告有效期内 → 直接放行
        val expireTime: Long = MmkvHolder.settings?.decodeLong(
            "today_ad_free_expire_time",
            0L,
        ) ?: 0L
        // A zero or missing stored expiry skips this pass; only a future timestamp in milliseconds
        // grants it.
        if (expireTime > 0L && System.currentTimeMillis() < expireTime) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "feature unlock skip: today ad-free")
            }
            onUnlocked()
            return
        }

        // 2. feature_ad 配置开关关闭 → 直接放行，不消耗免费检测
        if (!RemoteConfig.getBoolean("feature_ad", false)) {
            // This check comes before the quota step, so a disabled switch never spends a free
            // pass.
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "feature unlock skip: feature_ad off")
            }
            onUnlocked()
            return
        }

        // 3. 有免费次数 → 直接放行
        if (FeatureUnlockFreeQuota.consumeLocal()) {
            // The remaining count is read after consumeLocal has run, and negative stored values
            // are logged as 0.
            val message = "feature unlock free pass remaining=" +
                MmkvHolder.settings!!.decodeInt("feature_unlock_free_remaining", 0).coerceAtLeast(0)
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", message)
            }
            onUnlocked()
            return
        }

        // 4. 显示解锁弹窗
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "feature unlock dialog show")
        }
        // Callbacks are attached before show, so the dialog has them from the moment it appears.
        // onDismissed may be null.
        val dialog = FeatureUnlockDialog.newInstance()
        dialog.onUnlocked = onUnlocked
        dialog.onDismissed = onDismissed
        dialog.show(activity.supportFragmentManager, "FeatureUnlockDialog")
    }

}
