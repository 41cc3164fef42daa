/*
 * Lists the current user's locally stored files of one course that match a type number, and shows
 * a notice when none are found. getId_type_course must be called before the view is created,
 * because onCreateView immediately runs initList. initList uses the stored ids and type for the
 * database query and passes them on to the file adapter. Rows are shown in the order the database
 * returns them.
 */
package garvidor.company.agaahimaali.Project.Offline.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Offline.Adapter.Adapter_Offline_Files;
import garvidor.company.agaahimaali.R;

public class Frg_File_Voice_Offline extends Fragment {
    String uuid_course, uuid_training;
    int type_file;
    private LinearLayoutManager mLayoutManager;

    private Adapter_Offline_Files adapter;
    private FragmentActivity contInst;

    private List<Obj_File> list_info_offline;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private View view;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private ClsSharedPreference sharedPreference;

    private DbAdapter dbInst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline = new ArrayList<>();
        initList();
        return view;
    }

    public void initList() {
        // Builds a new adapter and list on every call, so repeating initList replaces the
        // displayed rows.
        adapter = new Adapter_Offline_Files(contInst);
        list_info_offline = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is opened just for this query and closed immediately after.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(uuid_course, type_file, sharedPreference.get_uuid());
        dbInst.close();


        // An empty result shows the notice view, and otherwise it is hidden.
        if (list_info_offline.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // The rows go to the adapter together with the training and course uuids.
        adapter.setData(list_info_offline, uuid_training, uuid_course);
        rvList.setAdapter(adapter);
    }

    /**
     * Stores the values that initList reads. Without this call, type_file stays 0 and both uuids
     * stay null.
     */
    public void getId_type_course(String uuid_course, int type_file, String uuid_training) {
        this.uuid_course = uuid_course;
        this.type_file = type_file;
        this.uuid_training = uuid_training;


    }
}
