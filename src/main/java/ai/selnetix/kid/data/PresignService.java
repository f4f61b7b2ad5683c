/*
 * Declares five presign endpoints as Retrofit POST calls. All but presignAvatar return the raw
 * OkHttp ResponseBody, which the caller must read and close.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * Retrofit requests of upload presigning, as NetworkApi makes them.
 */
public interface PresignService {

    /**
     * Only this call decodes its answer, and it decodes into a list of string-to-string maps
     * rather than a typed class.
     */
    @POST("presign/presignAvatar")
    Observable<List<Map<String, String>>> presignAvatar(@Body PresignAvatarReq presignAvatarReq);

    @POST("presign/presignLog")
    Observable<ResponseBody> presignLog(@Body PresignLogReq presignLogReq);

    @POST("presign/presignVideo")
    Observable<ResponseBody> presignVideo(@Body PresignVideoReq presignVideoReq);

    @POST("presign/presignVideoUrls")
    Observable<ResponseBody> presignVideoUrls(@Body PresignVideoUrlReq presignVideoUrlsReq);

    @POST("presign/videoUploadResult")
    Observable<ResponseBody> videoUploadResult(@Body VideoUploadResultReq result);
}
