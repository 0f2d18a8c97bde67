/*
 * Shows a list of AuthorModel entries in a RecyclerView, one row_author row each, with name, rank
 * and image, and lets the list be narrowed by a case-insensitive name search. The list given to
 * the constructor is held twice: mArrayList stays the full set that every search scans, while
 * articles is what rows are bound from and is replaced each time a search publishes. Tapping a
 * row's info icon opens a dialog with that entry's enterprise, phone number and address, captured
 * when the row was bound.
 */
package com.evnotia.alcohol2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.ViewHolder> implements Filterable {
    Dialog dl;
    private Context context;
    private ArrayList<AuthorModel> articles = new ArrayList<>();
    private ArrayList<AuthorModel> mArrayList = new ArrayList<>();

    public AuthorAdapter(ArrayList<AuthorModel> articles, Context context){
        this.context = context;
        this.articles = articles;
        // Both fields point to the same list object here, so the shown list and the full list are
        // identical until the first search publishes a different one.
        this.mArrayList =articles;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are read against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_author, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; Filter runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Worked out off the main thread, so the result is kept apart from articles, which
                // rows are bound from, until publishResults.
                ArrayList<AuthorModel> results;
                if (charString.isEmpty()) {

                    // An empty query hands back the full list object itself rather than a copy, so
                    // clearing the search restores every entry.
                    results = mArrayList;
                } else {

                    ArrayList<AuthorModel> filteredList = new ArrayList<>();
                    // Both sides are lowercased, so query "ab" matches a name "Abc"; the full
                    // list's order is kept, and each model's name must be non-null or toLowerCase
                    // throws.
                    for (AuthorModel model : mArrayList) {

                        //here we are looking for a name match
                        if (model.getName().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(model);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After the swap, getItemCount reports the filtered size and notifyDataSetChanged
                // has every visible row rebound from the new list.
                articles = (ArrayList<AuthorModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The contact values are copied into finals at bind time so the click listener shows the
        // details of the item this holder currently displays; a rebind replaces the listener.
        final String car_name = articles.get(i).getName();
        final String brand = articles.get(i).getrank();
        final String entreprise = articles.get(i).getshop_name();
        final String  phoneno = articles.get(i).getvphone_no();
        final String  address = articles.get(i).getaddress();
        viewHolder.car_name.setText(car_name);
        viewHolder.brand.setText("Rank: "+brand);
        final String imageUrl = articles.get(i).getimage();
        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.get().load(imageUrl).into(viewHolder.image);
        viewHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showContact(context,entreprise,phoneno,address);

            }
        });


    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Looks up the row's four views once per inflated row so each bind can set them without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView car_name;
        private TextView brand;
        private ImageView image;
        private ImageView info;
        public ViewHolder(View itemView) {
            super(itemView);
            car_name = itemView.findViewById(R.id.car_name);
            brand = itemView.findViewById(R.id.brand);
            image = itemView.findViewById(R.id.image);
            info = itemView.findViewById(R.id.info);
        }
    }

    private void showContact(Context context, String entreprise, String phoneno, String address) {

        // Views are looked up through the built dialog; the ids do not match the content, as
        // wholesalerate gets the enterprise, retailerratevat the phone number and retailerrate the
        // address.
        MaterialDialog.Builder app = new MaterialDialog.Builder(context).customView(R.layout.authorinfo, true).backgroundColor(context.getResources().getColor(android.R.color.white)).titleColorRes(android.R.color.white).positiveText("Done").positiveColor(context.getResources().getColor(R.color.colorPrimary)).limitIconToDefaultSize();
        final MaterialDialog materialDialog = app.build();
        TextView r_rate = (TextView) materialDialog.findViewById(R.id.retailerrate);
        TextView w_rate = (TextView) materialDialog.findViewById(R.id.wholesalerate);
        TextView r_rate_vat = (TextView) materialDialog.findViewById(R.id.retailerratevat);
        ImageView image = (ImageView) materialDialog.findViewById(R.id.imagess);

        w_rate.setText("Enterprise - "+entreprise);
        r_rate_vat.setText("Phone no - "+ phoneno);
        r_rate.setText("Address - "+address);
        materialDialog.show();
        app.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                materialDialog.hide();
            }
        });
    }

}
