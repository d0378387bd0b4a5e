/*
 * Hosts fragments in frameContainer under a toolbar, after painting the saved theme background. On
 * first creation, onCreate puts a BibliografiaFragment in through the FragmentManager's factory.
 * Depending on two intent extras, it may then push a SettingsHostFragment or another
 * BibliografiaFragment on top, each with its own back-stack entry. It also adds a FragmentsHolder
 * to the fragment manager's l list and registers a BackPressedCallback with the back-press
 * dispatcher. showFragment is the shared path for pushing a fragment by replacement.
 */
package com.teltenia.moonphasescalendar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.moonphase.list.BackPressedCallback;
import app.moonphase.list.BibliografiaFragment;
import app.moonphase.list.ClickActions;
import app.moonphase.list.FragmentsHolder;
import app.moonphase.list.SettingsHostFragment;

public final class Fragments extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    /**
     * Built with this activity when the object is constructed; it is registered with the
     * dispatcher only at the end of onCreate.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(Fragments.this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Aplicar el fondo elegido en el tema
        SharedPreferences sharedPreferences = getSharedPreferences("ThemePreferences", android.content.Context.MODE_PRIVATE);
        // Uses the same preference file and key as the other screens, and falls back to
        // bg_grad_default when unset.
        int selectedThemeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default);
        Window window = getWindow();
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

        this.setContentView(R.layout.activity_fragments);

        this.toolbar = this.findViewById(R.id.toolbarFragments);
        this.setSupportActionBar(this.toolbar);

        this.setTheme(R.style.AppTheme_PreferenceTheme);

        final FragmentManager fragmentManager = this.getSupportFragmentManager();

        // On recreation the FragmentManager restores its fragments and back stack, so they are
        // only added on the first creation.
        if (savedInstanceState == null) {
            // Fragmento inicial creado a través de la fábrica del FragmentManager
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // The record is built directly on the manager, so its factory and class loader are
            // checked before use; if either is missing, an IllegalStateException ends onCreate.
            final FragmentFactory fragmentFactory = transaction.mFragmentFactory;
            if (fragmentFactory == null) {
                throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
            }
            if (transaction.mClassLoader == null) {
                throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
            }
            // The fragment is instantiated from its class name through the manager's factory
            // rather than by a direct constructor call.
            transaction.replace(R.id.frameContainer, fragmentFactory.instantiate(transaction.mClassLoader, BibliografiaFragment.class.getName()));
            // Allowing reordering lets the manager optimize this transaction's operations together
            // with other pending ones.
            transaction.mReorderingAllowed = true;
            // This entry is named "replacement", unlike the unnamed entries pushed later.
            transaction.addToBackStack("replacement");
            transaction.commitInternal(false);
        }

        final ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("Fragments");
        }

        this.toolbar.setNavigationOnClickListener(new ClickActions(2, Fragments.this));

        final FragmentManager fragmentManagerb = this.getSupportFragmentManager();
        final FragmentsHolder callback = new FragmentsHolder(Fragments.this);

        // l is created on demand, so the add below never meets a null list.
        if (fragmentManagerb.l == null) {
            fragmentManagerb.l = new ArrayList<>();
        }

        fragmentManagerb.l.add(callback);

        // The intent extras are acted on only on first creation; after recreation, the restored
        // back stack already holds whatever they pushed.
        if (savedInstanceState == null) {
            final String fragmentToShow = this.getIntent().getStringExtra("fragment_to_show");

            // Intrinsics.areEqual is null-safe, so a missing extra matches neither name and
            // nothing extra is pushed.
            if (Intrinsics.areEqual(fragmentToShow, "SettingsFragment")) {
                this.showFragment(new SettingsHostFragment());
            } else if (Intrinsics.areEqual(fragmentToShow, "BibliografiaFragment")) {
                this.showFragment(new BibliografiaFragment());
            }

            // This check is independent of the one above: both can apply, each pushing its own
            // fragment and back-stack entry.
            if (this.getIntent().getBooleanExtra("openSettingsFragment", false)) {
                final FragmentManager fragmentManagerc = this.getSupportFragmentManager();
                BackStackRecord transactionc = new BackStackRecord(fragmentManagerc);
                transactionc.replace(R.id.frameContainer, new SettingsHostFragment());
                transactionc.addToBackStack(null);
                transactionc.commitInternal(false);
            }
        }

        // The activity is passed as lifecycle owner, so the callback is active only while the
        // activity is started and is removed when it is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    /**
     * Replaces the content of frameContainer with fragment and records an unnamed back-stack
     * entry; popping that entry brings back the previous fragment.
     */
    public final void showFragment(y_2 fragment) {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();

        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.replace(R.id.frameContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commitInternal(false);
    }
}
