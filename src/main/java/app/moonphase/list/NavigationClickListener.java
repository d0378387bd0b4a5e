/*
 * Click listener used by the MainPhases activity. It opens one of three activities chosen by the
 * target code given at construction: 0 opens Cabello, 1 opens Plantas and any other value opens
 * Pesca.
 */
package app.moonphase.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltenia.moonphasescalendar.Cabello;
import com.teltenia.moonphasescalendar.MainPhases;
import com.teltenia.moonphasescalendar.Pesca;
import com.teltenia.moonphasescalendar.Plantas;

public final class NavigationClickListener implements View.OnClickListener {
    public final int target;
    public final MainPhases activity;

    @Override
    public final void onClick(View view) {
        int target = this.target;
        // The activity serves as the Context both for building each Intent and for starting it.
        Context context = this.activity;
        switch (target) {
            case 0:
                context.startActivity(new Intent(context, Cabello.class));
                return;
            case 1:
                context.startActivity(new Intent(context, Plantas.class));
                return;
            // Any target other than 0 or 1, including negative values, ends up here.
            default:
                context.startActivity(new Intent(context, Pesca.class));
                return;
        }
    }

    public NavigationClickListener(MainPhases activity, int target) {
        this.target = target;
        this.activity = activity;
    }

}
