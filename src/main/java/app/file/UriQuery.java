/*
 * Declares one operation: run a query against a Uri and return an Android Cursor.
 */
package app.file;

import android.database.Cursor;
import android.net.Uri;

public interface UriQuery {
    Cursor query(Uri uri);
}
