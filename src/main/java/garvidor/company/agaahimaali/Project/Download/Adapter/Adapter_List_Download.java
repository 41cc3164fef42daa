/*
 * Shows downloadable files in a RecyclerView, one row per Obj_File in the list given to setData.
 * Each row shows the file name, training name, formatted size and a status badge chosen from the
 * file's numeric status. Tapping a row while the network is available opens Dialog_Clickdl for a
 * result with request code 1, so the result returns to the hosting activity; the context given to
 * the constructor must therefore be an Activity. setData must run before the adapter is used,
 * because getItemCount and binding read the list directly.
 */
package garvidor.company.agaahimaali.Project.Download.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Download.Dialog.Dialog_Clickdl;
import garvidor.company.agaahimaali.R;

public class Adapter_List_Download extends RecyclerView.Adapter<Adapter_List_Download.ItemViewHolder> {

    /**
     * Shared with the caller: setData stores the reference, getData returns it and clear empties
     * it in place, so changes on either side show up in the adapter.
     */
    private List<Obj_File> listinfo;
    private Context continst;
    /**
     * Converted from a dimension resource to pixels once, then applied on all four sides of every
     * row's type icon.
     */
    private int padding_bit;

    public Adapter_List_Download(Context context) {
        continst = context;
        padding_bit = context.getResources().getDimensionPixelSize(R.dimen.padding_bit);
    }

    public void setData(List<Obj_File> listAl) {
        this.listinfo = listAl;
    }

    public List<Obj_File> getData() {
        return this.listinfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_media)
        CardView card_view;
        @BindView(R.id.tvItemDl_name)
        TextView nameNews;

        @BindView(R.id.tvItemDl_desc)
        TextView descNews;
        @BindView(R.id.tvItemDl_size)
        TextView sizeNews;
        @BindView(R.id.tvItemDl_status)
        TextView statusDl;
        @BindView(R.id.imgItemDl_type)
        ImageView imgtype;
        @BindView(R.id.llItemDl_status)
        LinearLayout status_ll;

        /**
         * If binding throws, the error is printed and the holder is still built, with its view
         * fields left unset.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add it.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_list_download, parent, false);
        return new ItemViewHolder((view));
    }

    /**
     * Empties the shared list without notifying the adapter, so the caller has to call a notify
     * method for the rows to disappear.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            /**structure download*/
            switch (listinfo.get(position).getStatus()) {
                case 0:/**status 0 : download is start*/
                    holder.statusDl.setText(continst.getResources().getString(R.string.safe_download_sample));
                    holder.status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_orange_low_radius));
                    break;

                case 1:/**status 1 : stop download*/
                    holder.statusDl.setText(continst.getResources().getString(R.string.stop_do_downlaod_sample));
                    holder.status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_gray_low_radius));
                    break;

                case 2: /**status 2: complete download*/
                    holder.statusDl.setText(continst.getResources().getString(R.string.download_done_sample));
                    holder.status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_primary_low_radius));
                    break;

                case 3: /**status 3: keep downloading*/
                    holder.statusDl.setText(continst.getResources().getString(R.string.keep_download_sample));
                    holder.status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_blue_low_radius));
                    break;


            }
            holder.imgtype.setPadding(padding_bit, padding_bit, padding_bit, padding_bit);
            holder.nameNews.setText(listinfo.get(position).getName());
            holder.descNews.setText(listinfo.get(position).getName_train());
            // The size is kept as a string; it must parse as a long or parseLong throws
            // NumberFormatException, and the false argument selects the formatting mode of
            // Global.humanReadableByteCount.
            holder.sizeNews.setText(Global.humanReadableByteCount(Long.parseLong(listinfo.get(position).getSize()), false));


            // The listener keeps this bind's position and reads the item's status again at tap
            // time, not at bind time.
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Global.NetworkConnection()) {
                        // Status 0 or 1 sends the status, id and name; status 3 sends only the
                        // status and id; status 2 matches neither branch, so tapping does nothing.
                        if (listinfo.get(position).getStatus() == 0 || listinfo.get(position).getStatus() == 1) {

                            ((Activity) continst).startActivityForResult(new Intent(continst, Dialog_Clickdl.class)
                                            .putExtra("statu_dl", listinfo.get(position).getStatus())
                                            .putExtra("id_file", listinfo.get(position).getId())
                                            .putExtra("name_file", listinfo.get(position).getName()),
                                    1);
                        } else if (listinfo.get(position).getStatus() == 3) {
                            ((Activity) continst).startActivityForResult(new Intent(continst, Dialog_Clickdl.class)
                                            .putExtra("statu_dl", listinfo.get(position).getStatus())
                                            .putExtra("id_file", listinfo.get(position).getId()),
                                    1);
                        }
                    } else {
                        // With no network connection no dialog opens; only a short toast is shown.
                        Toast.makeText(continst, "خطا در اتصال به اینترنت", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list.
        return listinfo.size();
    }
}
