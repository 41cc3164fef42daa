/*
 * Shows a list of name/phone entries in a RecyclerView, inflating one item_introduce row per
 * entry. The caller hands over the list through setData. onBindViewHolder then either fills a row
 * with the entry's name and phone or shows the rl_ban overlay instead. Row views are located by
 * ButterKnife when each holder is built.
 */
package garvidor.company.agaahimaali.Project.Introduce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.Project.Introduce.Model.Obj_Introduce;
import garvidor.company.agaahimaali.R;

public class Adapter_List_Introduce extends RecyclerView.Adapter<Adapter_List_Introduce.ItemViewHolder> {
    private Context continst;
    /**
     * Stays unset until setData is called. getItemCount and onBindViewHolder both read it, so a
     * list must be supplied before the RecyclerView asks for items.
     */
    private List<Obj_Introduce> listinfo;

    public Adapter_List_Introduce(Context context) {
        this.continst = context;

    }

    public List<Obj_Introduce> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh after changing the data.
     */
    public void setData(List<Obj_Introduce> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst)
                .inflate(R.layout.item_introduce, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // Text is shown only when both name and phone are non-empty. For example, name "A" with
        // phone "" takes the else branch, which shows rl_ban and leaves the two text views
        // untouched.
        if (!listinfo.get(position).getName().equals("") && !listinfo.get(position).getTel().equals("")) {
            holder.tv_nameuser.setText("" + listinfo.get(position).getName());
            holder.tv_phoneuser.setText("" + listinfo.get(position).getTel());
            holder.rl_ban.setVisibility(View.GONE);
        } else {
            holder.rl_ban.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    /**
     * Holds the row's overlay and its two text views, which ButterKnife fills from itemView in the
     * constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_ban)
        RelativeLayout rl_ban;
        @BindView(R.id.tv_phoneuser)
        TextView tv_phoneuser;
        @BindView(R.id.tv_nameuser)
        TextView tv_nameuser;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
