/*
 * Shows a fixed screen: x only inflates fragment_bibliografia and returns that view.
 */
package app.moonphase.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltenia.moonphasescalendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class BibliografiaFragment extends androidx.fragment.app.y_2 {
    @Override // androidx.fragment.app.y_2
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves the view unattached; viewGroup only supplies layout parameters, and
        // the caller adds the returned view.
        return layoutInflater.inflate(R.layout.fragment_bibliografia, viewGroup, false);
    }
}
