// Stand-in for Material CarouselLayoutManager: its keyline state, worked out again at the next layout.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public Object keylineState;

    public void refreshKeylineState() {
        keylineState = null;
    }
}
