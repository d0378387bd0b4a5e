/*
 * Robolectric tests that reach the Themes and Fragments screens through the home activity's menu.
 * homeMenu clicks a MainPhases menu item and returns the intent that click started. withText finds
 * the first view showing a string resource, and assertWentHome checks that MainPhases was started
 * next and whether the screen is finishing. The first test follows settings into Themes, then
 * checks tab scrolling and that the chosen theme is saved and reused. The second checks what the
 * bibliography and settings intents show, the settings back stack after recreation, and the ways
 * back home.
 */
package com.teltenia.moonphasescalendar;

import static com.teltenia.moonphasescalendar.CalculatorAndCalendarTest.idle;
import static com.teltenia.moonphasescalendar.CalculatorAndCalendarTest.resOf;
import static com.teltenia.moonphasescalendar.CalculatorAndCalendarTest.tapNavigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemesAndFragmentsTest {

    static Intent homeMenu(int item) {
        MainPhases home = Robolectric.buildActivity(MainPhases.class).setup().get();
        shadowOf(home).clickMenuItem(item);
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call would
        // give the next one or null.
        return shadowOf(home).getNextStartedActivity();
    }

    static View withText(Activity a, int text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // only the first match is returned.
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // A null result lets callers assert that a text is absent.
        return found.isEmpty() ? null : found.get(0);
    }

    static void assertWentHome(Activity a, boolean finished) {
        assertEquals(MainPhases.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The finished flag tells apart a screen that closes when it goes home from one that stays
        // on the stack.
        assertEquals(finished, a.isFinishing());
    }

    @Test
    public void themeChoiceIsSavedAndUsedTabsJumpSettingsOpenIt() {
        Intent settings = homeMenu(R.id.mnSettings);
        Fragments host = Robolectric.buildActivity(Fragments.class, settings).setup().get();
        idle();
        withText(host, R.string.pref_temas).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Themes.class.getName(), open.getComponent().getClassName());

        Themes themes = Robolectric.buildActivity(Themes.class, open).setup().get();
        idle();
        // The theme rows are the first child of the scroller, which is the recycler's first child;
        // tab jumps are measured by that scroller's scrollX.
        ViewGroup scroller = (ViewGroup) themes.recyclerView.getChildAt(0);
        ViewGroup rows = (ViewGroup) scroller.getChildAt(0);
        ViewGroup tabs = themes.findViewById(R.id.tabLayoutCategories);
        tabs.getChildAt(2).performClick();
        idle();
        // Tab 2 must bring row 14 to the scroller's left edge, and tab 1 row 7; the positive check
        // rules out both lefts being zero.
        assertEquals(rows.getChildAt(14).getLeft(), scroller.getScrollX());
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(rows.getChildAt(7).getLeft(), scroller.getScrollX());
        assertTrue(scroller.getScrollX() > 0);

        // Tapping row 15 must store bg_image_theme_02 under selectedThemeImage, show it as
        // backgroundImage, and give only that row a selection overlay.
        rows.getChildAt(15).performClick();
        assertEquals(R.drawable.bg_image_theme_02, themes.getSharedPreferences("ThemePreferences", 0).getInt("selectedThemeImage", 0));
        assertEquals(R.drawable.bg_image_theme_02, resOf(themes.findViewById(R.id.backgroundImage)));
        assertNotNull(rows.getChildAt(15).findViewById(R.id.selectedOverlay).getBackground());
        assertNull(rows.getChildAt(0).findViewById(R.id.selectedOverlay).getBackground());

        // A Fragments activity built without an intent still takes the stored theme as its window
        // background.
        Fragments next = Robolectric.buildActivity(Fragments.class).setup().get();
        assertEquals(R.drawable.bg_image_theme_02,
                shadowOf(next.getWindow().getDecorView().getRootView().getBackground()).getCreatedFromResId());
        Themes again = Robolectric.buildActivity(Themes.class).setup().get();
        idle();
        ViewGroup againScroller = (ViewGroup) again.recyclerView.getChildAt(0);
        View chosen = ((ViewGroup) againScroller.getChildAt(0)).getChildAt(15);
        assertNotNull(chosen.findViewById(R.id.selectedOverlay).getBackground());
        // A new Themes screen marks the saved row and scrolls it to the left edge without a tap.
        assertEquals(chosen.getLeft(), againScroller.getScrollX());

        themes.onBackPressed();
        assertWentHome(themes, false);
    }

    @Test
    public void bibliographyAndSettingsScreensGoBackHome() {
        Intent bibliography = homeMenu(R.id.mnBibliografia);
        // With no fragment_to_show extra, the host must show the bibliography text and no
        // preference rows.
        assertFalse(bibliography.hasExtra("fragment_to_show"));
        Fragments biblio = Robolectric.buildActivity(Fragments.class, bibliography).setup().get();
        idle();
        assertNotNull(withText(biblio, R.string.bibliografia_txt));
        assertNull(withText(biblio, R.string.pref_cabello));
        biblio.onBackPressed();
        assertWentHome(biblio, true);

        ActivityController<Fragments> screen = Robolectric.buildActivity(Fragments.class, homeMenu(R.id.mnSettings)).setup();
        idle();
        // Recreation makes the settings rows and back stack come back from saved state.
        screen.recreate();
        idle();
        Fragments settings = screen.get();
        assertNull(withText(settings, R.string.bibliografia_txt));
        for (int pref : new int[]{R.string.pref_cabello, R.string.pref_plantas, R.string.pref_pesca, R.string.pref_temas}) {
            assertNotNull(withText(settings, pref));
        }
        int steps = 0;
        while (settings.getSupportFragmentManager().popBackStackImmediate()) {
            steps++;
        }
        // Exactly two entries must pop, so settings leaves two transactions on the back stack
        // through recreation.
        assertEquals(2, steps);
        tapNavigation(settings.toolbar);
        assertWentHome(settings, true);
    }
}
