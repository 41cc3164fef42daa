/*
 * Shows a list of Obj_Message rows in a RecyclerView. Each row has a title, a summary, a creation
 * date and a marker that is visible only while the message's status is 0. The list comes in
 * through setData and is kept by reference, so clear() empties the caller's list as well. Tapping
 * a row opens Act_Message_Single with that message's uuid, sets the message's status to 1 and
 * redraws every row, which hides the marker.
 */
package garvidor.company.agaahimaali.Project.Message.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle.Act_Message_Single;
import garvidor.company.agaahimaali.R;

public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {
    /**
     * No list is created here, so setData has to run before the RecyclerView asks getItemCount for
     * the size.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    public List<Obj_Message> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Message> data) {
        this.listinfo = data;
    }

    public void clear() {
        listinfo.clear();
    }

    /**
     * Stores the context for inflating rows and starting the detail activity; the shared
     * preference object is built from that same context.
     */
    public Adapter_Message(Context continst ) {
        this.continst = continst;
        sharedPreference=new ClsSharedPreference(continst);
    }

    @Override
    public Adapter_Message.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_message, parent, false);
        return new Adapter_Message.ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(Adapter_Message.ItemViewHolder holder, int position) {


        // Status 0 shows the marker. Any other value, such as the 1 written on tap, makes it
        // INVISIBLE, so it still takes up its space in the row.
        if (listinfo.get(position).getStatus()==0) {
            holder.tvCountProduct.setVisibility(View.VISIBLE);
        } else {
            holder.tvCountProduct.setVisibility(View.INVISIBLE);
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getSummary());
        holder.tv_date.setText(listinfo.get(position).getCreated_at());

        // The activity is started first, and the status change is written after it.
        // notifyDataSetChanged then rebinds all rows, and the tapped row's marker turns INVISIBLE.
        holder.itemView.setOnClickListener(view -> {
            Intent intent=new Intent(continst, Act_Message_Single.class);
            intent.putExtra("message_uuid",listinfo.get(position).getUuid());
            continst.startActivity(intent);
            Obj_Message message= listinfo.get(position);
            message.setStatus(1);
            listinfo.set(position,message);
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tvCountProduct)
        TextView tvCountProduct;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
