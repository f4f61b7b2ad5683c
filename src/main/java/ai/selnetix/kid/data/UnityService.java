package ai.selnetix.kid.data;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit requests of plain requests the Unity lesson makes by full url, as NetworkApi makes them.
 */
public interface UnityService {

    @GET
    Observable<retrofit2.Response<ResponseBody>> get(@Url String url);

    @POST
    Observable<retrofit2.Response<ResponseBody>> post(@Url String url, @Body RequestBody body);
}
