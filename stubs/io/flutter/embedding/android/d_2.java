package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for the Flutter engine's activity, which the app's Flutter version extends under this
 * name. The engine is not rebuilt here: this is a plain Activity, so that such a screen starts.
 */
public class d_2 extends Activity {
}
