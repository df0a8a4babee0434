/*
 * Draws a page of gifts as 72dp cells in a GridLayout and keeps at most one gift selected across
 * every page. initView must run before updateUI, because updateUI fills the grid that initView
 * creates. Each updateUI call clears the grid and rebuilds one cell per gift from that gift's own
 * selected flag, so the flags on the beans are the only selection state.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.comm.lib.util.DensityUtils;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.helper.ImageLoader;

import java.util.List;

/**
 * One page of the gift dialog: a grid of four columns; a tap selects that gift alone across all
 * pages.
 */
public class GiftViewHolder extends Holder<List<GiftListResponse>> {
    /**
     * The full list of pages, walked on every click so that a tap also clears the selection on
     * pages not currently shown.
     */
    private final List<List<GiftListResponse>> pages;
    private GridLayout grid;

    public GiftViewHolder(View itemView, List<List<GiftListResponse>> pages) {
        super(itemView);
        this.pages = pages;
    }

    @Override
    protected void initView(View itemView) {
        grid = new GridLayout(itemView.getContext());
        grid.setColumnCount(4);
        ((LinearLayout) itemView).addView(grid);
    }

    @Override
    public void updateUI(List<GiftListResponse> page) {
        grid.removeAllViews();
        // Cells are 72dp on a side, and the icon takes half of that, a 36dp square.
        int size = DensityUtils.dp2px(grid.getContext(), 72);
        for (GiftListResponse gift : page) {
            LinearLayout cell = new LinearLayout(grid.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setBackgroundColor(gift.isSelected() ? 0x331976D2 : Color.TRANSPARENT);
            ImageView icon = new ImageView(grid.getContext());
            ImageLoader.load(gift.getIcon(), icon);
            cell.addView(icon, new LinearLayout.LayoutParams(size / 2, size / 2));
            TextView name = new TextView(grid.getContext());
            name.setText(gift.getName() + "\n" + gift.getCoins());
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            cell.setOnClickListener(v -> {
                for (List<GiftListResponse> p : pages) {
                    for (GiftListResponse g : p) {
                        // Beans are compared by reference, so of two beans with equal fields only
                        // the tapped one ends up selected.
                        g.setSelected(g == gift);
                    }
                }
                // Only this page is rebuilt; other pages show the cleared flag the next time
                // updateUI runs for them.
                updateUI(page);
            });
            grid.addView(cell, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
    }
}
