/*
 * Stand-in for the discrete-scrollview library, which no registry here serves: written from the
 * app's calls. A RecyclerView laid out across whose cards snap to the centre (recyclerview-v7's
 * LinearLayoutManager and LinearSnapHelper do the work).
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener {
        void onCurrentItemChanged(ViewHolder viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private int current = NO_POSITION;
    private int notified = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        setClipToPadding(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrent();
            }
        });
    }

    /**
     * Takes only ScaleTransformer here, where the library accepts any
     * DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public ViewHolder getViewHolder(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        current = position;
        super.scrollToPosition(position);
    }

    /**
     * Pads both sides by half of what a card leaves free, so that every card, the first and the
     * last too, can stand in the centre; at rest, the current card is moved there.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) return;
        int pad = (getWidth() - getChildAt(0).getWidth()) / 2;
        if (pad != getPaddingLeft()) {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        if (getScrollState() != SCROLL_STATE_IDLE) return;
        View card = getLayoutManager().findViewByPosition(current);
        int dx = card == null ? 0 : (card.getLeft() + card.getRight() - getWidth()) / 2;
        if (dx != 0) scrollBy(dx, 0);
        transformItems();
        notifyCurrent();
    }

    private void transformItems() {
        float centre = getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = ((child.getLeft() + child.getRight()) / 2f - centre) / child.getWidth();
            if (transformer != null) transformer.transformItem(child, offset);
            if (Math.abs(offset) < nearest) {
                nearest = Math.abs(offset);
                current = getChildAdapterPosition(child);
            }
        }
    }

    private void notifyCurrent() {
        if (current == notified || current == NO_POSITION) return;
        notified = current;
        ViewHolder holder = findViewHolderForAdapterPosition(current);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, current);
        }
    }
}
