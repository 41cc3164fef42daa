/*
 * Screen that lists free courses, with an image slider above them that advances by itself.
 * onCreate binds the views, injects the Retrofit interface, builds the presenter and starts the
 * first request. The presenter answers through showWait, removeWait, Response and the failure
 * callbacks, which switch between the loading, no-network, retry and main layouts. Response fills
 * the adapter and then asks for files one course at a time: each ResponseAllFiles stores the files
 * on the course at list_position, moves to the next course and asks again, and refreshes the
 * adapter after the last one. The slider is driven by a Handler that posts animateViewPager every
 * 5 seconds and pauses while the user drags it.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Adapters.Adapter_MoreFreeCourse;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Obj_FreeCourse;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Ser_SingleFreeProduct;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_MoreFreeCourse extends AppCompatActivity implements MoreFreeCourseView, UnauthorizedView {

    @Inject
    RetrofitApiInterface retrofitInterface;
    @BindView(R.id.vp_slider)
    ViewPager vpSlider;
    @BindView(R.id.cv_slider)
    CardView cvSlider;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pbSubmit;
    @BindView(R.id.tvLoading_text)
    CustomTextView tvLoadingText;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvAll_netconnection)
    CustomTextView tvAllNetconnection;
    @BindView(R.id.tvAll_tryconnection)
    CustomTextView tvAllTryconnection;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvRetry)
    CustomTextView tvRetry;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.cl_main)
    LinearLayout clMain;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    private Context context;
    private List<Obj_FreeCourse> list;
    private Adapter_MoreFreeCourse adapter;
    private LinearLayoutManager layoutManager;
    private ClsSharedPreference sharedPreference;

    private MoreFreeCoursePresenter presenter;
    private Runnable animateViewPager;
    private Handler handler;
    private List<Ser_Slider> listSlider;
    /**
     * Time in milliseconds between automatic slide changes.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer wait, in milliseconds, before auto-advance starts again after the user lifts a finger
     * from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * True while the user drags the slider; run() stops reposting itself while it is set.
     */
    boolean stopSliding = false;

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * Both retry texts call this. getData checks the network again and restarts the whole request
     * chain from the first call.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_free_course);
        ButterKnife.bind(this);

        context = this;
        sharedPreference = new ClsSharedPreference(this);

        ((Global) getApplication()).getApplicationComponent().inject_more_freeCourse(this);
        presenter = new MoreFreeCoursePresenter(retrofitInterface, this, this);

        setUpRecyclerView();
        getData();
        tvTitle.setText(R.string.free_train);

        // Sets the slider card's height to half of Global.getSizeScreen using integer division;
        // for example, 1921 gives 960.
        ViewGroup.LayoutParams params = cvSlider.getLayoutParams();
        params.height = Global.getSizeScreen(context) / 2;
        cvSlider.setLayoutParams(params);
    }

    /**
     * Without a connection only the no-network layout is shown and the presenter is never called,
     * so no callback follows until the user retries.
     */
    private void getData() {
        if (Global.NetworkConnection()) {
            presenter.getData(sharedPreference.get_uuid(), sharedPreference.get_api_token());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    private void setUpRecyclerView() {
        // The adapter gets an empty list for now; Response replaces it with the server's list.
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter = new Adapter_MoreFreeCourse(context);
        adapter.setData(list);

        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setNestedScrollingEnabled(true);
        rvCourse.setAdapter(adapter);

    }

    private void initSlider(List<Ser_Slider> listSlider) {

        ImageSlideAdapter adapter = new ImageSlideAdapter(context, listSlider);

        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        vpSlider.setOnPageChangeListener(new PageChangeListener());
        // requestDisallowInterceptTouchEvent stops parent views from taking over the gesture.
        // Returning false passes the event on to the ViewPager, so manual paging still works.
        vpSlider.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {

                // The first move of a drag cancels the pending auto-advance. stopSliding stops
                // later move events from doing it again.
                case MotionEvent.ACTION_MOVE:
                    if (handler != null && !stopSliding) {
                        stopSliding = true;
                        handler.removeCallbacks(animateViewPager);
                    }
                    break;
                // On release, stopSliding is cleared so run() will advance again. runnable then
                // makes a new handler and runnable, which first fire after 10 seconds.
                case MotionEvent.ACTION_UP:
                    if (listSlider != null && listSlider.size() != 0) {
                        stopSliding = false;
                        if (handler != null) {
                            handler.removeCallbacks(animateViewPager);
                        }
                        runnable(listSlider.size());
                        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                    }
                    break;
            }
            return false;
        });
        vpSlider.setAdapter(new ImageSlideAdapter(context, listSlider));
        indicator.setViewPager(vpSlider);
        int size = listSlider.size();

        // size is where the slides wrap around: with 3 slides, run() shows 0, 1, 2 and then goes
        // back to 0.
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        runnable(size);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * The argument is the number of slides, not a position. Each call replaces both handler and
     * animateViewPager, so the caller has to post on the new handler right after calling it.
     */
    public void runnable(int postion) {
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    // On the last index (postion - 1) it jumps to 0 without animation; otherwise
                    // it scrolls one page forward with animation. Reposting inside run keeps the
                    // loop going every 5 seconds until stopSliding is true or the callbacks are
                    // removed.
                    if (vpSlider.getCurrentItem() == postion - 1) {
                        vpSlider.setCurrentItem(0);
                    } else {
                        vpSlider.setCurrentItem(vpSlider.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }

    /**
     * Each of these view callbacks leaves exactly one of rlLoading, rlNoWifi, rlRetry and clMain
     * visible; here it is the loading layout.
     */
    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        clMain.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        clMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        clMain.setVisibility(View.GONE);
    }

    /**
     * An error reported by the server shows the same retry layout as a network failure, and the
     * body is not read.
     */
    @Override
    public void onServerFailure(Ser_SingleFreeProduct body) {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        clMain.setVisibility(View.GONE);
    }


    /**
     * Index of the course whose files are being fetched. It steps through list one request at a
     * time and starts again from 0 when a new list arrives.
     */
    private int list_position = 0;

    @Override
    public void Response(Ser_SingleFreeProduct body) {


        // An empty course list means no file requests are made, but the slider below is set up
        // either way.
        if (body.getData().size() > 0) {
            list = body.getData();
            list_position = 0;

            adapter.setData(list);
            adapter.notifyDataSetChanged();

            if (Global.NetworkConnection()) {
                // Starts the chain with the course at list_position; ResponseAllFiles carries it
                // on from there.
                presenter.getFiles(sharedPreference.get_uuid(), sharedPreference.get_api_token(), list.get(list_position).getUuid(),1);
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        }

        initSlider(body.getSlider());


    }

    @Override
    public void onServerFailureAllFiles(Ser_AllFiles body) {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        clMain.setVisibility(View.GONE);
    }

    @Override
    public void ResponseAllFiles(Ser_AllFiles body) {

        // Stores the result on the course that was requested, then moves on. For example, with 3
        // courses the responses fill index 0, 1 and 2, and the third one reaches the else branch
        // that refreshes the adapter.
        list.get(list_position).setListFiles(body.getList());

        list_position++;
        if (list_position < list.size()) {

            if (Global.NetworkConnection()) {
                presenter.getFiles(sharedPreference.get_uuid(), sharedPreference.get_api_token(), list.get(list_position).getUuid(), 1);
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }

        } else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to this screen's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
    /**
     * Set on the slider in initSlider, but every callback is empty, so page changes cause no
     * action here.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
