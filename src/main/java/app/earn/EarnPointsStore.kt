/*
 * Keeps daily reward state in MMKV: sign-in day and streak under fixed keys, and meal, chest,
 * acceleration, lottery and egg values under keys carrying today's date, so those start from
 * defaults each day. The egg round is tracked by a smash count, a locked flag, pending and last
 * points, a claimed flag and a cached mine list. Every egg getter first runs migrateEggData, which
 * seeds today's keys on first access and reopens a claimed round that ended before nine smashes.
 */
package app.earn

import app.common.MmkvHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * 积分获取点 - 本地状态（MMKV，按天分键存储）
 *
 * - 签到：记录签到日期与连续天数
 * - 三餐领取：按时段记录是否已领取
 * - 摸蛋：每轮9个蛋，随机藏2~3个雷；每天最多1轮（共9次点击）
 */
object EarnPointsStore {

    // ====== Generic ======
    val dayFmt = SimpleDateFormat("yyyyMMdd", Locale.US)

    fun getTodayDate(): String = dayFmt.format(Date())

    /**
     * Keys look like earn_pts_<yyyyMMdd>_<suffix>, so a value written before midnight is not found
     * after it.
     */
    fun buildKey(suffix: String): String = "earn_pts_${getTodayDate()}_$suffix"

    // ====== Sign ======
    /** A streak whose last sign-in was neither today nor yesterday is broken and reads as 0. */
    fun getSignStreak(): Int {
        val lastDay = MmkvHolder.mmkv?.decodeString("earn_pts_sign_day", "") ?: ""
        // A last sign-in of yesterday keeps the streak readable so markSignedToday can extend it;
        // any older day reads as 0.
        val yesterday = dayFmt.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        if (lastDay != getTodayDate() && lastDay != yesterday) return 0
        return MmkvHolder.mmkv!!.decodeInt("earn_pts_sign_streak", 0)
    }

    fun isSignedToday(): Boolean = (MmkvHolder.mmkv?.decodeString("earn_pts_sign_day", "") ?: "") == getTodayDate()

    /**
     * Before signing this returns the day markSignedToday will produce: streak 3 gives 4, while 7
     * or a broken streak (0) gives 1.
     */
    fun getNextSignDay(): Int = if (isSignedToday()) getSignStreak().coerceIn(1, 7) else (if (getSignStreak() >= 7) 1 else (getSignStreak() + 1).coerceAtLeast(1))

    fun markSignedToday() {
        // Stops a second call on the same day from advancing the streak twice.
        if (isSignedToday()) return
        val today = getTodayDate()
        // Read before the day is overwritten; once today is stored, a broken streak would read
        // back its stale value instead of 0.
        val streak = getSignStreak()
        MmkvHolder.mmkv?.encode("earn_pts_sign_day", today)
        // Continues yesterday's streak, wrapping from 7 back to 1; a broken streak starts again at 1.
        MmkvHolder.mmkv?.encode("earn_pts_sign_streak", if (streak in 1..6) streak + 1 else 1)
    }

    // ====== Meals ======
    fun isMealClaimed(slot: String): Boolean = MmkvHolder.mmkv?.decodeBool(buildKey("meal_$slot"), false) ?: false

    // ====== Chest ======
    fun getChestPoints(): Int = MmkvHolder.mmkv!!.decodeInt(buildKey("chest"), 0)

    // ====== Accel ======
    fun getAccelPoints(): Int = MmkvHolder.mmkv!!.decodeInt(buildKey("accel"), 0)

    // ====== Lottery ======
    fun getLotteryPoints(): Int = MmkvHolder.mmkv!!.decodeInt(buildKey("lottery"), 0)

    // ====== Egg ======
    fun migrateEggData() {
        // 当天首次访问时初始化摸蛋数据
        if (MmkvHolder.mmkv?.decodeBool(buildKey("egg_v2"), false) != true) {
            // egg_v2 is itself a dated key, so this seeding runs on the first egg access of each
            // day.
            MmkvHolder.mmkv?.encode(buildKey("egg_cnt"), 0)
            MmkvHolder.mmkv?.encode(buildKey("egg_pts"), 0)
            MmkvHolder.mmkv?.encode(buildKey("egg_claimed"), false)
            MmkvHolder.mmkv?.encode(buildKey("egg_lock"), false)
            MmkvHolder.mmkv?.encode(buildKey("egg_last"), 0)
            MmkvHolder.mmkv?.encode(buildKey("egg_mines"), "")
            MmkvHolder.mmkv?.encode(buildKey("egg_v2"), true)
        }
        // 已领取但未砸满9次的轮次恢复为未领取
        if (MmkvHolder.mmkv?.decodeBool(buildKey("egg_claimed"), false) == true &&
            MmkvHolder.mmkv!!.decodeInt(buildKey("egg_cnt"), 0) < 9
        ) {
            // A claim with fewer than 9 smashes is undone and its pending and last points zeroed,
            // so smashing can continue.
            MmkvHolder.mmkv?.encode(buildKey("egg_claimed"), false)
            MmkvHolder.mmkv?.encode(buildKey("egg_pts"), 0)
            MmkvHolder.mmkv?.encode(buildKey("egg_last"), 0)
        }
    }

