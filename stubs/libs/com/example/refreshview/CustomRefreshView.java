// Stand-in for CustomRefreshView (com.example.refreshview): only the members this app calls.
package com.example.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A pull-to-refresh RecyclerView (vertical LinearLayoutManager until the caller sets another).
 * Pulling down calls OnLoadListener.onRefresh(); scrolling down to the last item calls
 * onLoadMore() once until stopLoadingMore()/complete(), and never after onNoMore() until the next
 * refresh. setEmptyView(text) shows that text while the adapter has no items; called outside a
 * load-more (a refresh's reply brought no data), it shows it in place of the list until rows come.
 */
public class CustomRefreshView extends SwipeRefreshLayout {

    private final RecyclerView mRecyclerView;
    private final TextView mEmptyView;
    private OnLoadListener mOnLoadListener;
    private RecyclerView.Adapter mAdapter;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private boolean mShowEmpty;

    private final RecyclerView.AdapterDataObserver mEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mShowEmpty &= mAdapter.getItemCount() == 0;
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mShowEmpty &= mAdapter.getItemCount() == 0;
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(mRecyclerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(GONE);
        content.addView(mEmptyView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(content);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNoMore = false;
                mLoadingMore = false;
                if (mOnLoadListener != null) {
                    mOnLoadListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mOnLoadListener != null
                        && !mLoadingMore && !mNoMore && !isRefreshing()) {
                    mLoadingMore = true;
                    mOnLoadListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mEmptyObserver);
        mRecyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    /** Shows text in place of the list while the adapter is empty, or after a refresh that brought none. */
    public void setEmptyView(String text) {
        mEmptyView.setText(text);
        mShowEmpty |= !mLoadingMore;
        updateEmptyView();
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    /** Ends both the refresh and a load-more in progress. */
    public void complete() {
        setRefreshing(false);
        mLoadingMore = false;
        updateEmptyView();
    }

    public void stopLoadingMore() {
        mLoadingMore = false;
    }

    /** No further pages: scrolling to the end calls onLoadMore() no more until the next refresh. */
    public void onNoMore() {
        mNoMore = true;
    }

    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView.canScrollVertically(-1);
    }

    private void updateEmptyView() {
        boolean empty = mShowEmpty || mAdapter == null || mAdapter.getItemCount() == 0;
        boolean shown = empty && mEmptyView.getText().length() > 0;
        mEmptyView.setVisibility(shown ? VISIBLE : GONE);
        mRecyclerView.setVisibility(shown ? INVISIBLE : VISIBLE);
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
