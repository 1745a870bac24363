/*
 * Starts activities from Intents, optionally with a request code between 1 and 65535.
 */
package app.activity;

import android.content.Intent;

import androidx.annotation.IntRange;

public interface ActivityLauncher {
    void startActivityForResult(Intent intent, @IntRange(from = 1L, to = 0xFFFF) int requestCode);
    void startActivity(Intent intent);
}
