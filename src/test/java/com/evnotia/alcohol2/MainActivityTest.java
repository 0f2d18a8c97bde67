/*
 * Drives the launcher screen under Robolectric and checks the rows, search and dialogs against the
 * bundled data. Each test starts a fresh activity through StartApp. Rows are read as laid-out
 * child views, so position 0 means the first visible row. Because filtering and image loading
 * finish on later looper turns, checks after an action first idle the main looper until the
 * expected state appears.
 */
package com.evnotia.alcohol2;

import static com.evnotia.alcohol2.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The launcher screen, used as a person would: its rows, the search field and the icons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced before every test, so no filter or dialog state carries over between tests.
     */
    private MainActivity activity;

    /**
     * StartApp.start returns only once the first product row has its image, so row checks can run
     * at once.
     */
    @Before
    public void start() throws InterruptedException {
        activity = StartApp.start();
    }

    /**
     * getChildAt indexes views currently attached to the RecyclerView, not adapter positions; it
     * is null when the list shows fewer rows.
     */
    private View row(int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Types the query and waits until the list shows the given first row and holds that many rows.
     * First the filter's worker-thread step runs alone, as on a device: it leaves the shown rows be.
     */
    private void search(String query, int list, String first, int rows) throws Exception {
        RecyclerView view = activity.findViewById(list);
        int shown = view.getAdapter().getItemCount();
        // performFiltering is protected in Filter, so reflection is needed to call it directly.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        // This runs only the background step on the test thread; publishResults is never called,
        // so the shown rows must stay the same.
        performFiltering.invoke(((Filterable) view.getAdapter()).getFilter(), query);
        assertEquals(shown, view.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.search)).setText(query);
        // Filter results reach the adapter on a later main-looper turn, and the list redraws on a
        // later frame, hence the wait.
        idleUntil(() -> first.equals(text(row(list, 0), R.id.car_name)));
        assertEquals(first, text(row(list, 0), R.id.car_name));
        assertEquals(rows, view.getAdapter().getItemCount());
    }

    /**
     * getLatestDialog returns the most recently shown dialog, which is the one the icon click just
     * opened.
     */
    private Dialog click(int list, int icon) {
        row(list, 0).findViewById(icon).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void productRowShowsNameVolumeMrpOf2078CategoryAndImage() {
        View row = row(R.id.products, 0);
        assertEquals("Summit Beer", text(row, R.id.car_name));
        assertEquals("Volume : 650 ml", text(row, R.id.volume));
        assertEquals("MRP : 300", text(row, R.id.mrp));
        assertEquals("Category : Beer", text(row, R.id.brand));
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void productSearchMatchesNamesInAnyCaseAndEachQueryStartsFromAllProducts() throws Exception {
        // "rum" still finds a row after "WHISKY" left only one, so each query filters the full
        // list, not the previous result.
        search("WHISKY", R.id.products, "Valley Whisky", 1);
        search("rum", R.id.products, "Himal Rum", 1);
        // An empty query brings back all three products.
        search("", R.id.products, "Summit Beer", 3);
    }

    @Test
    public void infoOpensThe2078DialogWithVatAddedAndDoneClosesIt() {
        MaterialDialog dialog = (MaterialDialog) click(R.id.products, R.id.info);
        assertEquals("Date : 2078/79", text(dialog, R.id.name));
        assertEquals("Retailer without 13% VAT: 200", text(dialog, R.id.retailerrate));
        // Expected value is the retail price plus 13%: 200 × 1.13 = 226.0, printed with one
        // decimal as a double.
        assertEquals("Retailer included 13% VAT (PAN): 226.0", text(dialog, R.id.retailerratevat));
        assertEquals("Wholesaler after VAT : 180", text(dialog, R.id.wholesalerate));
        // The positive button dismisses the dialog, so isShowing turns false.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void info2OpensThe2077Dialog() {
        Dialog dialog = click(R.id.products, R.id.info2);
        assertEquals("Date : 2077/78", text(dialog, R.id.name));
        assertEquals("Retailer without 13% VAT: 150", text(dialog, R.id.retailerrate));
        // Same rule on the other year's retail price: 150 × 1.13 = 169.5.
        assertEquals("Retailer included 13% VAT (PAN): 169.5", text(dialog, R.id.retailerratevat));
        assertEquals("Wholesaler after VAT : 140", text(dialog, R.id.wholesalerate));
    }

    @Test
    public void dealerRowShowsNameRankAndImage() {
        View row = row(R.id.dealers, 0);
        assertEquals("Everest Traders", text(row, R.id.car_name));
        assertEquals("Rank: 1", text(row, R.id.brand));
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void dealerSearchMatchesNamesInAnyCaseAndEachQueryStartsFromAllDealers() throws Exception {
        search("everest", R.id.dealers, "Everest Traders", 1);
        search("LAKESIDE", R.id.dealers, "Lakeside Liquor", 1);
        // An empty query brings back both dealers, the first again at the top.
        search("", R.id.dealers, "Everest Traders", 2);
    }

    @Test
    public void dealerInfoOpensItsContactDialog() {
        Dialog dialog = click(R.id.dealers, R.id.info);
        // The same view ids as the price dialog hold other fields here: wholesalerate shows the
        // shop, retailerratevat the phone and retailerrate the address.
        assertEquals("Enterprise - Everest Enterprises", text(dialog, R.id.wholesalerate));
        assertEquals("Phone no - 01-4412345", text(dialog, R.id.retailerratevat));
        assertEquals("Address - New Road, Kathmandu", text(dialog, R.id.retailerrate));
    }
}
