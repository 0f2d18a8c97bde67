package com.evnotia.alcohol2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command, `mvn -B test -Dtest=StartApp`: starts the launcher screen under Robolectric on
 * a tall screen and prints what it shows, row by row. It asserts nothing and is outside the default
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class StartApp {

    /** Starts the launcher activity, after the host's part: Android would install Picasso's provider. */
    static MainActivity start() throws InterruptedException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evnotia.alcohol2.com.squareup.picasso");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView products = activity.findViewById(R.id.products);
        idleUntil(() -> ((ImageView) products.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        return activity;
    }

    /**
     * Runs the main looper, and the clock for Picasso's batching, until the condition holds: images
     * arrive from other threads, and a list redraws on a later frame.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 5_000_000_000L; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean() || System.nanoTime() > end) {
                return;
            }
        }
    }

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = start();
        for (int id : new int[] {R.id.products, R.id.dealers}) {
            RecyclerView list = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder("  ");
                for (int text : new int[] {R.id.car_name, R.id.volume, R.id.mrp, R.id.brand}) {
                    TextView view = list.getChildAt(i).findViewById(text);
                    if (view != null) {
                        row.append(view.getText()).append(" | ");
                    }
                }
                ImageView image = list.getChildAt(i).findViewById(R.id.image);
                System.out.println(row.append(image.getDrawable() == null ? "no image" : "image"));
            }
        }
    }
}
