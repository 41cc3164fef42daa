/*
 * Shows a course description as an auto-advancing image slider above rich text, loaded through
 * DescriptionPresenter. onCreateView binds the views, injects the API interface, builds the
 * presenter and starts the first load with product_uuid from the host activity's intent. As
 * DescriptionView the fragment switches among the loading, content, retry and no-network layouts,
 * and as UnauthorizedView it logs the user out. The auto-advance runnable and the touch listener
 * share handler, animateViewPager and stopSliding.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.Description;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Frg_Description extends Fragment implements DescriptionView, UnauthorizedView {


    private FragmentActivity contInst;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.ll_Main)
    LinearLayout ll_Main;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    private ClsSharedPreference sharedPreference;
    private DescriptionPresenter descriptionPresenter;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    private List<Ser_Slider> listSlider;


    private Runnable animateViewPager;
    private Handler handler;
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10 * 1000;
    /**
     * Set true while the user drags, so a pending animateViewPager run does nothing and stops
     * re-posting itself.
     */
    boolean stopSliding = false;
    private String uuid_course;
    private String title;

    /**
     * The no-network button and the retry button both repeat the load through initiview.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initiview();

    }

    @Inject
    RetrofitApiInterface retrofitApiInterface;

    public Frg_Description() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_description, container, false);
        ButterKnife.bind(this, v);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getApplicationComponent().inject_desc_file(this);
        // The presenter keeps the retrofitApiInterface value it gets here, so the injection just
        // above must come first; the fragment serves as both DescriptionView and UnauthorizedView.
        descriptionPresenter = new DescriptionPresenter(retrofitApiInterface, this,getActivity(),this);
        uuid_course = getActivity().getIntent().getStringExtra("product_uuid");
        initiview();
        return v;
    }

    public void initiview() {
        // When offline, no request is made and only the no-network panel is shown; a later
        // successful call hides it through showWait.
        if (Global.NetworkConnection()) {
            descriptionPresenter.Get_Description(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, 1);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }


    }


    private void initSlider(final List<Ser_Slider> lst_slider) {
        ViewGroup.LayoutParams layoutParams = rlLp_slider.getLayoutParams();
        // The height is half the value from Global.getSizeScreen plus 40; if that value is 1080,
        // the height is 580.
        layoutParams.height = (Global.getSizeScreen(contInst)) / 2 + 40;
        rlLp_slider.setLayoutParams(layoutParams);
        ImageSlideAdapter mImageAdapter_Images = new ImageSlideAdapter(contInst, lst_slider);
        mImageAdapter_Images.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting the gesture so that swipes reach the
                // ViewPager.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    // On release, a fresh runnable restarts auto-sliding after the 10-second
                    // pause; a null or empty list returns early and leaves sliding stopped.
                    case MotionEvent.ACTION_UP:
                        if (lst_slider == null || lst_slider.size() == 0) return false;
                        stopSliding = false;
                        runnable(lst_slider.size());
                        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        break;
                    // The first move of a drag cancels the pending advance, and stopSliding keeps
                    // later moves from repeating that.
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still does its own
                // paging.
                return false;
            }
        });
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, lst_slider));
        indicator.setViewPager(mViewPager);
        runnable(lst_slider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
        }

    }

    /**
     * Replaces handler and animateViewPager with a loop for a slider of size pages. Each run
     * scrolls one page forward, or jumps to page 0 from the last page, then re-posts itself after
     * 5 seconds while stopSliding stays false. With size 3, the pages go 0, 1, 2, 0. Callers post
     * the first run themselves.
     */
    public void runnable(final int size) {
        if (handler != null) handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    if (mViewPager.getCurrentItem() == size - 1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }

    /**
     * The loading state hides every other layout, including an earlier retry or no-network panel.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_Main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }


    /**
     * The presenter calls this first on each outcome, so the failure handlers only need to add the
     * retry panel on top of the content.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        ll_Main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows a fixed string resource instead of appErrorMessage, and reveals the retry panel whose
     * button calls initiview again.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products_Detail response) {
        title = response.getDetail().getTitle();
        listSlider = response.getSliders();
        // An empty slider list hides the slider container; otherwise the slider and its timer are
        // set up.
        if (listSlider.size() == 0) {
            rlLp_slider.setVisibility(View.GONE);
        } else {
            initSlider(listSlider);
        }
        rt_desc.setRichText(response.getDetail().getDescription() + "");
    }

    @Override
    public void onDestroyView() {
        descriptionPresenter.onDestroy();
        if (handler != null) handler.removeCallbacks(animateViewPager);
        super.onDestroyView();
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        // Go back to the splash screen
        Intent i = new Intent(getActivity(), Splash.class);
        // Closing all the Activities
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);

        startActivity(i);
        getActivity().finish();
    }

}
