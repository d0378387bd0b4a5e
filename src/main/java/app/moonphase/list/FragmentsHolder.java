/*
 * Holds one final reference to a Fragments instance, set once at construction.
 */
package app.moonphase.list;

import com.teltenia.moonphasescalendar.Fragments;

public final class FragmentsHolder {
    public final Fragments fragments;

    public FragmentsHolder(Fragments fragments) {
        this.fragments = fragments;
    }
}
