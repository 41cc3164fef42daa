/*
 * Lists every locally stored file of one course for the current user, ordered by each file's sort
 * value, and shows a notice when there are none. The host must call getId_type_course before the
 * view is created, because onCreateView runs initList. initList queries the database with those
 * ids and hands them to the file adapter. On each resume, a fixed-name PDF under the PDF directory
 * is removed if present.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Offline.Adapter.Adapter_Offline_Files;
import garvidor.company.agaahimaali.R;

public class Frg_File_All_Offline extends Fragment {
    String uuid_course;
    private LinearLayoutManager mLayoutManager;

    private Adapter_Offline_Files adapter;
    private FragmentActivity contInst;

    private List<Obj_File> list_info_offline;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private View view;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private DbAdapter dbInst;

    private ClsSharedPreference sharedPreference;
    String uuid_training;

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
        // Each call builds a fresh adapter and list, so calling initList again replaces what is
        // shown.
        adapter = new Adapter_Offline_Files(contInst);
        list_info_offline = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is open only for this query and is closed right after it.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile(uuid_course, sharedPreference.get_uuid());
        dbInst.close();


        // An empty result shows the notice view instead of a blank list.
        if (list_info_offline.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // Sorts ascending by getSort, so values 3, 1, 2 become 1, 2, 3. The subList spans the
        // whole list, and sorting it reorders the backing list.
        Collections.sort(list_info_offline.subList(0, list_info_offline.size()), (file1, file2) -> Integer.compare(file1.getSort(), file2.getSort()));


        adapter.setData(list_info_offline, uuid_training, uuid_course);
        rvList.setAdapter(adapter);

    }

    /**
     * Stores the ids that initList reads. Calling it after the view exists does not reload the
     * list.
     */
    public void getId_type_course(String uuid_course, String uuid_training) {
        this.uuid_course = uuid_course;
        this.uuid_training = uuid_training;

    }


    @Override
    public void onResume() {
        // Removes the fixed-name PDF each time the fragment returns to the foreground, before the
        // superclass handles the resume.
        File file = new File(Global.GET_DIRECTORY_FILE_pdf + "/file" + "/namePdfFile.pdf");
        if (file.exists()) {
            delete(Global.GET_DIRECTORY_FILE_pdf + "/file" + "/namePdfFile.pdf");
        }

        super.onResume();
    }

    private void delete(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
