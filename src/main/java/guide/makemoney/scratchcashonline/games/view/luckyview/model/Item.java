package guide.makemoney.scratchcashonline.games.view.luckyview.model;

import guide.makemoney.scratchcashonline.home.TypeAction;

/**
 * One card of the home carousel: its image, title, button text and the action its button starts.
 */
public class Item {
    private int imageId;
    private String title;
    private String actionName;
    private TypeAction typeAction;

    public Item(int imageId, String title, String actionName, TypeAction typeAction) {
        this.imageId = imageId;
        this.title = title;
        this.actionName = actionName;
        this.typeAction = typeAction;
    }

    public int getImageId() {
        return imageId;
    }

    public String getActionName() {
        return actionName;
    }

    public TypeAction getTypeAction() {
        return typeAction;
    }
}
