// Stand-in for Material's clear-text end icon delegate (obfuscated name d_2): its field i and icon refresh q().
package f5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
