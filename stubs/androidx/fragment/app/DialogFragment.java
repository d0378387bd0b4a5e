// Stand-in for AndroidX Fragment's DialogFragment: shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends y_2 {
    // Style (unused here) and theme (0: the default dialog theme)
    public int j0;
    public int k0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(M(), k0);
    }

    // On the main looper after the current call, like a commit.
    public void show(FragmentManager manager, String tag) {
        manager.post(() -> {
            manager.attach(this, 0);
            Dialog dialog = onCreateDialog(null);
            view = x(LayoutInflater.from(dialog.getContext()), null);
            if (view != null) {
                dialog.setContentView(view);
                onViewCreated(view, null);
            }
            dialog.setOnDismissListener(d -> manager.m.destroyed(this));
            dialog.show();
            manager.m.resumed(this);
        });
    }
}
