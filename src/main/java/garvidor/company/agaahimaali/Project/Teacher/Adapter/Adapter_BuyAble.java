/*
 * Supplies rows for a list or spinner, showing each Obj_Data item's title in the txtBuyAble text
 * view. getView and getDropDownView share createItemView, which inflates the given layout resource
 * afresh for each request. The raw list passed in is handed to ArrayAdapter for counting and also
 * kept as List<Obj_Data>, so every element must be an Obj_Data when a row is drawn.
 */
package garvidor.company.agaahimaali.Project.Teacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.R;

public class Adapter_BuyAble extends ArrayAdapter<String> {
    private  final LayoutInflater mInflater;
    private  final Context mContext;
    private final List<Obj_Data> items;
    private final int mResource;

    public Adapter_BuyAble(Context context, int resource, List objects) {
        super(context, resource, objects);

        mInflater = LayoutInflater.from(context);
        mContext = context;
        items = objects;
        mResource = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);


    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView headTV = view.findViewById(R.id.txtBuyAble);
        // position must lie inside the list handed to the constructor; the layout must contain
        // txtBuyAble.
        headTV.setText(items.get(position).getTitle());


        return view;
    }
}
