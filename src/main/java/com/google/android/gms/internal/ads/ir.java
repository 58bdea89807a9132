package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the book screen: p is the picture, r the view button (given
 * DownloadsClickListener kind 0) and q the download button (kind 1).
 */
public final class ir {
    public final ConstraintLayout root;
    public final ImageView p;
    public final Button q;
    public final Button r;

    public ir(ConstraintLayout root, ImageView picture, Button viewButton, Button downloadButton) {
        this.root = root;
        this.p = picture;
        this.r = viewButton;
        this.q = downloadButton;
    }
}
