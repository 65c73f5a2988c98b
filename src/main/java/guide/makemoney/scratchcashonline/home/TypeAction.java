/*
 * Fixed set of six action constants, compared by identity as enum values.
 */
package guide.makemoney.scratchcashonline.home;

public enum TypeAction {
    WATCH_VIDEO,
    SPIN_GAME,
    DICE_GAME,
    SCRATCH_GAME,
    DAILY_BONUS,
    TICKET_BONUS
}
