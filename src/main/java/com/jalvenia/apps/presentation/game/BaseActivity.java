/*
 * Base screen that, each time it resumes, keeps the display awake and switches the window to
 * immersive full screen. Subclasses get this by extending it. The work sits in onResume so it is
 * applied again whenever the activity returns to the foreground, not just when it is first
 * created.
 */
package com.jalvenia.apps.presentation.game;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBars();
    }

    private void hideBars() {
        View decorView = getWindow().getDecorView();

        // Lets content draw behind the system bars, so hiding them leaves no blank gap.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), decorView);
        wic.hide(WindowInsetsCompat.Type.systemBars());
        // Bars hidden this way reappear briefly on an edge swipe and then hide again.
        wic.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Cutout mode exists only from API 28 (P); on those devices, content extends into the
        // display cutout along short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
