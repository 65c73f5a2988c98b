package guide.makemoney.scratchcashonline.model;

/**
 * One app record of the server, and the App cache. Detail records carry showAds, contentRate,
 * score and dataAds (the ad config as a JSON string); link records carry name, avatarUrl and
 * appPackage. Gson maps the fields by name.
 */
public class App {
    private String name;
    private String avatarUrl;
    private String appPackage;
    private int showAds;
    private String contentRate;
    private long score;
    private String dataAds;
    private TypeAdsDTO typeAdsDTO;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getShowAds() {
        return showAds;
    }

    public String getContentRate() {
        return contentRate;
    }

    /**
     * The rewarded-video delay in milliseconds; 0 leaves the default.
     */
    public long getScore() {
        return score;
    }

    public String getDataAds() {
        return dataAds;
    }

    public TypeAdsDTO getTypeAdsDTO() {
        return typeAdsDTO;
    }

    public void setTypeAdsDTO(TypeAdsDTO typeAdsDTO) {
        this.typeAdsDTO = typeAdsDTO;
    }
}
