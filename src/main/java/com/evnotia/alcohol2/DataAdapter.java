/*
 * Shows ProductModel2 items in a RecyclerView using row_product rows with name, volume, MRP,
 * category and image, and supports a case-insensitive name search. mArrayList keeps the full list,
 * while articles, which rows are bound from, is replaced whenever a search publishes. Each bound
 * row has two info icons: info opens a price dialog fed from the price2 values, info2 one fed from
 * the price values, both built on the same info layout. Each dialog parses the retail price text
 * it is given and shows it with 13% VAT added.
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

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> implements Filterable {
    Dialog dl;
    private Context context;
    private ArrayList<ProductModel2> articles = new ArrayList<>();
    private ArrayList<ProductModel2> mArrayList = new ArrayList<>();
    String  car_name, mrp2078, mrp2077, volume, retaileprice2078s, wholesaleprice2078s, retaileprice2077, wholesaleprice2077;
    public DataAdapter(ArrayList<ProductModel2> articles, Context context){
        this.context = context;
        this.articles = articles;
        // Both fields start as the same list object; only publishResults later points articles at
        // a different list.
        this.mArrayList =articles;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        // Filter calls performFiltering on a worker thread and publishResults on the main thread,
        // so the list swap happens where rows are bound.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Worked out off the main thread, so the result is kept apart from articles, which
                // rows are bound from, until publishResults.
                ArrayList<ProductModel2> results;
                if (charString.isEmpty()) {

                    // An empty query returns the full list object itself, which restores every
                    // item when the search is cleared.
                    results = mArrayList;
                } else {

                    ArrayList<ProductModel2> filteredList = new ArrayList<>();
                    // Both the name and the query are lowercased, so "vo" matches "Vodka"; the
                    // full list's order is kept and each name must be non-null.
                    for (ProductModel2 model : mArrayList) {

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
                // Replacing articles changes what getItemCount and onBindViewHolder read, and
                // notifyDataSetChanged rebinds every visible row.
                articles = (ArrayList<ProductModel2>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Only items whose price is neither null nor equal to the text "null" get their text,
        // image and click handlers set here; a row for any other item is left blank.
        if(articles.get(i).price != null && !articles.get(i).price.equals("null")){
            final String car_name = articles.get(i).getName();
            // MRP and the first retail and wholesale pair come from price2, the second pair from
            // price; all are captured as finals so the two click listeners show this item's
            // values.
            final String mrp2078 = articles.get(i).price2.getmrp();
            final String volume = articles.get(i).getvolume();
            final String retaileprice2078s = articles.get(i).price2.getretailprice();
            final String wholesaleprice2078s = articles.get(i).price2.getwholeprice();

            final String retaileprice2077 = articles.get(i).price.getretailprice();
            final String wholesaleprice2077 = articles.get(i).price.getwholeprice();
            final String brand = articles.get(i).getbrand();
            viewHolder.car_name.setText(car_name);
            viewHolder.volume.setText("Volume : "+volume);
            viewHolder.mrp.setText("MRP : "+mrp2078);
            viewHolder.brand.setText("Category : "+brand);
            final String imageUrl = articles.get(i).getimage();
            Picasso.get().load(imageUrl).into(viewHolder.image);
            viewHolder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // info shows the price2 figures, while info2 below shows the price figures;
                    // both get all four prices but each dialog uses only its own pair.
                    showPrices2078(context,imageUrl,car_name,retaileprice2078s,wholesaleprice2078s,retaileprice2077,wholesaleprice2077);

                }
            });
            viewHolder.info2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPrices2077(context,imageUrl,car_name,retaileprice2078s,wholesaleprice2078s,retaileprice2077,wholesaleprice2077);

                }
            });
        } else {
            // A recycled holder still carries text, image and listeners from the item it showed
            // before, so each must be cleared here; cancelRequest stops a pending Picasso load
            // from filling the image later.
            viewHolder.car_name.setText(null);
            viewHolder.volume.setText(null);
            viewHolder.mrp.setText(null);
            viewHolder.brand.setText(null);
            Picasso.get().cancelRequest(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
            viewHolder.info.setOnClickListener(null);
            viewHolder.info2.setOnClickListener(null);
        }




    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Finds the row's seven views once per inflated row so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView car_name;
        private TextView mrp;
        private TextView volume;
        private TextView brand;
        private ImageView image;
        private ImageView info;private ImageView info2;
        public ViewHolder(View itemView) {
            super(itemView);
            car_name = itemView.findViewById(R.id.car_name);
            volume = itemView.findViewById(R.id.volume);
            mrp = itemView.findViewById(R.id.mrp);
            brand = itemView.findViewById(R.id.brand);
            image = itemView.findViewById(R.id.image);
            info = itemView.findViewById(R.id.info);
            info2 = itemView.findViewById(R.id.info2);
        }
    }
    /**
     * Builds a MaterialDialog from the info layout, fills its views from the price figures and
     * shows it; the image is reloaded from the same URL as the row.
     */
    private void showPrices2077(Context context,String imageUrl, String car_name, String retaileprice2078s, String wholesaleprice2078s, String retaileprice2077, String wholesaleprice2077) {
        MaterialDialog.Builder app = new MaterialDialog.Builder(context).customView(R.layout.info, true).backgroundColor(context.getResources().getColor(android.R.color.white)).titleColorRes(android.R.color.white).positiveText("Done").positiveColor(context.getResources().getColor(R.color.colorPrimary)).limitIconToDefaultSize();
        final MaterialDialog materialDialog = app.build();
        TextView name = (TextView) materialDialog.findViewById(R.id.name);
        TextView r_rate = (TextView) materialDialog.findViewById(R.id.retailerrate);
        TextView w_rate = (TextView) materialDialog.findViewById(R.id.wholesalerate);
        TextView r_rate_vat = (TextView) materialDialog.findViewById(R.id.retailerratevat);
        ImageView image = (ImageView) materialDialog.findViewById(R.id.imagess);

        name.setText( "Date : 2077/78");
        // The retail text must parse as a double, otherwise parseDouble throws
        // NumberFormatException before the dialog is shown.
        double d = Double.parseDouble(retaileprice2077);
        r_rate.setText("Retailer without 13% VAT: "+retaileprice2077);
        // VAT is d plus 13 percent of d: for "200", 200 + (200/100)*13 = 226.0, and string
        // concatenation prints the double as "226.0".
        r_rate_vat.setText("Retailer included 13% VAT (PAN): "+(d+((d/100)*13)));
        // The wholesale price is shown exactly as given, with no arithmetic applied.
        w_rate.setText("Wholesaler after VAT : "+wholesaleprice2077);
        Picasso.get().load(imageUrl).into(image);
        materialDialog.show();
        app.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                materialDialog.hide();
            }
        });
    }
    /**
     * Works like showPrices2077 but takes the price2 figures and reads the two retail labels from
     * string resources instead of fixed text.
     */
    private void showPrices2078(Context context,String imageUrl, String car_name, String retaileprice2078s, String wholesaleprice2078s, String retaileprice2077, String wholesaleprice2077) {
        MaterialDialog.Builder app = new MaterialDialog.Builder(context).customView(R.layout.info, true).backgroundColor(context.getResources().getColor(android.R.color.white)).titleColorRes(android.R.color.white).positiveText("Done").positiveColor(context.getResources().getColor(R.color.colorPrimary)).limitIconToDefaultSize();
        final MaterialDialog materialDialog = app.build();
        TextView name = (TextView) materialDialog.findViewById(R.id.name);
        TextView r_rate = (TextView) materialDialog.findViewById(R.id.retailerrate);
        TextView w_rate = (TextView) materialDialog.findViewById(R.id.wholesalerate);
        TextView r_rate_vat = (TextView) materialDialog.findViewById(R.id.retailerratevat);
        ImageView image = (ImageView) materialDialog.findViewById(R.id.imagess);

        name.setText( "Date : 2078/79");
        // retaileprice2078s must be numeric text or parseDouble throws before anything is shown.
        double d = Double.parseDouble(retaileprice2078s);
        r_rate.setText(context.getString(R.string.retailerrate)+retaileprice2078s);
        // Same VAT rule: for "1000", 1000 + (1000/100)*13 = 1130.0, appended after the label.
        r_rate_vat.setText(context.getString(R.string.retailerratevat)+(d+((d/100)*13)));
        w_rate.setText("Wholesaler after VAT : "+wholesaleprice2078s);
        Picasso.get().load(imageUrl).into(image);
        materialDialog.show();
        app.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                materialDialog.hide();
            }
        });
    }
}
