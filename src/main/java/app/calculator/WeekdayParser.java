package app.calculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class WeekdayParser {
    /**
     * Resolved once at class load and shared by every user of this class.
     */
    public static final TimeZone shanghaiZone = TimeZone.getTimeZone("Asia/Shanghai");

    // Maps a Chinese weekday name to 0 (Sunday) through 6 (Saturday), or -1 when none matches.
    public static int parseWeekday(String input) {
        // Trimming first means whitespace-only input counts as empty and returns -1.
        CharSequence cs = StringsKt.trim(input);
        String normalized = cs.toString();
        int len = normalized.length();
        boolean isEmpty = len == 0;
        if (isEmpty) {
            return -1;
        }

        // Matching uses containment rather than equality, so surrounding text is allowed. Branch
        // order decides which day wins when the input names several days; Sunday is tested first
        // and takes four spellings.
        if (StringsKt.c(normalized, "周日") || StringsKt.c(normalized, "星期日") || StringsKt.c(normalized, "周天") || StringsKt.c(normalized, "星期天")) {
            return 0;
        } else if (StringsKt.c(normalized, "周一") || StringsKt.c(normalized, "星期一")) {
            return 1;
        } else if (StringsKt.c(normalized, "周二") || StringsKt.c(normalized, "星期二")) {
            return 2;
        } else if (StringsKt.c(normalized, "周三") || StringsKt.c(normalized, "星期三")) {
            return 3;
        } else if (StringsKt.c(normalized, "周四") || StringsKt.c(normalized, "星期四")) {
            return 4;
        } else if (StringsKt.c(normalized, "周五") || StringsKt.c(normalized, "星期五")) {
            return 5;
        } else if (StringsKt.c(normalized, "周六") || StringsKt.c(normalized, "星期六")) {
            return 6;
        }
        // Reached for non-empty text that contains no recognised weekday name.
        return -1;
    }

    /**
     * Keeps the days from today's weekday (Asia/Shanghai) on, in list order; days whose weekday
     * cannot be read are dropped, and a list without today gives an empty list.
     */
    public static List<weather.WeatherDay> filterFromToday(List<weather.WeatherDay> days) {
        int today = Calendar.getInstance(shanghaiZone).get(Calendar.DAY_OF_WEEK) - 1;
        List<weather.WeatherDay> out = new ArrayList<>();
        for (weather.WeatherDay day : days) {
            int weekday = parseWeekday(day.getWeekday());
            if (weekday < 0) continue;
            if (out.isEmpty() && weekday != today) continue;
            out.add(day);
        }
        return out;
    }
}
