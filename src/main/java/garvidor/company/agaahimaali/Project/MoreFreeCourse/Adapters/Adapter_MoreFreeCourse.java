/*
 * Shows free courses as rows, each with a title, a link that opens the course's full file list,
 * and a sideways list of that course's files. setData must be called before the list is shown,
 * because getItemCount and every bind read data directly. For each bound row, setUpRecyclerView
 * puts a new inner adapter, layout manager and file list into shared fields. onBindViewHolder then
 * hands these to the row's own RecyclerView.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles;
import garvidor.company.agaahimaali.Project.Main.Adapter.Adapter_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Obj_FreeCourse;
import garvidor.company.agaahimaali.R;

public class Adapter_MoreFreeCourse extends RecyclerView.Adapter<Adapter_MoreFreeCourse.ViewHolder> {
    private List<Obj_FreeCourse> data;
    private Context context;
    /**
     * These three fields hold values only for the row most recently bound, so they must be read
     * right after setUpRecyclerView fills them.
     */
    Adapter_FreeProduct adapter;
    private Global.RtlGridLayoutManager layoutManager;
    private List<Obj_FreeProduct> files;

    public Adapter_MoreFreeCourse(Context context) {
        this.context = context;
    }

    public List<Obj_FreeCourse> getData() {
        return data;
    }

    public void setData(List<Obj_FreeCourse> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Adapter_MoreFreeCourse.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_free_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_MoreFreeCourse.ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Act_AllFiles.class);
                intent.putExtra("product_uuid", data.get(position).getUuid());
                intent.putExtra("title", data.get(position).getTitle());
                context.startActivity(intent);
            }
        });
        // Order matters: setUpRecyclerView must fill layoutManager, adapter and files for this
        // position before the three reads below.
        setUpRecyclerView(position);
        holder.rv_files.setLayoutManager(layoutManager);
        holder.rv_files.setAdapter(adapter);

        // A course with no files hides its whole row, title and more link included. VISIBLE is set
        // in the other branch because row views are recycled, and a view hidden for an earlier
        // course must show again.
        if (files.size() == 0)
            holder.itemView.setVisibility(View.GONE);
        else
            holder.itemView.setVisibility(View.VISIBLE);
    }

    private void setUpRecyclerView(int position) {
        files = new ArrayList<>();
        files = data.get(position).getListFiles();
        // A new inner adapter is made per bind, so no two rows share one adapter.
        adapter = new Adapter_FreeProduct(context, "more");
        adapter.setData(files);
        // One span with HORIZONTAL orientation lays the files out in a single row that scrolls
        // sideways. A new manager is needed on each bind because a layout manager can be attached
        // to only one RecyclerView at a time.
        layoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemCount() {
        // data starts null, so this needs setData to have been called first.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        @BindView(R.id.tv_more)
        CustomTextView tvMore;

        @BindView(R.id.rv_files)
        RecyclerView rv_files;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
