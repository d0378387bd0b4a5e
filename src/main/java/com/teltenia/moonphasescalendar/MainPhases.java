/*
 * Builds the main screen: a list of the main lunar phases for the current calendar month, with the
 * last phase of the previous month put first when the month's first phase is not on day 1, and the
 * row for the phase now in progress marked as selected and scrolled into view. onCreate does all
 * setup in one pass: the background from the saved theme, a banner ad, and three cards whose
 * visibility comes from shared preferences and later changes through a registered receiver. It
 * then computes phases with MeeusAlgorithm and wires swipe-to-refresh, card navigation, back
 * handling and a rating dialog shown after enough launches. One RefreshRunnable is posted 10
 * seconds after each resume or menu close and cancelled on pause or while the options menu is
 * prepared; the handler field it goes through is shared by those methods. The options menu opens
 * the calculator dialog and other screens, shares the app, opens its store page, starts an email
 * or exits.
 */
package com.teltenia.moonphasescalendar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import astronomy.MeeusAlgorithm;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.js0;

import f.i_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.moonphase.list.BackPressedCallback;
import app.moonphase.list.MoonCalculatorFragment;
import app.moonphase.list.NavigationClickListener;
import app.moonphase.list.SwipeRefreshListener;
import app.moonphase.list.MainPhasesAdapter;
import app.moonphase.list.RefreshRunnable;
import ui.MainPhasesFragmentCallbacks;
import app.moonphase.list.LunarPhaseMain;
import ui.RateDialogClickListener;
import ui.RateNegativeClickListener;
import ui.VisibilityChangeReceiver;

/**
 * Holds the views and adapter built in onCreate, plus the refresh handler that the lifecycle and
 * menu callbacks share.
 */
public final class MainPhases extends AppCompatActivity {

    /**
     * Passed as the mode to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE.
     */
    public static final int NONE = 0;
    public RecyclerView recyclerView;
    public MainPhasesAdapter adapter;
    public AdView adView;
    public Toast toast;
    public long lastClickTime = 0;
    public Toolbar toolbar;
    /**
     * Each card's visibility is restored from visibilityPrefs in onCreate, and each gets a
     * NavigationClickListener with index 0, 1 or 2 in that order.
     */
    public CardView cabelloCard;
    public CardView plantasCard;
    public CardView pescaCard;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    public VisibilityChangeReceiver visibilityReceiver;

