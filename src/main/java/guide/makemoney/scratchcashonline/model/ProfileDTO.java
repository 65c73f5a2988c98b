package guide.makemoney.scratchcashonline.model;

/**
 * The user's profile, stored as JSON under AppUtil.PROFILE; no field of it is read yet.
 */
public class ProfileDTO {
}
