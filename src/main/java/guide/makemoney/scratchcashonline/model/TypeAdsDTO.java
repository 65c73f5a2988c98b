package guide.makemoney.scratchcashonline.model;

/**
 * The ad config: type names a TypeAds network, data holds its ad unit ids.
 */
public class TypeAdsDTO {
    private String type;
    private DataAdDTO data;

    public String getType() {
        return type;
    }

    public DataAdDTO getData() {
        return data;
    }
}
