// Stand-in for the ads SDK's base ad view (obfuscated name j_2): takes requests, loads nothing.
package s2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdRequest;

public class j_2 extends FrameLayout {
    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public final void a(f_2 request) {
        loadAd(request);
    }
}
