/*
 * Builds the Retrofit client for AppService, with Gson converting the bodies.
 */
package guide.makemoney.scratchcashonline.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {
    /**
     * The server's address; the JVM setting backend.url overrides it.
     */
    public static final String BASE_URL = "http://localhost:8080/";

    /**
     * Each call builds a new client and reads backend.url again; Retrofit needs the address to end
     * in a slash.
     */
    public static AppService getService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppService.class);
    }
}
