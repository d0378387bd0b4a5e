/*
 * Shows a scrolling list of lunar phases built from the previous and the current calendar year,
 * under a banner ad and a toolbar whose subtitle gives the device time zone and its whole-hour GMT
 * offset. onCreate paints the saved theme background, builds two yearly phase lists through
 * MoonAge.yearPhases, hands the combined list to a LunarPhaseAdapter, and scrolls to the entry
 * dated today. The current year sits in a Kotlin IntRef that is also handed to
 * CalendarScrollListener, so the listener and this setup share one mutable value.
 */
package com.teltenia.moonphasescalendar;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import app.moonphase.list.CalendarScrollListener;
import app.moonphase.list.ClickActions;
import app.moonphase.list.LunarPhase;
import app.moonphase.list.LunarPhaseAdapter;
import app.moonphase.list.MoonAge;

public final class CalendarPhases extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Aplicar el fondo elegido en el tema
        SharedPreferences sharedPreferences = getSharedPreferences("ThemePreferences", android.content.Context.MODE_PRIVATE);
        // Falls back to bg_grad_default when nothing has been saved under selectedThemeImage, so a
        // first launch still gets a background.
        int selectedThemeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default);
        Window window = getWindow();
        // Each link of the window, decor view and root view chain is null-checked; if any link is
        // missing, the background is simply not set.
        View rootView = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                rootView = decorView.getRootView();
            }
        }
        if (rootView != null) {
            rootView.setBackgroundResource(selectedThemeImage);
        }

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.calendar_phases);

        // The ads SDK is initialized before the first ad request is built and loaded into adView
        // below.
        MobileAds.initialize(this);

        this.adView = this.findViewById(R.id.adviewCalendario);

        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(adRequestBuilder);

        adView.loadAd(adRequest);

        this.toolbar = this.findViewById(R.id.toolbarCalendarPhases);
        this.setSupportActionBar(this.toolbar);

        final Instant referenceInstant = Instant.EPOCH;
        final Instant currentInstant = Clock.system(ZoneOffset.UTC).instant();

        // Desfase horario de la zona actual en horas
        final ZoneId zone = ZoneId.systemDefault();
        // The offset is taken at the current instant, so daylight saving in effect now is counted;
        // integer division drops the minutes, e.g. +05:30 gives 19800 / 3600 = 5.
        final int offsetInHours = zone.getRules().getOffset(currentInstant).getTotalSeconds() / 3600;
        // A negative offset already carries its minus sign, so only non-negative values get an
        // explicit plus: 5 gives GMT+5, -3 gives GMT-3 and 0 gives GMT+0.
        final String horaText = (offsetInHours >= 0 ? "GMT+" : "GMT") + offsetInHours;

        final String subtitle = (new StringBuilder()).append(this.getString(R.string.zh_text)).append(' ')
                .append(zone.getId()).append("  ").append(horaText).toString();
        final ActionBar actionBar = this.getSupportActionBar();

        // The subtitle is skipped when the activity has no support action bar.
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }

        this.toolbar.setNavigationOnClickListener(new ClickActions(1, CalendarPhases.this));

        // The year is read once and stored here during the first yearPhases call, so both calls
        // use the same year, even if the date changes between them.
        final Ref.IntRef yearRef = new Ref.IntRef();

// Cargar fases del año anterior
        final List listaAnterior = MoonAge.yearPhases(this, (yearRef.element = LocalDate.now().getYear()) - 1);

// Cargar fases del año actual
        final List listaActual = MoonAge.yearPhases(this, yearRef.element);
// Crear una nueva lista completa
        final ArrayList listaCompleta = t5.j_2.U0((Iterable) listaAnterior, (Collection) listaActual);

// Inicializar el adaptador
        final LunarPhaseAdapter adapter = new LunarPhaseAdapter(listaCompleta);

// Configurar el RecyclerView
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerVFasesAnual28);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);

// Encontrar la posición de la fecha actual
        final LocalDate currentDate = LocalDate.now();
        // Linear search that counts positions until an element's date equals today;
        // Intrinsics.areEqual is null-safe, so a null date just doesn't match. For example, a
        // match at the 53rd element stops with 52, and no match at all ends with -1.
        int phaseSelectedPosition = 0;
        Iterator iterator = listaCompleta.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                phaseSelectedPosition = -1;
                break;
            }
            if (Intrinsics.areEqual(((LunarPhase) iterator.next()).date, currentDate)) {
                break;
            }
            phaseSelectedPosition++;
        }

        recyclerView.scrollToPosition(phaseSelectedPosition);

        final DividerItemDecoration divider = new DividerItemDecoration(CalendarPhases.this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        // If the divider drawable can't be loaded, the decoration keeps its default drawable.
        if (drawable != null) {
            divider.setDrawable(drawable);
        }

        recyclerView.addItemDecoration(divider);

// Recorrer las fases del año actual hasta la fecha actual
        Iterator actualIterator = listaActual.iterator();
        while (actualIterator.hasNext() && !Intrinsics.areEqual(((LunarPhase) actualIterator.next()).date, currentDate)) {
        }

// Notificar al adaptador
        adapter.notifyDataSetChanged();

// Agregar el listener de scroll
        recyclerView.addOnScrollListener(new CalendarScrollListener(adapter, yearRef, CalendarPhases.this));
    }
}
