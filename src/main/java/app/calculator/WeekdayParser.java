/*
 * Turns Chinese weekday names into numbers 0 to 6 and uses them to trim a list of
 * weather.WeatherDay so it begins at today's weekday in the Asia/Shanghai zone. parseWeekday feeds
 * filterFromToday, and both count Sunday as 0, which matches Calendar's weekday minus one.
 */
package app.calculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class WeekdayParser {
    public static final TimeZone shanghaiZone = TimeZone.getTimeZone("Asia/Shanghai");

    // Maps a Chinese weekday name to 0 (Sunday) through 6 (Saturday), or -1 when none matches.
    public static int parseWeekday(String input) {
        CharSequence cs = StringsKt.trim(input);
        String normalized = cs.toString();
        int len = normalized.length();
        boolean isEmpty = len == 0;
        // Whitespace-only input also lands here, since it was trimmed first.
        if (isEmpty) {
            return -1;
        }

        // Names are found by substring and tested Sunday first, so text holding two names gets the
        // earlier-tested one: 周一到周三 gives 1.
        if (StringsKt.contains(normalized, "周日", false) || StringsKt.contains(normalized, "星期日", false) || StringsKt.contains(normalized, "周天", false) || StringsKt.contains(normalized, "星期天", false)) {
            return 0;
        } else if (StringsKt.contains(normalized, "周一", false) || StringsKt.contains(normalized, "星期一", false)) {
            return 1;
        } else if (StringsKt.contains(normalized, "周二", false) || StringsKt.contains(normalized, "星期二", false)) {
            return 2;
        } else if (StringsKt.contains(normalized, "周三", false) || StringsKt.contains(normalized, "星期三", false)) {
            return 3;
        } else if (StringsKt.contains(normalized, "周四", false) || StringsKt.contains(normalized, "星期四", false)) {
            return 4;
        } else if (StringsKt.contains(normalized, "周五", false) || StringsKt.contains(normalized, "星期五", false)) {
            return 5;
        } else if (StringsKt.contains(normalized, "周六", false) || StringsKt.contains(normalized, "星期六", false)) {
            return 6;
        }
        return -1;
    }

    /**
     * Keeps the days from today's weekday (Asia/Shanghai) on, in list order; days whose weekday
     * cannot be read are dropped, and a list without today gives an empty list.
     */
    public static List<weather.WeatherDay> filterFromToday(List<weather.WeatherDay> days) {
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 lines up with
        // parseWeekday; a Wednesday gives 4 - 1 = 3.
        int today = Calendar.getInstance(shanghaiZone).get(Calendar.DAY_OF_WEEK) - 1;
        List<weather.WeatherDay> out = new ArrayList<>();
        for (weather.WeatherDay day : days) {
            int weekday = parseWeekday(day.getWeekday());
            if (weekday < 0) continue;
            // Only the first kept day must be today; after it every readable day is kept, so [周二,
            // 周三, 周一] on a Tuesday keeps all three.
            if (out.isEmpty() && weekday != today) continue;
            out.add(day);
        }
        return out;
    }
}
