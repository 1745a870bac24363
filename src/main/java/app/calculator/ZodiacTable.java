/*
 * Holds a fixed list of twelve HoroscopeSign entries, each pairing a Chinese sign name with a
 * month.day date range.
 */
package app.calculator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ZodiacTable {
    /**
     * Ranges run in calendar order from 3.21 and each starts the day after the previous one ends;
     * 摩羯's 12.22-1.19 crosses the year end, so its end month is lower than its start month.
     */
    public static final List<HoroscopeSign> signs = CollectionsKt.listOf(
            new HoroscopeSign("白羊", "3.21-4.19"),
            new HoroscopeSign("金牛", "4.20-5.20"),
            new HoroscopeSign("双子", "5.21-6.21"),
            new HoroscopeSign("巨蟹", "6.22-7.22"),
            new HoroscopeSign("狮子", "7.23-8.22"),
            new HoroscopeSign("处女", "8.23-9.22"),
            new HoroscopeSign("天秤", "9.23-10.23"),
            new HoroscopeSign("天蝎", "10.24-11.22"),
            new HoroscopeSign("射手", "11.23-12.21"),
            new HoroscopeSign("摩羯", "12.22-1.19"),
            new HoroscopeSign("水瓶", "1.20-2.18"),
            new HoroscopeSign("双鱼", "2.19-3.20")
    );
}