    fun getEggCount(): Int {
        migrateEggData()
        return MmkvHolder.mmkv!!.decodeInt(buildKey("egg_cnt"), 0)
    }

    fun getEggPoints(): Int {
        migrateEggData()
        return MmkvHolder.mmkv!!.decodeInt(buildKey("egg_pts"), 0)
    }

    fun isEggLocked(): Boolean {
        migrateEggData()
        return MmkvHolder.mmkv?.decodeBool(buildKey("egg_lock"), false) ?: false
    }

    fun isEggClaimed(): Boolean {
        migrateEggData()
        return MmkvHolder.mmkv?.decodeBool(buildKey("egg_claimed"), false) ?: false
    }

    /**
     * Claiming needs all 9 smashes on a round that is neither claimed nor locked.
     */
    fun canClaimEgg(): Boolean {
        return !isEggClaimed() && !isEggLocked() && getEggCount() >= 9
    }

    fun getEggMines(): Set<Int> {
        migrateEggData()
        val cached = MmkvHolder.mmkv?.decodeString(buildKey("egg_mines"), "") ?: ""
        // The cached list is reused if any entry parses into 1..9; otherwise a new set is drawn
        // and stored.
        if (cached.isNotBlank()) {
            val list = cached.split(',')
                .mapNotNull { it.toIntOrNull() }
                .filter { it in 1..9 }
                .toSet()
            if (list.isNotEmpty()) return list
        }
        // The upper bound is exclusive, so 2 or 3 mines: a shuffle starting 4,8,1 with 3 mines
        // stores "4,8,1".
        val mineCount = Random.nextInt(2, 4).coerceAtMost(9)
        val mines = (1..9).shuffled().take(mineCount).toSet()
        MmkvHolder.mmkv?.encode(buildKey("egg_mines"), mines.toList().joinToString(","))
        return mines
    }

    /**
     * step is the smash number just recorded, 1..9, the value the mine set is matched against.
     */
    data class EggSmashResult(val isMine: Boolean, val points: Int, val step: Int)

    /**
     * 记一次砸蛋：次数 +1；第 N 次落在雷上则锁定本轮，否则累加 10..60 待领积分（每日封顶 2000）。
     * 已领取、已锁定或已满 9 次时不计，返回 null。
     */
    fun addEggMine(): EggSmashResult? {
        /**
         * Returns null without writing anything when the round is claimed, locked or at 9 smashes.
         */
        if (isEggClaimed() || isEggLocked() || getEggCount() >= 9) return null
        val nextCount = getEggCount() + 1
        val mines = getEggMines()
        MmkvHolder.mmkv?.encode(buildKey("egg_cnt"), nextCount)
        /**
         * Mines match the smash number, not the tapped egg: with mines {2,5}, the second smash
         * hits a mine wherever it lands.
         */
        if (mines.contains(nextCount)) {
            MmkvHolder.mmkv?.encode(buildKey("egg_lock"), true)
            MmkvHolder.mmkv?.encode(buildKey("egg_last"), 0)
            return EggSmashResult(isMine = true, points = 0, step = nextCount)
        }
        /**
         * Roll is 10..60, capped by room under 2000: with 1980 pending, 45 becomes 20; at 2000 it
         * is 0 and egg_pts is not written.
         */
        val points = Random.nextInt(10, 61).coerceAtMost((2000 - getEggPoints()).coerceAtLeast(0))
        if (points > 0) MmkvHolder.mmkv?.encode(buildKey("egg_pts"), getEggPoints() + points)
        MmkvHolder.mmkv?.encode(buildKey("egg_last"), points)
        return EggSmashResult(isMine = false, points = points, step = nextCount)
    }

    /**
     * Marks the round claimed and zeroes pending and last points; with fewer than 9 smashes, the
     * next egg read reopens it.
     */
    fun resetEggRound() {
        MmkvHolder.mmkv?.encode(buildKey("egg_claimed"), true)
        MmkvHolder.mmkv?.encode(buildKey("egg_pts"), 0)
        MmkvHolder.mmkv?.encode(buildKey("egg_last"), 0)
        clearEggReveal()
    }

    fun clearEggReveal() {
        MmkvHolder.mmkv?.encode(buildKey("egg_reveal"), "")
    }
}
