/*
 * Feeds a spinner with category titles. The closed view and each drop-down row both come from one
 * helper, which inflates the given layout and writes the title of the category at that position
 * into its txt_category view. The raw list is passed to ArrayAdapter for counting and also kept as
 * category objects for the titles, so it must hold Ser_Category.Obj_Categorylist items.
 */
package garvidor.company.agaahimaali.Project.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Ser_Category;
import garvidor.company.agaahimaali.R;

public class AdapterCategory extends ArrayAdapter<String> {


    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<Ser_Category.Obj_Categorylist> items;
    private final int mResource;

    public AdapterCategory(@NonNull Context context, @LayoutRes int resource,
                       @NonNull List objects) {
        super(context, resource, objects);

        mInflater = LayoutInflater.from(context);
        mContext = context;
        items = objects;
        mResource = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused; each call inflates a fresh row.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView offTypeTv = view.findViewById(R.id.txt_category);

        offTypeTv.setText(items.get(position).getTitle());



        return view;
    }
}
