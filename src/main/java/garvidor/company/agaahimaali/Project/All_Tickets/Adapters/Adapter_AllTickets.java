/*
 * Shows tickets in a RecyclerView, one row per Obj_Data: title, category, the user's avatar loaded
 * with Glide and a badge with the message count. setData must supply the list before the adapter
 * is asked for its item count. Replacing the list does not refresh the rows, so callers notify the
 * adapter themselves. Tapping a row sets the ticket-list update flag when the ticket has messages,
 * then opens the single-ticket screen with the ticket's uuid.
 */
package garvidor.company.agaahimaali.Project.All_Tickets.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.R;

public class Adapter_AllTickets extends RecyclerView.Adapter<Adapter_AllTickets.ViewHolder> {
    private Context context;
    private ClsSharedPreference sharedPreference;

    public List<Obj_Data> getData() {
        return data;
    }

    private List<Obj_Data> data;

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }


    /**
     * The shared-preference wrapper is built once from the same context and reused by every row's
     * click handler.
     */
    public Adapter_AllTickets(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mainLayout = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new ViewHolder(mainLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {



        // A null title or category leaves that view's current text unchanged.
        if(data.get(position).getTitle()!=null)
        {
            holder.tvName.setText(data.get(position).getTitle());

        }
        if(data.get(position).getCategory()!=null)
        {
            holder.tvDec.setText(data.get(position).getCategory());

        }

        // The avatar URL is the file base URL followed by the user's image path. The image is
        // cropped to a circle, shown without a fade, and the user placeholder stands in while it
        // loads.
        if(data.get(position).getUser().getImage()!=null)
            Glide.with(context).load(Global.BASE_URL_FILE+data.get(position).getUser().getImage())
                    .circleCrop().dontAnimate().placeholder(R.drawable.ic_placeholder_user).into(holder.ivUser);


        // INVISIBLE rather than GONE keeps the badge's space in the row; a count of 3, for
        // example, shows the text "3".
        if(data.get(position).getMessage_count()==0)
            holder.tvBadge.setVisibility(View.INVISIBLE);
        else {
            holder.tvBadge.setVisibility(View.VISIBLE);
            holder.tvBadge.setText(data.get(position).getMessage_count() + "");
        }



        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (data.get(position).getMessage_count()>0){
                    // ticket had unread messages: flag the ticket list for an update
                    sharedPreference.updateTicketList(true);

                }
                // The ticket's uuid travels under the key "message_uuid", so the receiving screen
                // has to read that same key.
                Intent intent = new Intent(context, Act_Single_Tiket.class);
                intent.putExtra("message_uuid", data.get(position).getUuid());

                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        CustomTextView tvDate;
        @BindView(R.id.tv_badge)
        CustomTextView tvBadge;
        @BindView(R.id.iv_user)
        ImageView ivUser;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_dec)
        CustomTextView tvDec;
        @BindView(R.id.cl_main)
        ConstraintLayout clMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
