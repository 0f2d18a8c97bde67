/*
 * Builds the launcher screen from a bundled JSON file. The whole file is read into one string and
 * parsed, and its two arrays are turned into product and dealer models. Those models feed two
 * adapters, one per list. Every edit of the search field then sends the current text to both
 * adapters' filters, so the two lists always narrow on the same query.
 */
package com.evnotia.alcohol2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The launcher screen: the products and the dealers of res/raw/data.json in two lists, and one
 * search field whose text filters both by name.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<ProductModel2> products = new ArrayList<>();
        ArrayList<AuthorModel> dealers = new ArrayList<>();
        // Try-with-resources closes the raw resource stream whether parsing succeeds or throws.
        try (InputStream in = getResources().openRawResource(R.raw.data)) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONArray array = data.getJSONArray("products");
            for (int i = 0; i < array.length(); i++) {
                products.add(new ProductModel2(array.getJSONObject(i)));
            }
            array = data.getJSONArray("dealers");
            for (int i = 0; i < array.length(); i++) {
                dealers.add(new AuthorModel(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            // Rethrowing stops the activity at startup, so a bad or missing array never shows as
            // silently empty lists.
            throw new IllegalStateException("res/raw/data.json can't be read", e);
        }
        // Declared final so the anonymous TextWatcher below can capture both adapters.
        final DataAdapter productAdapter = new DataAdapter(products, this);
        final AuthorAdapter dealerAdapter = new AuthorAdapter(dealers, this);
        showList(R.id.products, productAdapter);
        showList(R.id.dealers, dealerAdapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both filters get the same text on each change; Filter works off the main thread
                // and publishes its results later, so the lists update asynchronously.
                productAdapter.getFilter().filter(s);
                dealerAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Gives a list a vertical LinearLayoutManager, which a RecyclerView needs before it lays out
     * any rows.
     */
    private void showList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
