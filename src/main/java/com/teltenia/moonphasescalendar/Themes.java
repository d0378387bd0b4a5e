package com.teltenia.moonphasescalendar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moonphase.list.BackPressedCallback;
import app.moonphase.list.ClickActions;
import app.moonphase.list.ThemeAdapter;
import app.moonphase.list.ThemeItem;
import app.moonphase.list.ThemeSelectionAction;
import app.moonphase.list.ThemeSpanListener;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public final class Themes extends AppCompatActivity {

    public static final int DEFAULT_POSITION=0;
    public RecyclerView recyclerView;

    public final BackPressedCallback backPressedCallback = new BackPressedCallback(Themes.this, 3);

    /**
     * Called when the activity is first created.
     * This method sets up the background, the toolbar and the list of themes.
     * @param savedInstanceState If the activity is being re-initialized after
     *                          previously being shut down then this Bundle contains the data it most
     *                          recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the selected theme image resource from shared preferences
        SharedPreferences themePreferences = getSharedPreferences("ThemePreferences", MODE_PRIVATE);
        int selectedThemeImage = themePreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default);

        // Set the selected theme image as the background of the root view
        Window window = getWindow();
        if (window!=null){
            View decorView = window.getDecorView();
            if(decorView!=null){
                View rootView = decorView.getRootView();
                if(rootView!=null){
                    rootView.setBackgroundResource(selectedThemeImage);
                }
            }
        }
        // Set the activity's content view to the themes layout
        setContentView(R.layout.activity_themes);
        // Set up the toolbar at the top of the screen
        Toolbar toolbarThemes = findViewById(R.id.toolbarThemes);
        toolbarThemes.setNavigationIcon(R.drawable.ic_arrow_back_24);
        toolbarThemes.setNavigationOnClickListener(new ClickActions(5,this));

        // Find the RecyclerView and set its layout manager
        recyclerView = findViewById(R.id.recyclervThemes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        recyclerView.setLayoutManager(layoutManager);

        // Create a list of theme items to be displayed in the RecyclerView
        List<ThemeItem> themeItems = Arrays.asList(new ThemeItem[]{
                new ThemeItem("Tema1_Grad", R.drawable.bg_grad_theme_01_mirage),
                new ThemeItem("Tema2_Grad", R.drawable.bg_grad_theme_02_argon),
                new ThemeItem("Tema3_Grad", R.drawable.bg_grad_theme_03_quepal),
                new ThemeItem("Tema4_Grad", R.drawable.bg_grad_theme_04_water),
                new ThemeItem("Tema5_Grad", R.drawable.bg_grad_theme_05_night),
                new ThemeItem("Tema6_Grad", R.drawable.bg_grad_theme_06_calmdarya),
                new ThemeItem("Tema7_Grad", R.drawable.bg_grad_theme_07_timber),
                new ThemeItem("Tema1_Color", R.color.bg_color_theme_01),
                new ThemeItem("Tema2_Color", R.color.bg_color_theme_02),
                new ThemeItem("Tema3_Color", R.color.bg_color_theme_03),
                new ThemeItem("Tema4_Color", R.color.bg_color_theme_04),
                new ThemeItem("Tema5_Color", R.color.bg_color_theme_05),
                new ThemeItem("Tema6_Color", R.color.bg_color_theme_06),
                new ThemeItem("Tema7_Color", R.color.bg_color_theme_07),
                new ThemeItem("Tema1_Image", R.drawable.bg_image_theme_01),
                new ThemeItem("Tema2_Image", R.drawable.bg_image_theme_02),
                new ThemeItem("Tema3_Image", R.drawable.bg_image_theme_03),
                new ThemeItem("Tema4_Image", R.drawable.bg_image_theme_04),
                new ThemeItem("Tema5_Image", R.drawable.bg_image_theme_05),
                new ThemeItem("Tema6_Image", R.drawable.bg_image_theme_06),
                new ThemeItem("Tema7_Image", R.drawable.bg_image_theme_07),
        });

        // Create a new ThemeAdapter with the list of theme items and a listener to handle item clicks
        ImageView backgroundImageView = findViewById(R.id.backgroundImage);
        SharedPreferences sharedPreferences = getSharedPreferences("ThemePreferences", MODE_PRIVATE);
        //Recover the image in the Preferences
        int savedBackground = sharedPreferences.getInt("selectedBackground", R.drawable.bg_grad_default);
        //Set the background image based on the saved preference
        backgroundImageView.setImageResource(savedBackground);

        ThemeAdapter adapter = new ThemeAdapter(themeItems, new ThemeSelectionAction(sharedPreferences, backgroundImageView, this,0));

        //Set the selected element based on the saved preference
        for (ThemeItem item : themeItems) {
            if (item.imageResId == savedBackground) {
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }
        }

        // Set the adapter on the RecyclerView to display the theme items
        recyclerView.setAdapter(adapter);
        // Find the category tabs
        TabLayout tabLayout = findViewById(R.id.tabLayoutCategories);
        recyclerView = findViewById(R.id.recyclervThemes);
        // Agregar el listener, si aún no está registrado
        ThemeSpanListener tabListener = new ThemeSpanListener(this, recyclerView);
        ArrayList selectedListeners = tabLayout.W;
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener);
        }
        //// Initialize the selectedPosition variable to the default position
        int selectedPosition = DEFAULT_POSITION;
        // Set the initial scroll position based on the saved preference
        for (int i = 0; i < themeItems.size(); i++) {
            if (themeItems.get(i).isSelected) {
                selectedPosition = i;
                break;
            }
        }
        // Scroll the RecyclerView to the selected position
        scrollToPosition(recyclerView, selectedPosition);
        // Register the back-press callback
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Scrolls the RecyclerView to the specified position.
     * If the position is valid, it moves the RecyclerView to that position.
     *
     * @param recyclerView The RecyclerView to scroll.
     * @param position The position to scroll to.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // Check if the position is valid (greater than or equal to 0 and less than the adapter item count;
        // a missing adapter counts as empty)
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (position >= 0 && position < (adapter != null ? adapter.getItemCount() : 0)) {
            // Get the layout manager of the RecyclerView
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // If the layout manager is not null, scroll to the specified position
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }
    }


}