    /**
     * Steps here read fields declared further down, such as visibilityPrefsName, prefsFileName and
     * backCallback; this works because field initializers run at construction, before onCreate is
     * called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //region Tema fondo según tema seleccionado
        int selectedThemeResId = getSharedPreferences("ThemePreferences", NONE).getInt("selectedThemeImage", R.drawable.bg_grad_default);

        // Any link in this chain may be null, so the background is set only when the window, decor
        // view and root view all exist; the resource id falls back to bg_grad_default when
        // ThemePreferences has no selectedThemeImage.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                View rootView = decorView.getRootView();
                if (rootView != null) {
                    rootView.setBackgroundResource(selectedThemeResId);
                }
            }
        }
        //endregion
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_phases);

        // Anuncios AdMob
        MobileAds.initialize(this);
        // The banner is requested once per onCreate, after MobileAds.initialize, with a request
        // built from a fresh default builder.
        adView = findViewById(R.id.adviewMainPhases);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest bannerRequest = new AdRequest(builder);
        adView.loadAd(bannerRequest);

        cabelloCard = findViewById(R.id.cvCabello);
        plantasCard = findViewById(R.id.cvPlantas);
        pescaCard = findViewById(R.id.cvPesca);

        //region Eliminar cards según preferencias
        SharedPreferences sharedPreferences = getSharedPreferences(visibilityPrefsName, Context.MODE_PRIVATE);
        // A missing key counts as visible, so on first run all three cards show; a stored false
        // sets GONE, which takes the card out of the layout instead of leaving a blank space.
        cabelloCard.setVisibility(sharedPreferences.getBoolean("cabelloVisible", true) ? View.VISIBLE : View.GONE);
        plantasCard.setVisibility(sharedPreferences.getBoolean("plantasVisible", true) ? View.VISIBLE : View.GONE);
        pescaCard.setVisibility(sharedPreferences.getBoolean("pescaVisible", true) ? View.VISIBLE : View.GONE);

        // The receiver gets the same preferences object, and later visibility changes reach it as
        // broadcasts carrying the action in the filter below.
        VisibilityChangeReceiver receiver = new VisibilityChangeReceiver(this, sharedPreferences);
        visibilityReceiver = receiver;

        IntentFilter filter = new IntentFilter("com.calfaselunar.moonphasesdiscovery.VISIBILITY_CHANGE");
        // Under a lock on field a of the object that b1.b_2.a(this) returns, two maps are filled:
        // a maps the receiver to its list of records and b maps each action of the filter to its
        // list; one b1.a_2 record pairs receiver and filter and goes into both.
        b1.b_2 localBroadcastManager = b1.b_2.a(this);
        // Registro del receptor por receptor y por acción
        synchronized (localBroadcastManager.a) {
            b1.a_2 receiverRecord = new b1.a_2(receiver, filter);
            ArrayList receiverRecords = (ArrayList) localBroadcastManager.a.get(receiver);
            // A receiver seen for the first time gets a new list of capacity 1; registering it
            // again would append a second record, not replace the first.
            if (receiverRecords == null) {
                receiverRecords = new ArrayList<>(1);
                localBroadcastManager.a.put(receiver, receiverRecords);
            }
            receiverRecords.add(receiverRecord);
            // The filter was built with a single action, so this loop runs once, and the record
            // added to the action list is the same object held in the receiver's list.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = (ArrayList) localBroadcastManager.b.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    localBroadcastManager.b.put(action, actionRecords);
                }
                actionRecords.add(receiverRecord);
            }
        }
        //endregion

        toolbar = findViewById(R.id.toolbarMainPhases);
        // The toolbar becomes the action bar, so onCreateOptionsMenu inflates into it and tints
        // its overflow icon.
        setSupportActionBar(toolbar);

        //Obtenir la data del dispositiu
        Calendar currentDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        // Calendar months run 0 to 11; adding 1 matches the month field of the phase date strings,
        // so MONTH 2 becomes 3 for March.
        int currentMonth = currentDate.get(Calendar.MONTH) + 1; // enero = 0
        int currentDayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);

        // calculateK takes only the year; the loops below use it as a base and offset it from -1
        // to 13.
        int k = MeeusAlgorithm.calculateK(currentYear);

        ArrayList<Pair<String, Pair<String, String>>> phases = new ArrayList<>();

        // Empezar desde k - 1 para obtener fases del mes pasado y siguiente.
        for (int i = -1; i < 14; i++) {
            // Fifteen k values, k-1 through k+13, each give four phases from calculatePhase with
            // fractions 0, 0.25, 0.5 and 0.75, so phases ends with 60 entries ordered new, first
            // quarter, full, last quarter per k.
            int currentK = k + i;
            Pair<String, String> newMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.0));
            Pair<String, String> firstQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.25));
            Pair<String, String> fullMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.5));
            Pair<String, String> lastQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.75));

            // Each entry pairs a localized phase name with the (date, time) pair from
            // toDateAndTime; that name is later the key for picking an icon and for finding the
            // current phase.
            phases.add(new Pair<>(getString(R.string.meeusalg_phase_new), newMoon));
            phases.add(new Pair<>(getString(R.string.meeusalg_phase_first), firstQuarter));
            phases.add(new Pair<>(getString(R.string.meeusalg_phase_full), fullMoon));
            phases.add(new Pair<>(getString(R.string.meeusalg_phase_last), lastQuarter));
        }

        //region Arraylist de fases del mes del año actual
        // Filtrar las fases para solo estar en el mismo año y mes.
        ArrayList<Pair<String, Pair<String, String>>> currentMonthPhases = new ArrayList<>();
        for (Pair<String, Pair<String, String>> phase : phases) {
            // The date is split on '/' as day/month/year, so "05/03/2024" gives date[1] = 3 and
            // date[2] = 2024; every filter below relies on this layout.
            String[] date = phase.getSecond().getFirst().split("/");
            int year = Integer.parseInt(date[2]);
            int month = Integer.parseInt(date[1]);

            // Only entries in the current month and year are kept, in generation order; nothing
            // later re-sorts them.
            if (year == currentYear && month == currentMonth) {
                currentMonthPhases.add(phase);
            }
        }

        //Obtener la primera fase del mes actual.
        if (currentMonthPhases.isEmpty()) {
            // With no phase in the current month onCreate stops here, because the first entry
            // decides whether a previous-month phase is prepended.
            throw new NoSuchElementException("List is empty.");
        }
        Pair<String, Pair<String, String>> firstPhaseCurrentMonth = currentMonthPhases.get(0);
        String[] firstPhaseCurrentMonthDate = firstPhaseCurrentMonth.getSecond().getFirst().split("/");
        // Day number of the month's first phase; only a value of 1 means the month is covered from
        // its start without a carried-over phase.
        int firstPhaseCurrentMonthDay = Integer.parseInt(firstPhaseCurrentMonthDate[0]);

        //ArrayList,  para recyclerView, fases principales del mes actual.
        ArrayList<LunarPhaseMain> phasesList = new ArrayList<>();

        // Si primera fase no es día 1, añadir fase anterior.
        if (firstPhaseCurrentMonthDay != 1) {
            // January wraps to December of the previous year, so month 1 of 2024 gives prevMonth
            // 12 and yearPrevMonth 2023; any other month just subtracts one and keeps the year.
            int prevMonth = currentMonth == 1 ? 12 : currentMonth - 1;
            int yearPrevMonth = currentMonth == 1 ? currentYear - 1 : currentYear;

            // Encontrar la última fase del mes anterior.
            int kPrevMonth = MeeusAlgorithm.calculateK(yearPrevMonth);

            // Same 60-phase generation as above, but based on the k for yearPrevMonth, so a
            // January screen draws its December phase from the prior year's range.
            ArrayList<Pair<String, Pair<String, String>>> prevMonthPhases = new ArrayList<>();

            for (int i = -1; i < 14; i++) {
                int currentK = kPrevMonth + i;
                Pair<String, String> newMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.0));
                Pair<String, String> firstQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.25));
                Pair<String, String> fullMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.5));
                Pair<String, String> lastQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.75));

                prevMonthPhases.add(new Pair<>(getString(R.string.meeusalg_phase_new), newMoon));
                prevMonthPhases.add(new Pair<>(getString(R.string.meeusalg_phase_first), firstQuarter));
                prevMonthPhases.add(new Pair<>(getString(R.string.meeusalg_phase_full), fullMoon));
                prevMonthPhases.add(new Pair<>(getString(R.string.meeusalg_phase_last), lastQuarter));
            }

            // Keeps only entries dated in prevMonth of yearPrevMonth; CollectionsKt.last then
            // takes the final one and throws NoSuchElementException if this list is empty.
            ArrayList<Pair<String, Pair<String, String>>> prevMonthCurrentMonthPhases = new ArrayList<>();
            for (Pair<String, Pair<String, String>> phase : prevMonthPhases) {
                String[] date = phase.getSecond().getFirst().split("/");
                int year = Integer.parseInt(date[2]);
                int month = Integer.parseInt(date[1]);

                if (year == yearPrevMonth && month == prevMonth) {
                    prevMonthCurrentMonthPhases.add(phase);
                }
            }

            //Obtener última fase.
            Pair<String, Pair<String, String>> lastPhasePrevMonth = CollectionsKt.last(prevMonthCurrentMonthPhases);
            String phaseName = lastPhasePrevMonth.getFirst();
            String phaseDate = lastPhasePrevMonth.getSecond().getFirst();
            String phaseTime = lastPhasePrevMonth.getSecond().getSecond();

            int finalIconResourceId;
            // Names are compared with the same localized strings used to build the list, so each
            // of the four phase kinds maps to its icon; veintiocho is used only for a name
            // matching none of the four.
            if (phaseName.equals(getString(R.string.meeusalg_phase_new))) {
                finalIconResourceId = R.drawable.cero_new_moon;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_first))) {
                finalIconResourceId = R.drawable.siete_first_quarter;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_full))) {
                finalIconResourceId = R.drawable.catorce_full_moon;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_last))) {
                finalIconResourceId = R.drawable.veintiuno_last_quarter;
            } else {
                finalIconResourceId = R.drawable.veintiocho;
            }

            // Added first, so the previous month's closing phase is row 0 whenever the month's
            // first phase is not on day 1.
            phasesList.add(new LunarPhaseMain(finalIconResourceId, phaseName, phaseDate, phaseTime));
        }

        // Añadir fases del mes actual a 'phasesList'.
        for (Pair<String, Pair<String, String>> phase : currentMonthPhases) {
            // Current-month phases follow in generation order, with icons chosen by the same name
            // rules as the prepended row.
            String phaseName = phase.getFirst();
            String phaseDate = phase.getSecond().getFirst();
            String phaseTime = phase.getSecond().getSecond();

            int finalIconResourceId;
            if (phaseName.equals(getString(R.string.meeusalg_phase_new))) {
                finalIconResourceId = R.drawable.cero_new_moon;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_first))) {
                finalIconResourceId = R.drawable.siete_first_quarter;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_full))) {
                finalIconResourceId = R.drawable.catorce_full_moon;
            } else if (phaseName.equals(getString(R.string.meeusalg_phase_last))) {
                finalIconResourceId = R.drawable.veintiuno_last_quarter;
            } else {
                finalIconResourceId = R.drawable.veintiocho;
            }

            phasesList.add(new LunarPhaseMain(finalIconResourceId, phaseName, phaseDate, phaseTime));
        }
        //endregion

        //region Configuración del recyclerview
        recyclerView = findViewById(R.id.rvFasesPrincipales);
        // The adapter gets the finished list; the selection set further down reaches it through
        // selectedPosition and notifyDataSetChanged.
        adapter = new MainPhasesAdapter(this, phasesList);
        recyclerView.setAdapter(adapter);
        //layout
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        adapter.showInterstitialAd();

        //Linea separadora
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(itemDecoration);
        //endregion

        //region Determinar fase actual y seleccionarla
        Calendar calendar = Calendar.getInstance();

        // The current moment is read again, now with hour, minute and second, to find the phase in
        // progress.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        int k2 = MeeusAlgorithm.calculateK(year);

        // phases2 repeats the generation for this year on its own list, so the insertions below
        // never touch the list shown on screen.
        ArrayList<Pair<String, Pair<String, String>>> phases2 = new ArrayList<>();

        // Empezar desde k - 1 para obtener fases del mes pasado y siguiente.
        for (int i = -1; i < 14; i++) {
            int currentK = k2 + i;
            Pair<String, String> newMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.0));
            Pair<String, String> firstQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.25));
            Pair<String, String> fullMoon = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.5));
            Pair<String, String> lastQuarter = MeeusAlgorithm.toDateAndTime(MeeusAlgorithm.calculatePhase(currentK, 0.75));

            phases2.add(new Pair<>(getString(R.string.meeusalg_phase_new), newMoon));
            phases2.add(new Pair<>(getString(R.string.meeusalg_phase_first), firstQuarter));
            phases2.add(new Pair<>(getString(R.string.meeusalg_phase_full), fullMoon));
            phases2.add(new Pair<>(getString(R.string.meeusalg_phase_last), lastQuarter));
        }

        // Calcular las fases principales para el mes anterior y posterior.
        int prevMonth2 = (month == 1) ? 12 : month - 1;
        // Months wrap at the ends: month 12 gives nextMonth2 = 1 and month 1 gives prevMonth2 =
        // 12, while both searches below still compare against the current year.
        int nextMonth2 = (month == 12) ? 1 : month + 1;

        // Going by the searches below, the first variable ends up holding the last phase found in
        // prevMonth2 and the second the first phase found in nextMonth2.
        Pair<String, Pair<String, String>> firstPhasePreviousMonth2 = null;
        Pair<String, Pair<String, String>> lastPhaseFollowingMonth2 = null;

        // Buscar la última fase en su mes respectivo.
        ListIterator<Pair<String, Pair<String, String>>> listIterator = phases2.listIterator(phases2.size());
        while (listIterator.hasPrevious()) {
            Pair<String, Pair<String, String>> phase = listIterator.previous();
            String[] date = phase.getSecond().getFirst().split("/");
            int yearFromDate = Integer.parseInt(date[2]);
            int monthFromDate = Integer.parseInt(date[1]);

            if (yearFromDate == year && monthFromDate == prevMonth2) {
                firstPhasePreviousMonth2 = phase;
                break;
            }
        }
        if (firstPhasePreviousMonth2 == null) {
            throw new NoSuchElementException("List contains no element matching the predicate.");
        }

        // Buscar la primera fase en su mes respectivo.
        for (Pair<String, Pair<String, String>> phase : phases2) {
            // A forward scan stops at the earliest entry dated in nextMonth2 of the current year;
            // with none found, NoSuchElementException is thrown.
            String[] date = phase.getSecond().getFirst().split("/");
            int yearFromDate = Integer.parseInt(date[2]);
            int monthFromDate = Integer.parseInt(date[1]);

            if (yearFromDate == year && monthFromDate == nextMonth2) {
                lastPhaseFollowingMonth2 = phase;
                break;
            }
        }
        if (lastPhaseFollowingMonth2 == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // Agregar las fases principales de los meses adyacentes a la lista de fases.
        phases2.add(0, firstPhasePreviousMonth2);
        phases2.add(lastPhaseFollowingMonth2);

        // Filtrar las fases del mes actual.
        ArrayList<Pair<String, Pair<String, String>>> currentMonthPhases2 = new ArrayList<>();
        for (Pair<String, Pair<String, String>> phase : phases2) {
            String phaseName = phase.getFirst();
            String phaseDate = phase.getSecond().getFirst();
            String phaseTime = phase.getSecond().getSecond();

            String[] date = phaseDate.split("/");
            int phaseYear = Integer.parseInt(date[2]);
            int phaseMonth = Integer.parseInt(date[1]);

            if (phaseYear == year && phaseMonth == month) {
                currentMonthPhases2.add(phase);
            }
        }

        for (Pair<String, Pair<String, String>> phase : currentMonthPhases2) {
            String phaseName = phase.getFirst();
            String phaseDate = phase.getSecond().getFirst();
            String phaseTime = phase.getSecond().getSecond();
        }

        Date currentDate2;
        // The current moment is written without zero padding, e.g. 5/3/2024:9:7:3, and parsed with
        // the same pattern used for the phase dates; SimpleDateFormat accepts the unpadded
        // numbers, and both sides use the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy:HH:mm:ss", Locale.getDefault());
        String dateTimeString2 = dayOfMonth + "/" + month + "/" + year + ":" + hour + ":" + minute + ":" + second;

        try {
            currentDate2 = sdf.parse(dateTimeString2);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

        // Iterar a través de la lista para encontrar la fase actual.
        String currentPhase = "No se encontró una fase";
        // Adjacent pairs (w, w+1) are parsed as date, ':' and time, and the first pair with now
        // strictly between them gives the earlier phase's name: with a full moon on the 10th and a
        // last quarter on the 17th, a moment on the 12th yields the full moon. A moment exactly at
        // a phase instant matches no pair and keeps the default text.
        for (int w = 0; w < phases2.size() - 1; w++) {
            Pair<String, String> firstPhaseDateTime = phases2.get(w).getSecond();
            Pair<String, String> secondPhaseDateTime = phases2.get(w + 1).getSecond();

            // A new formatter is made for each pair; any parse failure leaves through sneakyThrow
            // and ends onCreate.
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy:HH:mm:ss", Locale.getDefault());
            Date firstDateTime;
            Date secondDateTime;

            try {
                firstDateTime = sdf2.parse(firstPhaseDateTime.getFirst() + ":" + firstPhaseDateTime.getSecond());
                secondDateTime = sdf2.parse(secondPhaseDateTime.getFirst() + ":" + secondPhaseDateTime.getSecond());
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }

            if (currentDate2.after(firstDateTime) && currentDate2.before(secondDateTime)) {
                currentPhase = phases2.get(w).getFirst();
                break;
            }
        }

        // Now is read once more as the reference for choosing among rows that share the matching
        // name.
        Date currentDateTime2 = Calendar.getInstance().getTime();

        String phaseName = currentPhase;

        int indexToScrollTo = -1;
        Date closestDate = null;

        // Of the rows whose name equals the phase in progress, the one closest to now in absolute
        // milliseconds wins, and the strict '<' keeps the earlier row on a tie; with two full
        // moons 8 and 21 days away, the row at 8 days is chosen.
        for (int index = 0; index < phasesList.size(); index++) {
            LunarPhaseMain phaseInMonth = phasesList.get(index);
            if (phaseInMonth.phaseName.equals(phaseName)) {
                Date datePhase;
                try {
                    datePhase = new SimpleDateFormat("dd/MM/yyyy:HH:mm:ss", Locale.getDefault())
                            .parse(phaseInMonth.date + ":" + phaseInMonth.time + ":00");
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }

                if (closestDate == null || Math
                        .abs(currentDateTime2.getTime() - datePhase.getTime()) < Math
                        .abs(currentDateTime2.getTime() - closestDate.getTime())) {
                    closestDate = datePhase;
                    indexToScrollTo = index;
                }
            }
        }

        // If no row matched, the index stays -1 and nothing is selected or scrolled.
        if (indexToScrollTo != -1) {
            adapter.selectedPosition = indexToScrollTo;
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(indexToScrollTo);
        }
        //endregion

        //Botón refresh
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshRecyclerV);
        // Pull-to-refresh is handled by SwipeRefreshListener, which gets both this activity and
        // the layout.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this,swipeRefreshLayout));

        //region OnClick de los CardView
        cabelloCard.setOnClickListener(new NavigationClickListener(this,0));

        plantasCard.setOnClickListener(new NavigationClickListener(this,1));

        pescaCard.setOnClickListener(new NavigationClickListener(this,2));
        //endregion

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        //region Botón valorar
        SharedPreferences prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // The launch counter in MyPrefsFile rises by one on every onCreate and is saved with
        // apply, which writes to disk asynchronously.
        int launchCount = prefs.getInt(launchCountKey, 0) + 1;
        prefs.edit().putInt(launchCountKey, launchCount).apply();

        // From the fifth counted launch (a stored 4 becomes 5) the dialog appears on every launch
        // until the rated flag reads true; the dialog's listeners are given prefs, the store
        // holding that flag.
        if (launchCount >= RATE_PROMPT_THRESHOLD) {
            // Comprueba si el usuario ya ha valorado la aplicación.
            prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
            boolean rated = prefs.getBoolean("rated", false);
            if (!rated) {
                // The title goes to m, the message to field g of n and the positive label with its
                // listener to h; the result of d() is what gets shown.
                js0 builder2 = new js0(this);
                builder2.m(getString(R.string.mainphases_title_rate_alertd));
                ((i_2) builder2.n).g = getString(R.string.mainphases_message_rate_alertd);
                //Positivo
                String string = getString(R.string.mainphases_btnpos_rate_alertd);
                //Negativo
                String string2 = getString(R.string.mainphases_btnneg_rate_alertd);
                //Neutro
                String string3 = getString(R.string.mainphases_btnneutral_rate_alertd);
                //-- Fin variables
                RateDialogClickListener listener = new RateDialogClickListener(this, prefs);
                // The positive listener is built as (this, prefs) and the neutral one as (prefs,
                // this), so the two RateDialogClickListener instances come from different
                // constructors; the negative listener gets only prefs.
                RateNegativeClickListener listener2 = new RateNegativeClickListener(prefs);
                RateDialogClickListener listener3 = new RateDialogClickListener(prefs, this);
                builder2.h(string, listener);
                // The negative and neutral labels and their listeners are written directly into
                // fields j, k, l and m of n, cast to i_2, next to the message set earlier.
                i_2 alertParams = (i_2) builder2.n;
                alertParams.j = string2;
                alertParams.k = listener2;
                alertParams.l = string3;
                alertParams.m = listener3;
                builder2.d().show();
            }
        }

        //endregion
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The MainPhasesFragmentCallbacks instance is wrapped in f0_2 and appended to a
        // CopyOnWriteArrayList held by the fragment manager.
        MainPhasesFragmentCallbacks listener = new MainPhasesFragmentCallbacks(this);
        ((CopyOnWriteArrayList) fragmentManager.m.a).add(new f0_2(listener));
    }

    /**
     * Created at construction, so it already exists when onCreate registers it with the back-press
     * dispatcher.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, 2);

    //region Handler para refrescar actividad
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One shared instance, so removeCallbacks with it cancels exactly the refresh that
     * scheduleRefresh posted.
     */
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(
            14,this
    );

