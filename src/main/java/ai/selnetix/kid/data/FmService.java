package ai.selnetix.kid.data;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit requests of the FM list, as NetworkApi makes them.
 */
public interface FmService {

    @GET("fm/listAll")
    Observable<FmAllRsp> listAll(@Query("page") int page, @Query("capacity") int capacity);
}
