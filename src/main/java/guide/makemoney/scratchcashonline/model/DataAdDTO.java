/*
 * Bean carrying five string settings: a banner id and an interstitial id for each of two ad
 * providers, plus one app id. Each field has its own getter and setter. Fields start null until
 * set, and the getters return whatever was last stored, without checks. The accessor names keep
 * the underscored field names exactly, so anything that maps them by property name sees the same
 * keys as the fields.
 */
package guide.makemoney.scratchcashonline.model;

public class DataAdDTO {
    private String gamod_banner;
    private String gamod_inter;
    private String admob_banner;
    private String admob_inter;
    private String startapp_appId;

    public String getGamod_banner() {
        return gamod_banner;
    }

    public void setGamod_banner(String gamod_banner) {
        this.gamod_banner = gamod_banner;
    }

    public String getGamod_inter() {
        return gamod_inter;
    }

    public void setGamod_inter(String gamod_inter) {
        this.gamod_inter = gamod_inter;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public String getAdmob_inter() {
        return admob_inter;
    }

    public void setAdmob_inter(String admob_inter) {
        this.admob_inter = admob_inter;
    }

    public String getStartapp_appId() {
        return startapp_appId;
    }

    public void setStartapp_appId(String startapp_appId) {
        this.startapp_appId = startapp_appId;
    }
}
