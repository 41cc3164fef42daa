/*
 * Full-screen image pager. It takes a list of image URLs from the launching intent, shows them in
 * a ViewPager with a circle indicator, and keeps a "current / total" counter in two TextViews. A
 * page-change listener updates the current number. The starting value is set directly after
 * setCurrentItem rather than relying on the listener.
 */
package garvidor.company.agaahimaali.Project;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import garvidor.company.agaahimaali.Component.CirclePageIndicatorr;
import garvidor.company.agaahimaali.Component.SlideAdapter;
import garvidor.company.agaahimaali.R;

public class Act_ShowPic_adpter extends AppCompatActivity {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.indicator_tmain)
    CirclePageIndicatorr indicator_tmain;

    @BindView(R.id.tv_now)
    TextView tv_now;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @OnClick(R.id.ivback)
    public void ivback() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        ButterKnife.bind(this);

        ArrayList<String> img_url = getIntent().getStringArrayListExtra("img_url");
        pager.setAdapter(new SlideAdapter(this, img_url, null));
        indicator_tmain.setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are 0-based, so index 2 is shown as 3.
                tv_now.setText(String.valueOf(position + 1));
            }
        });
        // img_position is 1-based: a value of 3 opens index 2. A missing extra defaults to 1,
        // which opens the first image.
        pager.setCurrentItem(getIntent().getIntExtra("img_position", 1) - 1);

        tv_now.setText(String.valueOf(pager.getCurrentItem() + 1));
        // The total comes from img_count when that extra is present, and otherwise from the list
        // size. For example, 5 URLs with no img_count shows 5.
        tv_all.setText(String.valueOf(getIntent().getIntExtra("img_count", img_url.size())));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
