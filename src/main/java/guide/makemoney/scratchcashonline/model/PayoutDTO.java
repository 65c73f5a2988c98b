package guide.makemoney.scratchcashonline.model;

/**
 * One payout: its icon, title, price in coins, value in dollars and type (0 PayPal, 1 bank, else a
 * gift card).
 */
public class PayoutDTO {
    private int resourceId;
    private String title;
    private int coin;
    private int dollar;
    private int type;

    public PayoutDTO(int resourceId, String title, int coin, int dollar, int type) {
        this.resourceId = resourceId;
        this.title = title;
        this.coin = coin;
        this.dollar = dollar;
        this.type = type;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }

    public int getDollar() {
        return dollar;
    }

    public int getType() {
        return type;
    }
}
