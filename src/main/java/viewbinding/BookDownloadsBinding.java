package viewbinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the book screen: the picture, the download button (given DownloadsClickListener
 * kind 1) and the view button (kind 0).
 */
public final class BookDownloadsBinding {
    public final ConstraintLayout root;
    public final ImageView bookImage;
    public final Button downloadButton;
    public final Button viewButton;

    public BookDownloadsBinding(ConstraintLayout root, ImageView bookImage, Button viewButton, Button downloadButton) {
        this.root = root;
        this.bookImage = bookImage;
        this.viewButton = viewButton;
        this.downloadButton = downloadButton;
    }
}
