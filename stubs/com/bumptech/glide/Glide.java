// Stand-in for Glide's entry point; the app's generated module makes its request managers ImageRequestManagers.
package com.bumptech.glide;

import android.view.View;

import app.dispatch3.ImageRequestManager;

public class Glide {
    public static RequestManager with(View view) {
        return new ImageRequestManager(new Glide(), null, null, view.getContext());
    }
}
