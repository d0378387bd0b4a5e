/*
 * Full-screen translucent dialog that shows the moon phase for a chosen date. It starts with
 * today, and each date picked through onDateSet recomputes the phase. MoonAge gives a moon number,
 * and that number selects both a label string and a drawable named after it. Each recomputation
 * also requests an interstitial ad and counts calculations so that every third one tries to show
 * an ad. onViewCreated must bind the text and image views and set selectedDate before updatePhase
 * runs.
 */
package app.moonphase.list;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltenia.moonphasescalendar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

public final class MoonCalculatorFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public TextInputEditText dateInput;
    public TextView phaseText;
    public ImageView phaseImage;
    /**
     * Set to today in onViewCreated and replaced in onDateSet; updatePhase reads it, so it must be
     * set first.
     */
    public LocalDate selectedDate;
    public Toolbar toolbar;
    public AdView adView;
    /**
     * Shown by updatePhase when non-null, then cleared so the same ad is not shown again from
     * here.
     */
    public InterstitialAd interstitialAd;
    /**
     * Calculations since the last show attempt; reset to 0 once it reaches 3.
     */
    public int adCounter = 0;

    public final void updatePhase() {
        Context context = this.M();
        LocalDate date = this.selectedDate;
        // UTC offset in minutes, with the sign inverted
        double timezone = -(double) (TimeZone.getDefault().getRawOffset() / 60000);
        // The offset above is truncated to whole minutes before negation and leaves out daylight
        // saving, so UTC+1 gives -60. The month and the day after the year are each passed one lower.
        int moonNum = MoonAge.moonNumber(MoonAge.ageFraction(timezone, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth() - 1));
        // Numbers 0 and 28 share the calphases_0 label, and 7, 14 and 21 are tested first. Each
        // other number from 1 to 27 maps to its own string, and anything outside 0 to 28 falls
        // back to calphases_else.
        String phaseLabel = context.getString(
                moonNum != 0 && moonNum != 28
                        ? (moonNum == 7
                        ? R.string.calphases_7
                        : (moonNum == 14
                        ? R.string.calphases_14
                        : (moonNum == 21
                        ? R.string.calphases_21
                        : (moonNum == 1
                        ? R.string.calphases_1
                        : (moonNum == 2
                        ? R.string.calphases_2
                        : (moonNum == 3
                        ? R.string.calphases_3
                        : (moonNum == 4
                        ? R.string.calphases_4
                        : (moonNum == 5
                        ? R.string.calphases_5
                        : (moonNum == 6
                        ? R.string.calphases_6
                        : (moonNum == 8
                        ? R.string.calphases_8
                        : (moonNum == 9
                        ? R.string.calphases_9
                        : (moonNum == 10
                        ? R.string.calphases_10
                        : (moonNum == 11
                        ? R.string.calphases_11
                        : (moonNum == 12
                        ? R.string.calphases_12
                        : (moonNum == 13
                        ? R.string.calphases_13
                        : (moonNum == 15
                        ? R.string.calphases_15
                        : (moonNum == 16
                        ? R.string.calphases_16
                        : (moonNum == 17
                        ? R.string.calphases_17
                        : (moonNum == 18
                        ? R.string.calphases_18
                        : (moonNum == 19
                        ? R.string.calphases_19
                        : (moonNum == 20
                        ? R.string.calphases_20
                        : (moonNum == 22
                        ? R.string.calphases_22
                        : (moonNum == 23
                        ? R.string.calphases_23
                        : (moonNum == 24
                        ? R.string.calphases_24
                        : (moonNum == 25
                        ? R.string.calphases_25
                        : (moonNum == 26
                        ? R.string.calphases_26
                        : (moonNum == 27 ? R.string.calphases_27 : R.string.calphases_else)))))))))))))))))))))))))))
                        : R.string.calphases_0
        );
        // Drawable names follow the same number checks. An out-of-range number reaches the final
        // else and gets "veintiocho", while 28 itself takes the "cero_new_moon" image with 0.
        String namephase;
        if (moonNum != 0 && moonNum != 28) {
            if (moonNum == 7) {
                namephase = "siete_first_quarter";
            } else if (moonNum == 14) {
                namephase = "catorce_full_moon";
            } else if (moonNum == 21) {
                namephase = "veintiuno_last_quarter";
            } else if (moonNum == 1) {
                namephase = "uno";
            } else if (moonNum == 2) {
                namephase = "dos";
            } else if (moonNum == 3) {
                namephase = "tres";
            } else if (moonNum == 4) {
                namephase = "cuatro";
            } else if (moonNum == 5) {
                namephase = "cinco";
            } else if (moonNum == 6) {
                namephase = "seis";
            } else if (moonNum == 8) {
                namephase = "ocho";
            } else if (moonNum == 9) {
                namephase = "nueve";
            } else if (moonNum == 10) {
                namephase = "diez";
            } else if (moonNum == 11) {
                namephase = "once";
            } else if (moonNum == 12) {
                namephase = "doce";
            } else if (moonNum == 13) {
                namephase = "trece";
            } else if (moonNum == 15) {
                namephase = "quince";
            } else if (moonNum == 16) {
                namephase = "dieciseis";
            } else if (moonNum == 17) {
                namephase = "diecisiete";
            } else if (moonNum == 18) {
                namephase = "dieciocho";
            } else if (moonNum == 19) {
                namephase = "diecinueve";
            } else if (moonNum == 20) {
                namephase = "veinte";
            } else if (moonNum == 22) {
                namephase = "veintidos";
            } else if (moonNum == 23) {
                namephase = "veintitres";
            } else if (moonNum == 24) {
                namephase = "veinticuatro";
            } else if (moonNum == 25) {
                namephase = "veinticinco";
            } else if (moonNum == 26) {
                namephase = "veintiseis";
            } else if (moonNum == 27) {
                namephase = "veintisiete";
            } else {
                namephase = "veintiocho";
            }
        } else {
            namephase = "cero_new_moon";
        }
        this.phaseText.setText(phaseLabel);
        // getIdentifier returns 0 when no drawable has that name.
        int imgFaseLunar = this.n()
                .getIdentifier(namephase, "drawable", this.M().getPackageName());
        this.phaseImage.setImageResource(imgFaseLunar);
        // A load is requested on every calculation, before the counter is checked.
        this.loadInterstitial();
        // Every third calculation shows the loaded interstitial, if any
        ++this.adCounter;
        // Trace: the first and second calls only raise the counter to 1 and 2. The third reaches
        // 3, shows the ad if one has loaded or else requests another, and resets to 0 either way.
        if (this.adCounter >= 3) {
            InterstitialAd loadedAd = this.interstitialAd;
            if (loadedAd != null) {
                loadedAd.show(this.K());
                this.interstitialAd = null;
            } else {
                this.loadInterstitial();
            }

            this.adCounter = 0;
        }
    }

    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd
                .load(this.K(), this.n().getString(R.string.id_interst_calculadora), adRequest, new ListenerAdapter(0, this));
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, hence the +1: January arrives as 0 and becomes month 1.
        this.selectedDate = LocalDate.of(year, month + 1, dayOfMonth);
        // ISO yyyy-MM-dd here, while onViewCreated shows the first date as dd/MM/yyyy.
        this.dateInput.setText(this.selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE));
        this.updatePhase();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_calculadora, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = view.getContext()
                .getSharedPreferences("ThemePreferences", 0);
        view.setBackgroundResource(
                sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default));
        View found = view.findViewById(R.id.textinpFecha);
        this.dateInput = (TextInputEditText) found;
        found = view.findViewById(R.id.tvFaseLunar);
        this.phaseText = (TextView) found;
        found = view.findViewById(R.id.imgFaseLunar);
        this.phaseImage = (ImageView) found;
        this.selectedDate = LocalDate.now();
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        this.dateInput.setText(this.selectedDate.format(pattern));
        // CalendarClickListener is given kind 0 here, 1 for the toolbar navigation and 2 for the
        // share icon; the kind selects that listener's behaviour.
        this.dateInput.setOnClickListener(new CalendarClickListener(this, 0));
        // The ads SDK is initialised before the banner below requests its first ad.
        MobileAds.initialize(this.K());
        found = view.findViewById(R.id.adViewCalculadora);
        this.adView = (AdView) found;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView bannerView = this.adView;
        bannerView.loadAd(adRequest);
        // Runs after the views and selectedDate are set, because updatePhase writes to phaseText
        // and phaseImage and reads the date.
        this.updatePhase();
        found = view.findViewById(R.id.tbCalculadora);
        this.toolbar = (Toolbar) found;
        this.toolbar.setNavigationOnClickListener(new CalendarClickListener(this, 1));
        this.toolbar.setNavigationContentDescription(R.string.content_btn_back);
        ImageView shareIcon = (ImageView) this.toolbar.findViewById(R.id.icCompartir);
        shareIcon.setOnClickListener(new CalendarClickListener(this, 2));
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        if (FragmentManager.H(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16973840");
        }
        j0 = 0;
        k0 = android.R.style.Theme_Translucent_NoTitleBar;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) and status bar color 0 are both fully transparent, so the layout's
            // own background shows through.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(2);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }

        return dialog;
    }

    /**
     * A public no-argument constructor is needed so the framework can recreate the fragment.
     */
    public MoonCalculatorFragment() {
    }
}
