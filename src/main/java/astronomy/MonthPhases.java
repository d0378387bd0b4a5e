package astronomy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public final class MonthPhases {

    /**
     * The main phases whose local date falls in the given month (1-12), in time order, as
     * ("New" | "First" | "Full" | "Last", (date "dd/MM/yyyy", time "HH:mm:ss")).
     */
    public static List<Pair<String, Pair<String, String>>> mainPhases(int year, int month) {
        String[] keys = {"New", "First", "Full", "Last"};
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        List<Pair<String, Pair<String, String>>> phases = new ArrayList<>();
        // Starts a lunation before the month and walks four lunations, enough for any month.
        int k = (int) Math.floor((year - 2000 + (month - 1) / 12.0) * 12.3685) - 1;
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 16; i++) {
            calendar.setTimeInMillis(MeeusAlgorithm.toEpochMillis(MeeusAlgorithm.calculatePhase(k + i / 4, (i % 4) * 0.25)));
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                phases.add(new Pair<>(keys[i % 4], new Pair<>(dateFormat.format(calendar.getTime()), timeFormat.format(calendar.getTime()))));
            }
        }
        return phases;
    }
}
