// Stand-in for Material's password-toggle end icon delegate (obfuscated name u_2): its field f and icon refresh q().
package f5;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
