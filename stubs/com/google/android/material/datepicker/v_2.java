// Stand-in for Material's date-picker date utilities (obfuscated name v_2).
package com.google.android.material.datepicker;

import android.text.format.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class v_2 {
    public static Calendar b(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    /**
     * Keeps the default time zone, while Material's date formats use UTC.
     */
    public static SimpleDateFormat a(String skeleton, Locale locale) {
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale);
    }
}
