/*
 * Plain mutable holder pairing a text label with an icon int and a color int.
 */
package guide.makemoney.scratchcashonline.games.view.luckyview.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
