/*
 * Lays out the adapter's first items as a centered stack of at most four cards. It adds the
 * deepest card first so that position 0 is drawn on top. Each lower card is shrunk and pushed down
 * by a fraction of its measured height. Only the top card gets the touch listener, which uses the
 * RecyclerView and ItemTouchHelper given to the constructor to start a swipe as soon as a finger
 * goes down on it.
 */
package com.evsalia.secretchat.view.widget.card;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import static java.util.Objects.requireNonNull;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Both arguments are required: a null fails here with a NullPointerException rather than later
     * inside the touch listener.
     */
    public CardLayoutManager(RecyclerView mRecyclerView, ItemTouchHelper mItemTouchHelper) {
        this.mRecyclerView = requireNonNull(mRecyclerView);
        this.mItemTouchHelper = requireNonNull(mItemTouchHelper);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // 重写默认的 LayoutPrams
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //在布局之前，将所有的子View先Detach掉，放入到Scrap缓存中
        detachAndScrapAttachedViews(recycler);

        // 最多布局四张卡片，只有最上面的一张响应拖动
        int itemCount = getItemCount();
        // With four or more items, only positions 3 down to 0 are laid out. For example, with 10
        // items, four cards are attached and positions 4 to 9 get no view until a later layout
        // pass.
        if (itemCount > 3) {
            // Counting down means each addView places the next card above the previous one, so
            // position 0 ends up drawn over the rest.
            for (int position = 3; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);

                measureChildWithMargins(view, 0, 0);
                // The card is centered by halving the free space. For a 1080-wide parent and a
                // 900-wide card, widthSpace is 180 and leftOffset is 90.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                layoutDecoratedWithMargins(view, leftOffset, topOffset,
                        leftOffset + getDecoratedMeasuredWidth(view),
                        topOffset + getDecoratedMeasuredHeight(view));

                // The fourth card gets the same scale (0.8) and offset (2/16 of its height) as
                // position 2. Because it is drawn first, it sits hidden exactly behind the third
                // card.
                if (position == 3) {
                    view.setScaleX(0.8f);
                    view.setScaleY(0.8f);
                    view.setTranslationY(view.getMeasuredHeight() * 2 / 16);
                } else if (position > 0) {
                    // Each step down the stack shrinks the card by 10% and lowers it by 1/16 of
                    // its height. For a 1600-pixel card at position 1, the scale is 0.9 and
                    // translationY is 1600 * 1 / 16 = 100.
                    view.setScaleX(1 - position * 0.1f);
                    view.setScaleY(1 - position * 0.1f);
                    view.setTranslationY(view.getMeasuredHeight() * position / 16);
                } else {
                    // Only position 0 receives the listener, so only the top card can start a
                    // swipe.
                    view.setOnTouchListener(touchListener);
                }
            }
        } else {
            // With three or fewer items, every item is laid out by the same scale and offset rule.
            // With zero items the loop does not run and the stack stays empty.
            for (int position = itemCount-1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                layoutDecoratedWithMargins(view, leftOffset, topOffset,
                        leftOffset + getDecoratedMeasuredWidth(view),
                        topOffset + getDecoratedMeasuredHeight(view));
                if (position > 0) {
                    view.setScaleX(1 - position * 0.1f);
                    view.setScaleY(1 - position * 0.1f);
                    view.setTranslationY(view.getMeasuredHeight() * position / 16);
                } else {
                    view.setOnTouchListener(touchListener);
                }
            }
        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The touched view must be a child of mRecyclerView for its holder to be found.
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
            if (MotionEventCompat.getActionMasked(event) ==
                    MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startSwipe(viewHolder);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the swipe has been started on ACTION_DOWN.
            return false;
        }
    };
}
