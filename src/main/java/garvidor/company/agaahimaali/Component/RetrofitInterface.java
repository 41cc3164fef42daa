/*
 * Retrofit interface for downloading a file from a full URL given on each call.
 */
package garvidor.company.agaahimaali.Component;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
