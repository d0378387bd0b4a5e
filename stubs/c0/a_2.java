// Stand-in for AndroidX Core's ContextCompat.startActivity (obfuscated name c0.a_2).
package c0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    private a_2() {}

    public static void b(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