    @Override
    public final void onPause() {
        super.onPause();
        // Removal only reaches runnables posted through the handler object now stored in the
        // field. scheduleRefresh removes the pending post from the old object before replacing it.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // While the options menu is being prepared the pending refresh is cancelled so it cannot
        // fire with the menu open; onOptionsMenuClosed posts a new one.
        handler.removeCallbacks(refreshRunnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
        scheduleRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground restarts the 10-second countdown, and onPause cancels it
        // again.
        scheduleRefresh();
    }

    /**
     * Posts refreshRunnable once on the main looper, 10 000 ms from now, in place of a pending
     * one. onResume and onOptionsMenuClosed call it.
     */
    public final void scheduleRefresh() {
        long delayInMilliseconds = 10000;
        handler.removeCallbacks(refreshRunnable);
        // The new Handler is also bound to the main looper, so the refresh still runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(refreshRunnable, delayInMilliseconds);
    }
    //endregion

    //region Menú, etc.
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_phases, menu);

        // The overflow icon is wrapped before tinting and the wrapper is set back on the toolbar;
        // without an overflow icon the toolbar is left as it is.
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.white));
            toolbar.setOverflowIcon(wrappedDrawable);
        }

        // Only the calendar item's icon is tinted; a menu without mnCalendar, or an item without
        // an icon, is skipped.
        MenuItem ayudaMenuItem = menu.findItem(R.id.mnCalendar);
        Drawable ayudaIcon = ayudaMenuItem != null ? ayudaMenuItem.getIcon() : null;

        if (ayudaIcon != null) {
            Drawable wrappedYes = DrawableCompat.wrap(ayudaIcon);
            DrawableCompat.setTint(wrappedYes, getResources().getColor(R.color.white));

            MenuItem ayudaItem = menu.findItem(R.id.mnCalendar);
            if (ayudaItem != null) {
                ayudaItem.setIcon(wrappedYes);
            }
        }
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver holds this activity, so it leaves the broadcast manager with it.
        b1.b_2.a(this).d(visibilityReceiver);
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so destroying the main screen closes those as well.
        finishAffinity();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item returns true; any other id falls through to the superclass.
        if (id == R.id.mnCalculadora) {
            FragmentManager fm = getSupportFragmentManager();
            new MoonCalculatorFragment().show(fm, "calculadora_dialog");
            return true;
        } else if (id == R.id.mnCalendar) {
            Intent i = new Intent(this, CalendarPhases.class);
            startActivity(i);
            return true;
        } else if (id == R.id.mnSettings) {
            // Settings and bibliography both open Fragments, but only settings passes
            // fragment_to_show, so bibliography opens Fragments without that extra.
            startActivity(new Intent(this, Fragments.class).putExtra("fragment_to_show", "SettingsFragment"));
            return true;
        } else if (id == R.id.mnNotifications) {
            Intent intent = new Intent(this, Notificaciones.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.mnCompartir) {
            // The shared text is the download label, the app name and the store address, offered
            // through a chooser whose title comes from resources.
            String shareBody = getString(R.string.mainphases_menu_descargar) + " " + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=com.teltenia.moonphasescalendar";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.mainphases_menu_compartircon)));
            return true;
        } else if (id == R.id.mnCalificar) {
            String url = "https://play.google.com/store/apps/details?id=com.teltenia.moonphasescalendar";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
            return true;
        } else if (id == R.id.mnSalir) {
            finishAffinity();
            return true;
        } else if (id == R.id.mnSugerencias) {
            // The email address comes from a string resource; if no app can handle ACTION_SENDTO,
            // the ActivityNotFoundException is caught and a short toast is shown instead.
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(getString(R.string.mainphases_menu_txtcorreo)));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.mainphases_menu_nocorreo),
                Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (id == R.id.mnBibliografia) {
            Intent f=new Intent(this, Fragments.class);
            startActivity(f);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    // Relanza la excepción comprobada tal cual, sin envolverla.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased, so nothing is checked at runtime and the checked exception
        // leaves as itself; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler treats the catch branch as ending and the parsed Date as
        // assigned.
        throw (E) throwable;
    }

    //Nombres de Preferencias
    public final String visibilityPrefsName = "visibilityPrefs";
    /**
     * The file holding launch_count and the rated flag read by the rating prompt in onCreate.
     */
    public final String prefsFileName = "MyPrefsFile";
    public final String launchCountKey = "launch_count";
    // Aperturas necesarias antes de pedir la valoración
    public final int RATE_PROMPT_THRESHOLD = 5;
}
