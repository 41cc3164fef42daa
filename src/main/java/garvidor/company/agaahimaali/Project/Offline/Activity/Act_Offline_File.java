/*
 * Shows the offline files of one course in four tabs, backed in order by the pdf, voice, video and
 * all-files offline fragments. onCreate reads the course uuid, course name and training uuid from
 * the intent and calls initiTab. initiTab builds the pager, links the tabs to it, sets their icons
 * and fonts, and registers a page listener. setupViewPager gives each fragment its course, type
 * number and training before the adapter is attached. When a page is selected, the matching
 * fragment's initList is called.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Offline.Adapter.Item_ViewPager_File;
import garvidor.company.agaahimaali.Project.Offline.Fragment.Frg_File_All_Offline;
import garvidor.company.agaahimaali.Project.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.company.agaahimaali.Project.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.company.agaahimaali.Project.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.company.agaahimaali.R;

public class Act_Offline_File extends AppCompatActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    String course_name, uuid_training;
    Context contInst;
    private ClsSharedPreference sharedPreference;
    private String uuid_course;
    /**
     * The fragments are created with the activity and kept in fields, so the page listener calls
     * initList on the same instances the pager was given.
     */
    Frg_File_All_Offline frg_file_all_Offline = new Frg_File_All_Offline();
    Frg_File_Video_Offline frg_file_video_offline = new Frg_File_Video_Offline();
    Frg_File_Voice_Offline frg_file_voice_offline = new Frg_File_Voice_Offline();
    Frg_File_Pdf_Offline frg_file_pdf_offline = new Frg_File_Pdf_Offline();

    /**
     * Icons follow tab order: 0 pdf, 1 voice, 2 video, 3 all, matching the order in which
     * setupViewPager adds the fragments.
     */
    private int[] tabIcons = {
            R.drawable.ic_pdf_tab,
            R.drawable.ic_voice_tab,
            R.drawable.ic_video_tab,
            R.drawable.ic_all
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        uuid_course = getIntent().getStringExtra("uuid_course");
        course_name = getIntent().getStringExtra("course_name");
        uuid_training = getIntent().getStringExtra("uuid_training");
        tvTitle.setText("" + course_name);
        initiTab();

    }

    private void initiTab() {
        // The pager must have its adapter before setupWithViewPager, which then creates one tab
        // per page; setupTabIcons needs those four tabs to exist.
        setupViewPager(viewpager);
        tablayout.setupWithViewPager(viewpager);
        setupTabIcons();

        // Page indices follow the add order in setupViewPager, so case 0 is the pdf fragment and
        // case 3 the all-files fragment.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {

                // Only selection acts here. For example, swiping from the all-files page (3) to
                // the video page (2) calls frg_file_video_offline.initList when page 2 becomes
                // selected.
                switch (i) {
                    case 0:

                        frg_file_pdf_offline.initList();


                        break;

                    case 1:

                        frg_file_voice_offline.initList();

                        break;

                    case 2:

                        frg_file_video_offline.initList();

                        break;
                    case 3:
                        frg_file_all_Offline.initList();

                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
        // Runs last, after the tabs exist, because it walks the tab views created by
        // setupWithViewPager.
        setCustomFont();
    }


    private void setupViewPager(ViewPager viewPager) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
        adapter.addFragments(frg_file_pdf_offline, "متنی");
        adapter.addFragments(frg_file_voice_offline, "صوتی");
        adapter.addFragments(frg_file_video_offline, "تصویری");
        adapter.addFragments(frg_file_all_Offline, "همه");
        // Type numbers run opposite to tab order: pdf gets 3, voice 2 and video 1, and the
        // all-files fragment gets no type.
        frg_file_pdf_offline.getId_type_course(uuid_course, 3, uuid_training);
        frg_file_voice_offline.getId_type_course(uuid_course, 2, uuid_training);
        frg_file_video_offline.getId_type_course(uuid_course, 1, uuid_training);
        frg_file_all_Offline.getId_type_course(uuid_course, uuid_training);
        // The four getId_type_course calls come before the adapter is attached, so their values
        // are set before the pager first creates any page.
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one. With four pages and page 3
        // current, pages 1 to 3 stay created and page 0 may be destroyed.
        viewpager.setOffscreenPageLimit(2);
        // The indicator height is given in pixels, not dp.
        tablayout.setSelectedTabIndicatorHeight(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // Normal and selected text share one color, so only the indicator marks the selected tab.
        tablayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        // Opens on the all-files tab, index 3. initiTab registers the page listener only after
        // this call, so initList is not called for this first page.
        viewpager.setCurrentItem(3);

    }

    private void setupTabIcons() {

        // getTabAt returns null for an index past the last tab, so these four calls rely on all
        // four pages having been added.
        tablayout.getTabAt(0).setIcon(tabIcons[0]);
        tablayout.getTabAt(1).setIcon(tabIcons[1]);
        tablayout.getTabAt(2).setIcon(tabIcons[2]);
        tablayout.getTabAt(3).setIcon(tabIcons[3]);


    }

    public void setCustomFont() {
        // Walks TabLayout's view tree: its first child holds one view group per tab. Every
        // TextView among a tab's children gets the font from assets at a text size of 12sp.
        ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf"));
                    ((TextView) tabViewChild).setTextSize(12);
                }
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    /**
     * Gives the system back button the same scale transition as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
