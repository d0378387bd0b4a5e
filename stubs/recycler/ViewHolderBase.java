// Stand-in for AndroidX RecyclerView's ViewHolder under its real field name itemView.
package recycler;

import android.view.View;

import l1.g1_2;

public class ViewHolderBase extends g1_2 {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
