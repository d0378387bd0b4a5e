// Stand-in for AndroidX Core's HtmlCompat (obfuscated name t5.f_2).
package t5;

import android.text.Html;
import android.text.Spanned;

public final class f_2 {
    private f_2() {}

    public static Spanned F(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
