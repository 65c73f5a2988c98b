/*
 * Retrofit interface for two GET endpoints; each sends key as the package query parameter and
 * returns a list of App.
 */
package guide.makemoney.scratchcashonline.rest;

import guide.makemoney.scratchcashonline.model.App;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppService {
    @GET("/getLinks.php?")
    Call<List<App>> getAppLink(@Query("package") String key);

    @GET("/getDetail.php?")
    Call<List<App>> getAppDetail(@Query("package") String key);


}
