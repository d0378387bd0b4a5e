// Stand-in for AndroidX RecyclerView's ViewHolder (obfuscated name g1_2): a and itemView are the row's view.
package l1;

import android.view.View;

public class g1_2 {
    public final View a;
    public final View itemView;

    public g1_2(View itemView) {
        this.a = itemView;
        this.itemView = itemView;
    }
}
