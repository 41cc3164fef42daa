/*
 * Turns a list of question items into RecyclerView rows showing the asker's name, avatar, title
 * and date, and opens the question's detail screen when a row is tapped. The list is supplied
 * through setData, and each holder binds its views in its constructor.
 */
package garvidor.company.agaahimaali.Project.Question.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Question.Model.Obj_data;
import garvidor.company.agaahimaali.Project.Single_Question.Activity.Act_Single_Question_List;
import garvidor.company.agaahimaali.R;

public class Adapter_Question_list extends RecyclerView.Adapter<Adapter_Question_list.ItemViewHolder> {
    private Context continst;
    private List<Obj_data> listinfo;

    public Adapter_Question_list(Context continst) {
        this.continst = continst;
    }

    /**
     * Only stores the reference and does not notify the RecyclerView, so the caller must call
     * setData before the adapter is attached or notify it afterwards. getItemCount reads this list
     * and fails while it is still null.
     */
    public void setData(List<Obj_data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_question, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.tv_name.setText(listinfo.get(position).getUser().getFull_name());
        holder.tv_dec.setText(listinfo.get(position).getTitle());
        holder.tv_date.setText(listinfo.get(position).getDate());
        // The image field holds a path relative to Global.BASE_URL_FILE, which is prefixed here.
        // The user placeholder shows while Glide loads the circle-cropped avatar.
        Glide.with(continst).load(Global.BASE_URL_FILE + listinfo.get(position).getUser().getImage())
                .circleCrop().dontAnimate().placeholder(R.drawable.ic_placeholder_user).into(holder.iv_user);
        holder.cl_main.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_Single_Question_List.class);
            // The extra key must match the one Act_Single_Question_List reads in onCreate, where
            // it selects which question's messages are fetched.
            intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
