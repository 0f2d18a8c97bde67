package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for the Flutter engine's activity, which the app's Flutter version extends. The
 * engine is not rebuilt here: this is a plain Activity, so that such a screen starts.
 */
public class FlutterActivity extends Activity {
}
