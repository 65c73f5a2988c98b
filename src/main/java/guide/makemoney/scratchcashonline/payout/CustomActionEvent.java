/*
 * Callbacks a host activity implements so its fragments can request actions.
 */
package guide.makemoney.scratchcashonline.payout;

public interface CustomActionEvent {
    void watchVideo();

    void playDice();

    void playSpin();

    void closeRedeem();

    void playScratch();

    void ticketBonus();
}
