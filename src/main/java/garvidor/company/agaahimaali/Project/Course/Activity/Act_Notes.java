/*
 * Shows a per-course notes screen. It builds one tab and one Frg_Notes page per course returned by
 * DbAdapter for the stored user uuid, and it opens on the course named in the intent. It shows the
 * empty-state panel instead when there is no "uuid_training" extra or no course is found. A
 * page-change listener tells the newly shown fragment its position and tells the previously shown
 * one that it was left, using selected_fragment to remember which page that was.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_trains_course;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.RtlViewPager.RtlViewPager;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Adapter.Adapter_ForumTab;
import garvidor.company.agaahimaali.Project.Course.Adapter.ViewPager_Forum;
import garvidor.company.agaahimaali.Project.Course.Fragment.Frg_Notes;
import garvidor.company.agaahimaali.R;

public class Act_Notes extends AppCompatActivity {
    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.rl_NotItem)
    RelativeLayout rl_NotItem;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout tabLayout;
    /**
     * Opened and closed within onCreate only; it is not held open for the activity's lifetime.
     */
    DbAdapter dbAdapter;
    private List<Obj_Data> list_Info;

    /**
     * Position of the last page reported by onPageSelected. It starts at the page the activity
     * opens on and is read before being overwritten, so it names the page being left.
     */
    int selected_fragment;
    private ArrayList<Obj_trains_course> list;
    private Frg_Notes frg_notes;
    Context contInst;
    ClsSharedPreference sharedPreference;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);
        contInst = this;
        tvTitle.setText("نکته ها");

        sharedPreference=new ClsSharedPreference(contInst);
        // A null value here means no package was chosen, and the whole screen falls through to the
        // empty state at the bottom.
        String uuid_PackageTrain = getIntent().getStringExtra("uuid_training");
        int courseCurrentItem = -1;
        if (uuid_PackageTrain != null) {
            ll_main.setVisibility(View.VISIBLE);
            rl_NotItem.setVisibility(View.GONE);
            // The list field is null on a fresh activity, so the database is queried and closed on
            // every onCreate.
            if (list == null || list.size() == 0) {
                dbAdapter = new DbAdapter(contInst);
                dbAdapter.open();
                list_Info = new ArrayList<>();
                list_Info = dbAdapter.SELECT_LIST_all_course(sharedPreference.get_uuid());


                // Every course row gets the same uuid_train taken from the intent; only the title
                // and uuid vary.
                list = new ArrayList<>();
                for (int i = 0; i < list_Info.size(); i++) {
                    Obj_trains_course item = new Obj_trains_course();
                    item.setname_course(list_Info.get(i).getTitle());
                    item.setuuid_course(list_Info.get(i).getUuid());
                    item.setuuid_train(uuid_PackageTrain);
                    list.add(item);
                }
                dbAdapter.close();
            }
            // Copies each course into a new object paired with its own new Frg_Notes, so the pager
            // adapter gets one fragment per course in the same order.
            List<Obj_trains_course> list_nEw = new ArrayList<>();
            if (list.size() != 0) {
                for (Obj_trains_course item : list) {
                    Obj_trains_course obj = new Obj_trains_course();
                    obj.setuuid_train(item.getuuid_train());
                    obj.setuuid_course(item.getuuid_course());
                    obj.setname_course(item.getname_course());
                    frg_notes = new Frg_Notes();
                    obj.setFragment(frg_notes);
                    list_nEw.add(obj);
                }
                // After the loop frg_notes refers only to the last fragment created, so the full
                // list is handed to that one instance.
                frg_notes.getList(list_nEw);
                adapter = new ViewPager_Forum(getSupportFragmentManager(), list_nEw);
                viewPager.setAdapter(adapter);

                String uuid_course = getIntent().getStringExtra("uuid_course");
                // If the course uuid matches more than one entry, the last match wins. A null
                // uuid_course never matches, because equals(null) is false.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getuuid_course().equals(uuid_course)) {
                        courseCurrentItem = i;
                    }
                }
                // fall back to the first tab when the requested course is not found
                if (courseCurrentItem == -1) {
                    // Example: the intent names a course absent from three loaded courses, so the
                    // index stays -1 and becomes 0, opening the first tab.
                    courseCurrentItem = 0;
                }
                viewPager.setCurrentItem(courseCurrentItem);
                selected_fragment = courseCurrentItem;
                // The tab strip is bound after setCurrentItem so that it starts on the page
                // already selected.
                tabLayout.setUpWithAdapter(new Adapter_ForumTab(contInst, viewPager));
                ((Frg_Notes) adapter.getItem(courseCurrentItem)).setcourse(list_nEw.get(courseCurrentItem).getuuid_course());
                // PageIndicator extends ViewPager.OnPageChangeListener, which is why it can be
                // registered here. Only onPageSelected has a body; the other callbacks are left
                // empty.
                viewPager.addOnPageChangeListener(new PageIndicator() {

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The previous fragment must be read through selected_fragment before that
                        // field is reassigned below.
                        viewPager.setCurrentItem(position);
                        ((Frg_Notes) adapter.getItem(position)).initi(position);
                        ((Frg_Notes) adapter.getItem(selected_fragment)).onchange();
                        selected_fragment = position;
                    }

                    @Override
                    public void setViewPager(ViewPager view) {

                    }

                    @Override
                    public void setViewPager(ViewPager view, int initialPosition) {

                    }

                    @Override
                    public void notifyDataSetChanged() {

                    }

                    @Override
                    public void setCurrentItem(int item) {

                    }

                    @Override
                    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                    }
                });
            } else {
                ll_main.setVisibility(View.GONE);
                rl_NotItem.setVisibility(View.VISIBLE);
            }
        } else {
            ll_main.setVisibility(View.GONE);
            rl_NotItem.setVisibility(View.VISIBLE);

        }
    }


    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }


    private ViewPager_Forum adapter;



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
