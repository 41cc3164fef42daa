/*
 * Shows one training product: its details, price or discount, description, image slider and a
 * paged list of its courses, and sends taps to login, payment, ticket, teacher and referral
 * screens. onCreate binds the views, injects the API interface, builds the presenter, prepares the
 * description toggle and the course adapter, then InitCourse asks the presenter for the product
 * detail. The TrainSingleView methods here handle each request's outcome. Response stores the
 * price and preference flags, builds the slider and the price layout, and calls InitList, which
 * requests page 1 of the courses and attaches an endless scroll listener for later pages. The
 * click handlers and callbacks share price, current_paging, mHaveMoreDataToLoad and listInfo. The
 * slider's auto-advance uses handler, animateViewPager and stopSliding, and onDestroy cancels it.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Component.RecyclerTreeView.TreeNode;
import garvidor.company.agaahimaali.Component.RecyclerTreeView.TreeViewAdapter;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Question.Act_Question_List;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket.Act_AllTicket;
import garvidor.company.agaahimaali.Project.Training.Adapter.Adapter_TrainCourses;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Price;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Serves as the view for TrainSinglePresenter and as the listener that Adapter_TrainCourses calls
 * through onItemClick.
 */
public class Act_Train_Single extends AppCompatActivity implements TrainSingleView, UnauthorizedView, Adapter_TrainCourses.onClickListener {


    private Context contInst;
    private Handler handler;//it will help to change ViewPager images
    private Runnable animateViewPager;//it will contain logic to move to another ViewPager item
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    /**
     * Built in onCreate after injection, because it is handed retrofitApiInterface. onDestroy
     * calls its own onDestroy.
     */
    private TrainSinglePresenter trainSinglePresenter;
    /**
     * Course rows shown by adapter_trainCourses, which receives this list in CreateAdapter. The
     * activity clears or extends the list, then re-sets or notifies the adapter.
     */
    private List<Obj_Data> listInfo;
    @BindView(R.id.rv_courses)
    RecyclerView rv_courses;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Adapter_TrainCourses adapter_trainCourses;
    /**
     * Price text from the last Response, replaced by the discount price when one applies. It is
     * compared as a string against "-2", "0", "-1" and "-3" to choose layouts and messages. It is
     * also passed as the "price" extra to the payment screens.
     */
    private String price;

