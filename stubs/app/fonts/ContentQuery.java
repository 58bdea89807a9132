package app.fonts;

import android.database.Cursor;
import android.net.Uri;

/** Stand-in for the font provider's content query helper of AndroidX core. */
public interface ContentQuery {
    Cursor queryContent(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
