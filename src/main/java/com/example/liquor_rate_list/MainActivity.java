/*
 * Android activity that hosts Flutter content, using FlutterActivity's behavior with nothing
 * overridden.
 */
package com.example.liquor_rate_list;

public final class MainActivity extends io.flutter.embedding.android.FlutterActivity {


}
