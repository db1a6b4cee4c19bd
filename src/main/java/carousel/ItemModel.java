package carousel;

/**
 * One carousel page: a drawable resource.
 */
public class ItemModel {

    private final Integer image;

    public ItemModel(Integer image) {
        this.image = image;
    }

    public Integer getImage() {
        return image;
    }
}
