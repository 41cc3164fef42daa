/*
 * Shows a list of values fetched from the server, adds up to three computed percentage rows based
 * on the USD, Ounce and coin entries, and offers a calculator that fills one of three inputs from
 * the other two. onCreate binds the views, injects the Retrofit interface and builds a presenter.
 * initi resets the adapter, then either requests data or shows the offline panel. The presenter
 * reports back through showWait, RemoveWait, Response and the two failure callbacks. Response also
 * starts a countdown that calls initi again when it ends, and a clock seeded from the server time
 * that advances one minute at a time.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CountUpTimer;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Rerouting.Adapter.Adapter_Rerouting;
import garvidor.company.agaahimaali.Project.Rerouting.Model.Ser_Rerouting;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Serves as the presenter's view: ReroutingView supplies the loading, failure and data callbacks,
 * and UnauthorizedView supplies SetLogOut.
 */
public class Act_Rerouting extends AppCompatActivity implements ReroutingView<Ser_Rerouting>, UnauthorizedView {
    /**
     * Set through Act_Rerouting_MembersInjector during the inject_rerouting call in onCreate, and
     * read by the ReroutingPresenter constructor there.
     */
    @Inject
    RetrofitApiInterface retrofitInterface;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rl_main)
    ConstraintLayout rlMain;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edtDollar)
    EditText edtDollar;
    @BindView(R.id.edtAnasGlobal)
    EditText edtAnasGlobal;
    @BindView(R.id.edtCoin)
    EditText edtCoin;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.tvSadgan)
    CustomTextView tvSadgan;
    @BindView(R.id.tvHezargan)
    CustomTextView tvHezargan;
    @BindView(R.id.tvDahgan)
    CustomTextView tvDahgan;
    @BindView(R.id.tvYekan)
    CustomTextView tvYekan;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.llText)
    View llText;

    /**
     * The live count-up timer. Each timer's callbacks compare themselves with this field and do
     * nothing once it points to another timer or is null.
     */
    private CountUpTimer countUpTimer;
    /**
     * Clock parts seeded by setUpCurrentTime and advanced by the count-up timer at the end of each
     * minute.
     */
    private int seconds, minutes, hours;
    /**
     * Backing list shared with the adapter. createAdapter makes a new one on every initi, so a
     * reload does not append to old rows.
     */
    private List<Ser_Rerouting.ListData> listinfo;
    private Context contInst;
    private LinearLayoutManager linearLayoutManager;
    private Adapter_Rerouting adapter;
    ClsSharedPreference sharedPreference;

    private ReroutingPresenter mainPresenter;
    public static Act_Rerouting act_rerouting;

    private CountDownTimer countDownTimer;

    Handler timerHandler = new Handler();
    /**
     * Reposts itself every 500 ms once it has been posted, and does nothing else.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            timerHandler.postDelayed(this, 500);
        }
    };

    /**
     * Length of the refresh countdown in milliseconds. It is static, so all instances share it. It
     * starts at 600000 (ten minutes), and remainingRefresh overwrites it before each countdown
     * starts.
     */
    private static long timeMilli = 600000;

    public static Act_Rerouting getInstance() {
        return act_rerouting;
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    /**
     * The offline panel's button and the retry panel's button both reload the whole page.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rerouting);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference=new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_rerouting(this);
        mainPresenter = new ReroutingPresenter(retrofitInterface, this, this);
        initi();

    }

    private void createAdapter() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_Rerouting(contInst);
        // Three-column grid from Global, held through the LinearLayoutManager type.
        linearLayoutManager = new Global.RtlGridLayoutManager(contInst, 3, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object that Response fills later, then notifies on.
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(true);
    }

    /**
     * Resets the list and adapter. When Global reports a connection, it asks the presenter to
     * fetch with the stored token and uuid; otherwise it shows the offline panel and sends no
     * request.
     */
    private void initi() {
        createAdapter();
        if (Global.NetworkConnection())
            mainPresenter.getdata(sharedPreference.get_api_token(),sharedPreference.get_uuid());
        else
            pageStatus(PageStatus.NOWIFI);
    }

    @Override
    public void showWait() {
        pageStatus(PageStatus.LOADING);
    }

    /**
     * Shows at most one of the loading, offline, retry and empty overlays, and MAIN hides all
     * four. No state changes rlMain.
     */
    private void pageStatus(PageStatus pageStatus) {
        switch (pageStatus) {
            case MAIN:
                rlLoading.setVisibility(View.GONE);
                rlNoWifi.setVisibility(View.GONE);
                rlRetry.setVisibility(View.GONE);
                tvNotItem.setVisibility(View.GONE);
                break;
            case LOADING:
                rlLoading.setVisibility(View.VISIBLE);
                rlNoWifi.setVisibility(View.GONE);
                rlRetry.setVisibility(View.GONE);
                tvNotItem.setVisibility(View.GONE);
                break;
            case RETRY:
                rlLoading.setVisibility(View.GONE);
                rlNoWifi.setVisibility(View.GONE);
                rlRetry.setVisibility(View.VISIBLE);
                tvNotItem.setVisibility(View.GONE);
                break;
            case NODATA:
                rlLoading.setVisibility(View.GONE);
                rlNoWifi.setVisibility(View.GONE);
                rlRetry.setVisibility(View.GONE);
                tvNotItem.setVisibility(View.VISIBLE);
                break;
            case NOWIFI:
                rlLoading.setVisibility(View.GONE);
                rlNoWifi.setVisibility(View.VISIBLE);
                rlRetry.setVisibility(View.GONE);
                tvNotItem.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void RemoveWait() {
        pageStatus(PageStatus.MAIN);
    }

    @Override
    public void OnFailure(String Message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        pageStatus(PageStatus.RETRY);
    }

    @Override
    public void OnServerFailure(Ser_Rerouting getfaqs) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        pageStatus(PageStatus.RETRY);
    }

    /**
     * Builds the rows in this order: the server list, then up to three computed percentages, then
     * coins_down_list. It then starts the refresh countdown and the clock.
     */
    @Override
    public void Response(Ser_Rerouting get_rayan_bazar) {
        tvText.setText(get_rayan_bazar.data.text);
        // The text block is hidden when the server text is empty.
        llText.setVisibility(get_rayan_bazar.data.text.isEmpty() ? View.GONE : View.VISIBLE);
        listinfo.addAll(get_rayan_bazar.data.list);
        String usd = "", ons = "";
        // Any parse failure jumps to the catch, for example when a slug is missing from the
        // response and its value stays empty. Rows already added stay, later computed rows are
        // skipped, and the rest of Response still runs.
        try {
            // If a slug occurs more than once, the last match wins. Commas are stripped so the
            // values parse.
            for (int i = 0; i < get_rayan_bazar.data.list.size(); i++)
                if (get_rayan_bazar.data.list.get(i).slug.equals("USD"))
                    usd = get_rayan_bazar.data.list.get(i).value.replace(",", "");
                else if (get_rayan_bazar.data.list.get(i).slug.equals("Ounce"))
                    ons = get_rayan_bazar.data.list.get(i).value.replace(",", "");
            String alln = "", half = "", quarter = "";
            for (int i = 0; i < get_rayan_bazar.data.coins.size(); i++)
                if (get_rayan_bazar.data.coins.get(i).slug.equals("1 Emami"))
                    alln = get_rayan_bazar.data.coins.get(i).value.replace(",", "");
                else if (get_rayan_bazar.data.coins.get(i).slug.equals("half"))
                    half = get_rayan_bazar.data.coins.get(i).value.replace(",", "");
                else if (get_rayan_bazar.data.coins.get(i).slug.equals("quarter"))
                    quarter = get_rayan_bazar.data.coins.get(i).value.replace(",", "");


            // Example: usd 100000 and ons 311 give (10000 × 311) / 31.1 = 100000, so
            // emamiDollarEnsMethq is 90000.
            double dollarEnsMethq = ((Float.parseFloat(usd) / 10) * Float.parseFloat(ons));
            dollarEnsMethq = dollarEnsMethq / 31.1;
            double emamiDollarEnsMethq = dollarEnsMethq * 0.9;

            Ser_Rerouting.ListData list = new Ser_Rerouting.ListData();
            list.title = "حباب ربع سکه (%)";
            // Percentage by which the quarter value (divided by 10) exceeds 5000 +
            // emamiDollarEnsMethq × 2.03. Example: with emamiDollarEnsMethq 90000 the base is 5000
            // + 182700 = 187700. A quarter of 2000000 gives 200000, so (200000 − 187700) / 200000
            // × 100 = 6.15.
            list.value = Number_Formater_Aln.GetMoneyFormatWithoutComma(String.valueOf(((Double.parseDouble(quarter) / 10) - (5000 + (emamiDollarEnsMethq * 2.03))) / (Double.parseDouble(quarter) / 10) * 100));

            listinfo.add(list);

            list = new Ser_Rerouting.ListData();
            list.title = "حباب نیم سکه (%)";
            // Same formula for the half entry, with factor 4.06.
            list.value = Number_Formater_Aln.GetMoneyFormatWithoutComma(String.valueOf(((Double.parseDouble(half) / 10) - (5000 + (emamiDollarEnsMethq * 4.06))) / (Double.parseDouble(half) / 10) * 100));

            listinfo.add(list);

            list = new Ser_Rerouting.ListData();
            list.title = "حباب سکه (%)";
            // Same formula for the 1 Emami entry, with factor 8.13. The three factors roughly
            // double at each step.
            list.value = Number_Formater_Aln.GetMoneyFormatWithoutComma(String.valueOf(((Double.parseDouble(alln) / 10) - (5000 + (emamiDollarEnsMethq * 8.13))) / (Double.parseDouble(alln) / 10) * 100));

            listinfo.add(list);


        } catch (Exception e) {
            e.printStackTrace();
        }

        listinfo.addAll(get_rayan_bazar.data.coins_down_list);
        // Setting the same list again and notifying redraws all rows at once.
        adapter.setData(listinfo);
        adapter.notifyDataSetChanged();

        //refresh page
        remainingRefresh(get_rayan_bazar.getUpdated_at());
        setUpRefreshTimer();


        // Uses the server time when present; otherwise the device clock, formatted in the same
        // pattern that setUpCurrentTime parses.
        if (get_rayan_bazar.data.getCurrentTime() != null) {
            setUpCurrentTime(get_rayan_bazar.data.getCurrentTime());
        } else {

            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestamp = formatter.format(currentTime);
            setUpCurrentTime(timestamp);
        }

    }

    /**
     * Sets timeMilli to the gap, in milliseconds, between updated_at + 1200 and the current epoch
     * seconds + 12600. Example: if updated_at + 1200 is 300 seconds past the adjusted now,
     * timeMilli is 300000. If the deadline has already passed, the value is zero or negative, and
     * CountDownTimer then finishes at once and onFinish reloads.
     */
    private void remainingRefresh(int updated_at) {
        Timestamp now = new Timestamp(System.currentTimeMillis());


        int timePass = updated_at + 1200;
        long timeNow = (now.getTime() / 1000) + 12600;

        timeMilli = (timePass - timeNow) * 1000;

        Log.e("updateAt = ", String.valueOf(updated_at + 1200));
        Log.e("timeMilli = ", String.valueOf(timeMilli));

    }

    private void setUpRefreshTimer() {
        // Ticks once a second. onFinish reloads through initi, and the next Response starts a new
        // countdown.
        countDownTimer = new CountDownTimer(timeMilli, 1000) {
            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into digits counting 1000000, 100000, 10000 and 1000
                // ms units. Example: 345000 ms gives 0, 3, 4, 5, written to tvHezargan, tvSadgan,
                // tvDahgan and tvYekan in that order.
                long yekan = millisUntilFinished / 1000000;
                long dahgan = (millisUntilFinished % 1000000) / 100000;
                long sadgan = (millisUntilFinished % 100000) / 10000;
                long hezargan = (millisUntilFinished % 10000) / 1000;
                tvHezargan.setText(yekan + "");
                tvSadgan.setText(dahgan + "");
                tvDahgan.setText(sadgan + "");
                tvYekan.setText(hezargan + "");
            }

            public void onFinish() {
                initi();
                countDownTimer.cancel();
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps it from calling initi after destruction. Clearing
        // countUpTimer makes the running count-up timer's guard return early, which ends the
        // minute chain.
        mainPresenter.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        countUpTimer = null;
        super.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void onCLickSubmmit(View v) {
        // Formats results as whole numbers, rounded up.
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.CEILING);

        // Together the three branches reject every case except exactly two filled fields, each
        // with the same toast asking for two.
        if (edtAnasGlobal.getText().length() == 0 && edtCoin.getText().length() == 0 && edtDollar.getText().length() == 0)
            Toast.makeText(contInst, "لطفا 2 گزینه را پر نمایید", Toast.LENGTH_SHORT).show();
        else if (edtAnasGlobal.getText().length() == 0 && edtCoin.getText().length() == 0 && edtDollar.getText().length() != 0 ||
                edtAnasGlobal.getText().length() == 0 && edtDollar.getText().length() == 0 && edtCoin.getText().length() != 0 ||
                edtDollar.getText().length() == 0 && edtCoin.getText().length() == 0 && edtAnasGlobal.getText().length() != 0)
            Toast.makeText(contInst, "لطفا 2 گزینه را پر نمایید", Toast.LENGTH_SHORT).show();
        else if (edtAnasGlobal.getText().length() != 0 && edtCoin.getText().length() != 0 && edtDollar.getText().length() != 0)
            Toast.makeText(contInst, "لطفا 2 گزینه را پر نمایید", Toast.LENGTH_SHORT).show();
        else {
            // Fills the single empty field from the other two. Example: dollar 311 and ounce 100
            // give coin (311 × 100 / 31.1) × 0.9 × 8.13 + 5000 ≈ 12317 before ceiling rounding.
            // The dollar and ounce branches invert that formula. Parsing expects numeric text, and
            // other text makes Float.parseFloat throw.
            if (edtDollar.getText().length() == 0)
                edtDollar.setText(df.format((((Float.parseFloat(edtCoin.getText().toString())) - 5000) * 31.1) / (Float.parseFloat(edtAnasGlobal.getText().toString()) * 0.9 * 8.13)));

            if (edtCoin.getText().length() == 0)
                edtCoin.setText(df.format(((Float.parseFloat(edtDollar.getText().toString()) * Float.parseFloat(edtAnasGlobal.getText().toString()) / 31.1) * 0.9 * 8.13) + 5000));

            if (edtAnasGlobal.getText().length() == 0)
                edtAnasGlobal.setText(df.format((((Float.parseFloat(edtCoin.getText().toString())) - 5000) * 31.1) / (Float.parseFloat(edtDollar.getText().toString()) * 0.9 * 8.13)));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Expects the yyyy-MM-dd HH:mm:ss pattern. The date goes through Global's Shamsi conversion
     * inside its own try. The parsed hour, minute and second seed the count-up clock.
     */
    private void setUpCurrentTime(String currentTime) {

        try {
            txtDate.setText(Global.convertDate_to_shamsi(currentTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtTime.setText(Global.getTime(currentTime));

        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance(); // creates calendar
        calendar.setTime(date); // sets calendar time/date
        hours = calendar.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        minutes = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND);

        setUpCountUpTimer();
    }

    /**
     * Each timer runs only to the end of the current minute, (60 − seconds) × 1000 ms; seeded at
     * 14:59:50 it runs 10000 ms. On finish the clock moves on one minute: 59 rolls to 0 and bumps
     * the hour, and hour 23 rolls to 0. Seconds are zeroed and a new full-minute timer replaces
     * the old one in countUpTimer.
     */
    private void setUpCountUpTimer() {
        (countUpTimer = new CountUpTimer((60 - seconds) * 1000) {
            @Override
            public void onTick(int second) {
                // A timer that has been replaced or cleared does nothing.
                if (this != countUpTimer) return;
                String hoursText = hours + "";
                String minText = minutes + "";
                // Adds the tick's count to the starting seconds. Each part is then padded to two
                // digits.
                String secText = (seconds + second) + "";
                if (hoursText.length() == 1) hoursText = "0" + hoursText;
                if (minText.length() == 1) minText = "0" + minText;
                if (secText.length() == 1) secText = "0" + secText;

                txtTime.setText(hoursText + ":" + minText + ":" + secText);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (this != countUpTimer) return;
                if (minutes < 59) {
                    minutes++;
                    seconds = 0;
                    setUpCountUpTimer();
                } else {
                    if (minutes == 59) {
                        seconds = 0;
                        minutes = 0;
                        if (hours < 23)
                            hours++;
                        else
                            hours = 0;

                       setUpCountUpTimer();
                    }
                }
            }
        }).start();
    }

    /**
     * Clears the stored session and restarts at Splash. CLEAR_TASK together with NEW_TASK drops
     * the existing back stack, so this screen cannot be returned to.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_FROM_BACKGROUND | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
