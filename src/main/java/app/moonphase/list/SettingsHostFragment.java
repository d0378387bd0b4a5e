package app.moonphase.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import com.teltenia.moonphasescalendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsHostFragment extends y_2 {
    @Override // androidx.fragment.app.y_2
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // Each call builds a fresh preferences fragment and places it in preference_container
        // through the child fragment manager. That container must exist in fragment_settings, or the
        // placement has nowhere to go.
        VisibilityPreferencesFragment visibilityPreferencesFragment = new VisibilityPreferencesFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.replace(R.id.preference_container, visibilityPreferencesFragment);
        transaction.commitInternal(false);
        return inflate;
    }
}