    @BindView(R.id.cl_price)
    ConstraintLayout cl_price;
    @BindView(R.id.cl_payment)
    ConstraintLayout cl_payment;
    @BindView(R.id.cl_pay_introduce)
    LinearLayout cl_pay_introduce;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.tv_discuss_price)
    TextView tv_discuss_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_price_toman)
    TextView tv_price_toman;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.ll_retry_list)
    LinearLayout ll_retry_list;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.cl_viewPager_detail)
    RelativeLayout cl_viewPager_detail;
    private Animation animScale;
    private TreeNode<Obj_Data> treeNode;
    private TreeViewAdapter treeViewAdapter;
    private Obj_Data specialties;
    /**
     * Line count of the laid-out description. Measured after layout to decide whether the expand
     * toggle is needed.
     */
    private int lineCount = 0;
    /**
     * Action bar height in pixels, resolved from the theme in Response. It is used as the top
     * margin of the slider header.
     */
    private int actionBarHeight;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.cl_desc)
    ConstraintLayout cl_desc;
    private List<Ser_Slider> listSlider;
    /**
     * Milliseconds between automatic slider moves.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer pause in milliseconds before auto-sliding resumes after the user lifts a finger from
     * the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * True when the last course page came back full, meaning its size equaled the page size from
     * meta. Only then does the scroll listener request another page. It also decides whether a
     * response replaces or extends listInfo.
     */
    private boolean mHaveMoreDataToLoad;
    /**
     * Set by a drag on the slider. It stops the auto-advance task from moving or reposting until
     * the finger is lifted.
     */
    boolean stopSliding = false;
    /**
     * Page number of the course list. InitList resets it to 1, and each onLoadMore adds 1.
     */
    private int current_paging;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.ivCall)
    ImageView iv_call;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_badge)
    TextView tv_badge;
    public static Act_Train_Single act_train_single;
    @BindView(R.id.ll_discuss_price)
    LinearLayout ll_discuss_price;
    @BindView(R.id.view_discuss)
    View view_discuss;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerOnScrollListener coursesScrollListener;
    /**
     * From the product detail. A value of 1 lets tv_introduce open the introduce list.
     */
    int Introduce_status;
    String question_message;
    boolean status_question;
    @BindView(R.id.vs_price)
    ViewSwitcher vs_price;
    @BindView(R.id.cl_main)
    CoordinatorLayout cl_main;
    private ClsSharedPreference sharedPreference;
    private ArrayList<TreeNode> node;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * From the product detail. tv_introduce reads it to choose a message when price is "-2".
     */
    int introduce_count;
    private String product_uuid;
    private Number_Formater_Aln number_aln;
    /**
     * Static, and replaced by every show_payment or show_payment_training call. It always refers
     * to the most recently shown payment sheet.
     */
    public static BottomSheetDialog mBottomSheetDialog;

    /**
     * Without login, the login dialog opens. Otherwise the is-supporter value saved by Response
     * picks a screen: 1 opens the question list, and anything else opens the teacher list with
     * type "teacher".
     */
    @OnClick(R.id.iv_banner)
    public void iv_banner() {

        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (sharedPreference.getIs_Supporter() == 1) {
            Intent intent=new Intent(contInst,Act_Question_List.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(contInst, Act_Teacher.class);
            intent.putExtra("type", "teacher");
            startActivity(intent);
        }
    }

    /**
     * Opens the earn-money screen, but only after login.
     */
    @OnClick(R.id.ivShare)
    public void ivShare() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent=new Intent(contInst, Act_WayEarnsMoney.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the ticket list, but only after login.
     */
    @OnClick(R.id.ivCall)
    public void iv_Call() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent=new Intent(contInst,Act_AllTicket.class);
            startActivity(intent);
        }
    }

    /**
     * Logged-in users get either the introduce list or a toast that depends on price. price is the
     * value stored by Response, including any discount substitution.
     */
    @OnClick(R.id.tv_introduce)
    public void tv_introduce() {

        if (sharedPreference.isLoggedIn()) {
            if(Introduce_status==1)
            {
                Intent intent=new Intent(contInst,Act_Introduce_List.class);
                intent.putExtra("product_uuid",product_uuid);
                contInst.startActivity(intent);
            }
            else
            {
                // Prices "-2", "0" and "-1" share one branch. Any other price falls to the final
                // toast.
                if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
                    // Example: with introduce_count 0 and price "-2", the first message shows.
                    // With introduce_count 3 and price "-2", or with price "0", the second message
                    // shows.
                    if(introduce_count==0 && price.equals("-2"))
                    {
                        Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        Toast.makeText(contInst, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();

                    }


                } else {
                    Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
                }

            }



        } else {
            showdialogin();
        }

    }

    /**
     * Both retry buttons reload the whole product detail. Response then reloads the course list
     * too.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvAll_tryconnection_support})
    public void tvAll_tryconnection(View view) {


        InitCourse();
    }

    /**
     * Retries only the course list, starting again from page 1.
     */
    @OnClick(R.id.tv_retry_list)
    public void tv_retry_list(View view) {
        InitList();
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * Opens the payment screen for the whole product with type_param "category" and the current
     * price, which may be the discount price.
     */
    @OnClick(R.id.tv_pay)
    public void tv_pay() {
        if(sharedPreference.isLoggedIn())
        {

            Intent intent=new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", product_uuid);
            intent.putExtra("type_param", "category");
            intent.putExtra("price", price);
            startActivity(intent);

        }
        else
        {
            showdialogin();
        }




    }

    /**
     * Shows a bottom sheet with wallet and online payment choices for the whole product. Each
     * choice starts its own screen with the product uuid, price and type "category".
     */
    public void show_payment() {
        View viewlist = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);
        viewlist.findViewById(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", product_uuid);
                intent.putExtra("price", price);
                intent.putExtra("type_param", "category");
                startActivity(intent);



            }
        });
        viewlist.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only the online choice checks login here. The wallet choice starts its screen
                // directly.
                if (sharedPreference.isLoggedIn()) {

                Intent intent = new Intent(contInst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", product_uuid);
                intent.putExtra("type_param", "category");
                intent.putExtra("price", price);
                startActivity(intent);

                } else {
                    Global.showdialogin(contInst);
                }

            }
        });

        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(viewlist);
        mBottomSheetDialog.show();


    }

    public static Act_Train_Single getInstance() {
        return act_train_single;
    }

    /**
     * The order of steps matters. Views are bound before use, injection fills retrofitApiInterface
     * before the presenter receives it, and product_uuid is read before CreateAdapter hands it to
     * the adapter. The adapter and listInfo exist before InitCourse, whose Response uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        ButterKnife.bind(this);
        contInst = Act_Train_Single.this;
        // A static reference to the activity is stored so getInstance() can reach it from
        // elsewhere. It is cleared when this activity is destroyed.
        act_train_single = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_course_list(Act_Train_Single.this);
        trainSinglePresenter = new TrainSinglePresenter(Act_Train_Single.this, retrofitApiInterface, Act_Train_Single.this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        number_aln = new Number_Formater_Aln();
        initExpandView();
        CreateAdapter();
        InitCourse();

    }


    /**
     * Creates the list, the tree-node list and the adapter, and sets up the RecyclerView's layout.
     * The adapter is not attached to the RecyclerView here; ResponseCourseList attaches it with
     * the first page.
     */
    private void CreateAdapter() {
        linearLayoutManager = new LinearLayoutManager(contInst);
        listInfo = new ArrayList<>();
        node = new ArrayList<>();
        adapter_trainCourses = new Adapter_TrainCourses(contInst, listInfo, product_uuid);
        rv_courses.setLayoutManager(linearLayoutManager);
        rv_courses.setNestedScrollingEnabled(true);
        rv_courses.setHasFixedSize(false);
    }

    /**
     * Without a network connection, no request is sent and the no-wifi panel is shown instead.
     */
    private void InitCourse() {
        if (Global.NetworkConnection()) {
            trainSinglePresenter.GetTrainsCourse(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts the course list again from page 1 and installs a fresh endless-scroll listener for
     * the pages that follow.
     */
    private void InitList() {
        if (Global.NetworkConnection()) {

            // Setting page 1 and clearing the more-data flag makes ResponseCourseList clear
            // listInfo and attach the adapter again, rather than append.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            trainSinglePresenter.getCourseList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1);

            // The previous scroll listener is replaced each time this runs, including on retry and
            // on every course reload.
            if (coursesScrollListener != null) {
                rv_courses.removeOnScrollListener(coursesScrollListener);
            }
            coursesScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every onLoadMore call, even when no request follows.
                    // Example: after a short page 2, a further scroll moves current_paging to 3
                    // without a request.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        trainSinglePresenter.getCourseList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging);
                    }
                }
            };
            rv_courses.addOnScrollListener(coursesScrollListener);


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the description's expand and collapse animation to 1000 ms with overshoot, and wires
     * the toggle button.
     */
    public void initExpandView() {

        rt_desc.setAnimationDuration((long) 1000);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });
        // A view keeps only one click listener, so this listener replaces the one above. It
        // expands or collapses the description and swaps both the label and the arrow icon.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rt_desc.isExpanded()) {
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_more_description, 0);

                } else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_more_description, 0);
                }
            }
        });


        // The expand and collapse callbacks are registered, but they do nothing.
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {

            @Override
            public void onExpand(final RichText textView) {


            }

            @Override
            public void onCollapse(final RichText textView) {
            }
        });

    }

    /**
     * Sizes the slider area, attaches the image adapter and indicator, and starts auto-advance.
     */
    private void initSlider(final List<Ser_Slider> lst_slider) {

        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        // Example: if Global.getSizeScreen returns 1080, the height is 1080 / 2 + 30 = 570 pixels.
        params.height = Global.getSizeScreen(contInst) / 2 + 30;
        rlLp_slider.setLayoutParams(params);
        ImageSlideAdapter viewPagerAdapter = new ImageSlideAdapter(contInst, lst_slider);
        viewPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the scrolling parent from taking over the gesture, so horizontal swipes
                // stay with the ViewPager.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    // On lift, a new advance task is built and runs after the 10-second user
                    // delay.
                    case MotionEvent.ACTION_UP:
                        if (lst_slider != null && lst_slider.size() != 0) {
                            stopSliding = false;
                            runnable(lst_slider.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        }
                        break;
                    // The first move of a drag cancels the pending advance. stopSliding keeps
                    // later move events from doing it again.
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);

                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the ViewPager still handle the touch and swipe pages.
                return false;
            }
        });
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, lst_slider));
        indicator.setViewPager(mViewPager);
        // Starts the first automatic advance 5 seconds after setup. Response only calls this
        // method when the slider list is not empty.
        runnable(lst_slider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

    }

    /**
     * Each call first removes the pending task from the previous handler, then creates a new
     * Handler and Runnable. On the last page the slider jumps back to page 0 without animation, and on any
     * other page it moves forward with animation. The task reposts itself only while sliding is
     * not stopped.
     */
    public void runnable(final int size) {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    // Example: with 3 slides, page 2 jumps to page 0, and pages 0 and 1 move
                    // forward by one.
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

    @Override
    public void onItemClick(final String uuid, final String uuid_parent, final String type_value, String price) {
        if (sharedPreference.isLoggedIn()) {

            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("type_param", type_value);
            intent.putExtra("price", price);
            startActivity(intent);

        } else {
            Global.showdialogin(contInst);
        }
    }

    /**
     * Works like show_payment but for one course row, passing that row's uuid, parent uuid, type
     * and price. Neither choice checks login here.
     */
    public void show_payment_training(final String uuid, final String uuid_parent, final String type_value, final String price) {
        View viewlist = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);
        viewlist.findViewById(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", uuid);
                intent.putExtra("uuid_parent", uuid_parent);
                intent.putExtra("type_param", type_value);
                intent.putExtra("price", price);
                startActivity(intent);

            }
        });
        viewlist.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", uuid);
                intent.putExtra("uuid_parent", uuid_parent);
                intent.putExtra("type_param", type_value);
                intent.putExtra("price", price);
                startActivity(intent);

            }
        });

        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(viewlist);
        mBottomSheetDialog.show();


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void ShowWaitTrains() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void RemoveWaitTrains() {
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void OnFailureTrains(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureTrains(Ser_Products ser_trainCourses) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products ser_trainCourses) {

        price = ser_trainCourses.getDetail().getPrice();
        adapter_trainCourses.setListener(Act_Train_Single.this);
        // These saved values are read back by iv_banner and onResume.
        sharedPreference.setIs_Supporter(ser_trainCourses.getUser().getIs_supporter());
        sharedPreference.setDiscussCount(ser_trainCourses.getDetail().getCount_discuss());
        // The discussion banner shows for supporters, or for others when the detail enables the
        // discuss button.
        if (ser_trainCourses.getUser().getIs_supporter() == 1) {
            rl_banner.setVisibility(View.VISIBLE);

        } else {
            if (ser_trainCourses.getDetail().getShow_discuss_button()) {
                rl_banner.setVisibility(View.VISIBLE);
            } else {
                rl_banner.setVisibility(View.GONE);
            }

        }
        if(ser_trainCourses.getDetail().getCount_discuss()==0)
        {
            tv_badge.setVisibility(View.GONE);
        }
        else
            {
                tv_badge.setVisibility(View.VISIBLE);
                tv_badge.setText("" + ser_trainCourses.getDetail().getCount_discuss());
            }

        status_question = ser_trainCourses.getDetail().isQuestion_status();
        question_message = ser_trainCourses.getDetail().getQuestion_message();
        sharedPreference.setquestion_status(ser_trainCourses.getDetail().isQuestion_status());
        // Clears old rows before the list is reloaded. With current_paging 1, or no more pages
        // pending, the lists start empty.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listInfo.isEmpty()) {
                listInfo.clear();
                node.clear();

            }
        }

        // Resets the purchase flags. onResume reloads only after some other code sets the course
        // flag again.
        sharedPreference.setBuycourse(false);
        sharedPreference.setBuytrain(false);
        listSlider = ser_trainCourses.getSliders();
        // An empty slider list hides the slider area. initSlider is only reached with at least one
        // slide.
        if (listSlider.size() == 0) {
            rlLp_slider.setVisibility(View.GONE);
        } else {

            initSlider(listSlider);
        }
        TypedValue tv = new TypedValue();
        // Resolves the theme's action bar size to pixels. The header below gets that value as its
        // top margin so it sits under the toolbar.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        // init head layout
        CollapsingToolbarLayout.LayoutParams lpt = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpt.setMargins(0, actionBarHeight, 0, 0);
        cl_viewPager_detail.setLayoutParams(lpt);
        // An empty description hides both the text and its toggle.
        if (ser_trainCourses.getDetail().getDescription().equals("")) {
            button_toggle.setVisibility(View.GONE);
            rt_desc.setVisibility(View.GONE);
        } else {

            rt_desc.setRichText("" + ser_trainCourses.getDetail().getDescription());
            // Posted because the text layout, and so its line count, exists only after a layout
            // pass. The try block covers the case where getLayout is still unavailable.
            rt_desc.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (cl_desc.getVisibility() != View.GONE && rt_desc.getVisibility() == View.VISIBLE) {
                            lineCount = rt_desc.getLayout().getLineCount();
                            // Example: 3 lines hides the toggle. 0 lines or 5 or more lines show
                            // it.
                            if (lineCount < 5 && lineCount > 0) {
                                button_toggle.setVisibility(View.GONE);
                            } else {
                                button_toggle.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
        Introduce_status=ser_trainCourses.getDetail().getIntroduce_status();
        introduce_count=ser_trainCourses.getDetail().getIntroduce_count();

        // Commas are stripped before parsing. Example: price "120,000" and discount "90,000" parse
        // to 120000 and 90000. 90000 is neither 0 nor 120000 or more, so the discount row shows
        // and price becomes "90,000".
        if (ser_trainCourses.getDetail().getDiscountPrice() != null &&
                Integer.parseInt(ser_trainCourses.getDetail().getDiscountPrice().replace(",", "")) != 0
                && Integer.parseInt(ser_trainCourses.getDetail().getDiscountPrice().replace(",", "")) <
                Integer.parseInt(ser_trainCourses.getDetail().getPrice().replace(",", ""))) {
            ll_discuss_price.setVisibility(View.VISIBLE);
            view_discuss.setVisibility(View.VISIBLE);
            tv_price.setTextColor(getResources().getColor(R.color.gray_595959));
            tv_price_toman.setTextColor(getResources().getColor(R.color.gray_595959));
            tv_discuss_price.setText(Number_Formater_Aln.GetMoneyFormat(ser_trainCourses.getDetail().getDiscountPrice()));
            price = ser_trainCourses.getDetail().getDiscountPrice();
        }
        // Chooses the layout from price, which may already be the discount price.
        switch (price) {
            // Hides the price, payment bar, introduce bar, discount row and slider, shows the
            // description, and makes the pay button non-clickable.
            case "-2":
                tv_price.setVisibility(View.GONE);
                tv_price_toman.setVisibility(View.GONE);
                tv_pay.setText("پرداخت شده");
                cl_payment.setVisibility(View.GONE);
                cl_pay_introduce.setVisibility(View.GONE);
                tv_pay.setClickable(false);
                cl_desc.setVisibility(View.VISIBLE);
                rt_desc.setVisibility(View.VISIBLE);
                ll_discuss_price.setVisibility(View.GONE);
                rlLp_slider.setVisibility(View.GONE);
                break;
            // Shows a fixed price label with no currency text, and hides the payment and introduce
            // bars.
            case "0":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                tv_price_toman.setVisibility(View.GONE);
                cl_pay_introduce.setVisibility(View.GONE);
                cl_payment.setVisibility(View.GONE);
                cl_desc.setVisibility(View.VISIBLE);
                break;
            // Hides the price, currency, payment bar and introduce bar.
            case "-1":
                cl_desc.setVisibility(View.VISIBLE);
                cl_payment.setVisibility(View.GONE);
                cl_pay_introduce.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_price_toman.setVisibility(View.GONE);
                break;
            // Keeps the payment bar visible, but with a gray background, a fixed label and a
            // non-clickable pay button.
            case "-3":
                cl_desc.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.GONE);
                tv_price_toman.setVisibility(View.GONE);
                cl_payment.setVisibility(View.VISIBLE);
                cl_pay_introduce.setVisibility(View.VISIBLE);
                tv_pay.setClickable(false);
                tv_pay.setText("غیر قابل خرید");
                tv_pay.setTextColor(contInst.getResources().getColor(R.color.white));
                cl_payment.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.bg_gray));
                break;
            // Any other price enables payment. The price shown here is the detail's original
            // price, while the discount row above shows the discount.
            default:
                tv_pay.setClickable(true);
                tv_price_toman.setVisibility(View.VISIBLE);
                tv_price.setText(Number_Formater_Aln.GetMoneyFormat(ser_trainCourses.getDetail().getPrice()));
                tv_price.setVisibility(View.VISIBLE);
                cl_payment.setVisibility(View.VISIBLE);
                cl_pay_introduce.setVisibility(View.VISIBLE);
                break;
        }

        // The introduce button is hidden only for price "0".
        if (price.equals("0")) {
            tv_introduce.setVisibility(View.GONE);
        } else {
            tv_introduce.setVisibility(View.VISIBLE);
        }

        // Runs last, so the list request starts only after the price layout is set.
        InitList();
    }

    @Override
    public void ShowWaitCourseList() {
        ll_retry_list.setVisibility(View.GONE);
        if (current_paging == 1) {
            rv_courses.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);

        } else {
            rv_courses.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);

        }
    }

    @Override
    public void RemoveWaitCourseList() {
        rlNoWifi.setVisibility(View.GONE);
        rv_courses.setVisibility(View.VISIBLE);
        ll_loading.setVisibility(View.GONE);
        ll_retry_list.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void OnFailureCourseList(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_retry_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureCourseList(Ser_Products ser_trainCourses) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        ll_retry_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponseCourseList(Ser_Products ser_trainCourses) {

        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listInfo.isEmpty()) {
                listInfo.clear();
            }
        }
        listInfo.addAll(ser_trainCourses.getData());
        boolean show_banner = true;
        // Any row priced "-2" hides the slider area. Example: rows priced "0" and "-2" give
        // show_banner false.
        for (int i = 0; i < listInfo.size(); i++) {
            if (listInfo.get(i).getPrice().equals("-2")) {
                show_banner = false;
            }
        }
        if (show_banner) {
            rlLp_slider.setVisibility(View.VISIBLE);
        } else {
            rlLp_slider.setVisibility(View.GONE);
        }
        if (listInfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The flag still holds the previous page's value here. After InitList resets it, the first
        // page attaches the adapter, and later full pages only notify it.
        if (!mHaveMoreDataToLoad) {
            rv_courses.setAdapter(adapter_trainCourses);
        } else {
            adapter_trainCourses.notifyDataSetChanged();

        }

        // Example: with perPage 10, a page of 10 rows allows another load, and a page of 7 stops
        // it.
        if (ser_trainCourses.getData().size() == ser_trainCourses.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void ResponseCoursePrice(Ser_Price ser_trainCourses) {


    }

    @Override
    public void ShowWaitCoursePrice() {
        // Child 1 of vs_price is shown while the price loads. Child 0 returns on completion or
        // failure.
        vs_price.setDisplayedChild(1);
    }

    @Override
    public void RemoveWaitCoursePrice() {
        vs_price.setDisplayedChild(0);
    }

    @Override
    public void OnFailureCoursePrice(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        vs_price.setDisplayedChild(0);
    }

    @Override
    public void OnServerFailureCoursePrice(Ser_Price ser_course_list) {
        vs_price.setDisplayedChild(0);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new dialog on each call. The first button dismisses it and opens the login screen,
     * and the second only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new Dialog_Custom.OnClickListener() {
            @Override
            public void onclick_ok(View my_view) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(contInst, Act_Login.class);
                startActivity(intent);
            }
        }, new Dialog_Custom.OnClickListener() {
            @Override
            public void onclick_ok(View my_view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");

        Dialog_CustomeInst.show();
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
     * Set as the slider's page change listener, but every callback is empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {

        }

    }

    /**
     * A positive count shows the badge with a scale animation and the number. Zero or less stops
     * the animation and hides the badge.
     */
    public void initiDiscussCount(int size) {
        if (size > 0) {
            tv_badge.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
            tv_badge.startAnimation(animScale);

            tv_badge.setText("" + size);

        } else {
            tv_badge.clearAnimation();
            tv_badge.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        trainSinglePresenter.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        if (act_train_single == this) {
            act_train_single = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();


        // When the course-bought flag is set and rows are already shown, the list is emptied and
        // the whole product is reloaded. Response then clears the flag.
        if (sharedPreference.getBuycourse()) {
            if (!listInfo.isEmpty()) {
                listInfo.clear();
                adapter_trainCourses.notifyDataSetChanged();
                InitCourse();
            }

        }
        // For supporters, the badge is rebuilt from the saved discussion count. It is hidden
        // first, and shown with animation only when the count is above zero.
        if (sharedPreference.getIs_Supporter() == 1) {
            int size = sharedPreference.getDiscussCount();
            tv_badge.setVisibility(View.GONE);
            tv_badge.clearAnimation();
            if (size > 0) {
                initiDiscussCount(size);
            }
        }

    }
}
