/*
 * Runs the file-list screen's three server requests and turns each reply into calls on a
 * ListFilesView, or into a logout through UnauthorizedView. Every request follows the same path:
 * show its wait indicator, run the Retrofit observable on the io scheduler, deliver results on the
 * Android main thread, and store the subscription in one shared CompositeDisposable. Each reply
 * hides the indicator and then branches on the HTTP status. Only the paged list request also
 * records its outcome in ClsSharedPreference. onDestroy cancels whatever is still in flight.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.ListFile;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class ListFilesPresenter
{
    private RetrofitApiInterface retrofitApiInterface;
    private ListFilesView listFilesView;
    /**
     * Shared by all three requests; after onDestroy disposes it, RxJava disposes any later
     * subscription as soon as it is added, so requests started after that are cancelled at once.
     */
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private UnauthorizedView unauthorizedView;
    private Context contInst;

    public ListFilesPresenter(RetrofitApiInterface retrofitApiInterface1, ListFilesView listFilesView1, Context contInst, UnauthorizedView unauthorizedView1)
    {
        retrofitApiInterface = retrofitApiInterface1;
        listFilesView = listFilesView1;
        unauthorizedView = unauthorizedView1;
        // Built from the same Context that is kept in contInst; only Get_files_list writes to it.
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void setPercentFile(String token, String product_id, String file_id)
    {
        // Each exit path below, response or error, calls removeWaitPercent first, so every show is
        // paired with exactly one removal.
        listFilesView.showWaitPercent();
        // The literal 0 and 28 are passed through unchanged; because of subscribeOn the request
        // runs on an io thread, and because of observeOn the callbacks below run on the main
        // thread, where the view may update widgets.
        retrofitApiInterface.setPercentFile(token, product_id, file_id, 0, 28).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message> value)
            {
                listFilesView.removeWaitPercent();
                // Only exactly 200 counts as success: a 201 or 204 falls to the else branch and is
                // reported as a server failure, as a 404 or 500 would be.
                if (value.code() == 200)
                {
                    listFilesView.ResponsePercent(value.body());
                } else if (value.code() == 401)
                {
                    unauthorizedView.SetLogOut();
                } else
                {
                    listFilesView.onServerFailurePercent(value.body());
                }

            }


            @Override
            public void onError(Throwable e)
            {
                listFilesView.removeWaitPercent();
                // getMessage can be null for exceptions created without a message, so the view
                // must accept null here.
                listFilesView.onFailurePercent(e.getMessage());

            }

            // A Retrofit call emits one Response and then completes, so all of the handling is
            // done in onNext.
            @Override
            public void onComplete()
            {

            }
        });
    }
    /**
     * page is forwarded as given; the presenter keeps no paging state between calls.
     */
    public void Get_files_list(String token, String product_id, String category_id, int page)
    {
        listFilesView.showWait();
        retrofitApiInterface.get_files(token, product_id, category_id, page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Detail>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Detail> value)
            {
                listFilesView.removeWait();
                if (value.code() == 200)
                {
                    listFilesView.Get_List_Files(value.body());
                    // The stored status is true only after a 200 and is set to false on 401, on
                    // any other code and on transport errors, so it reflects the latest
                    // Get_files_list outcome; Get_all_file never changes it.
                    sharedPreference.SetStatusFile(true);
                } else if (value.code() == 401)
                {
                    unauthorizedView.SetLogOut();
                    sharedPreference.SetStatusFile(false);
                } else
                {
                    listFilesView.onServerFailure(value.body());
                    sharedPreference.SetStatusFile(false);
                }

            }

            @Override
            public void onError(Throwable e)
            {
                listFilesView.removeWait();
                listFilesView.onFailure(e.getMessage());
                sharedPreference.SetStatusFile(false);
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    /**
     * Mirrors Get_files_list without a page argument, using its own _all_files wait and failure
     * callbacks, so both requests can show progress at the same time.
     */
    public void Get_all_file(String token, String product_id, String category_id)
    {
        listFilesView.showWait_all_files();
        retrofitApiInterface.get_allfile(token, product_id, category_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Detail>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Detail> value)
            {
                listFilesView.removeWait_all_files();
                if (value.code() == 200)
                {
                    listFilesView.Get_List_File_all_filess(value.body());
                } else if (value.code() == 401)
                {
                    unauthorizedView.SetLogOut();
                } else
                {
                    listFilesView.onServerFailure_all_files(value.body());
                }

            }

            @Override
            public void onError(Throwable e)
            {
                listFilesView.removeWait_all_files();
                listFilesView.onFailure_all_files(e.getMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    /**
     * Must be called when the view is torn down, so that late replies do not call into a destroyed
     * view; the presenter cannot start working requests after this.
     */
    public void onDestroy()
    {
        disposable.dispose();
    }
}
