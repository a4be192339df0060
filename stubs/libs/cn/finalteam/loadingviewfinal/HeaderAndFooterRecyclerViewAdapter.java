// Stand-in for LoadingViewFinal (cn.finalteam.loadingviewfinal): only the members this app calls.
package cn.finalteam.loadingviewfinal;

import android.support.v7.widget.RecyclerView;

/** Only its item click interface is used here (RecyclerViewFinal calls it). */
public class HeaderAndFooterRecyclerViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
