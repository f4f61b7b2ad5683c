/*
 * Retrofit interface for three debug GET endpoints that return the raw ResponseBody unparsed, so
 * callers must close each body they receive.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit requests of the debug counters, as NetworkApi makes them.
 */
public interface DebugService {

    @GET("debug/deleteCount")
    Observable<ResponseBody> deleteCount();

    @GET("debug/resetCount")
    Observable<ResponseBody> resetCount(@Query("reset_id") String reset_id);

    /**
     * debug is sent as an int query value, not a boolean.
     */
    @GET("debug/setDebugMode")
    Observable<ResponseBody> setDebugMode(@Query("devicode") String devicode, @Query("debug") int debug);
}
