// Stand-in for AndroidX Fragment's Fragment (obfuscated name y_2).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class y_2 {
    // Host, set when a manager attaches the fragment.
    public a0_2 D;
    int containerId;
    View view;
    private FragmentManager children;

    // onCreate
    public void w(Bundle savedInstanceState) {
    }

    // onCreateView; null for a fragment with no view.
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final Activity getActivity() {
        return D == null ? null : D.N;
    }

    // getContext
    public final Context i() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = i();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context M() {
        return requireContext();
    }

    // requireActivity
    public final Activity K() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    // getResources
    public final Resources n() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return n().getString(resId);
    }

    // Its containers are looked up in this fragment's view.
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(D, this);
        }
        return children;
    }
}
