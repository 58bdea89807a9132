package listing;

/** One entry of a Firestore collection: its title and its link. */
public class Item {
    public final String title;
    public final String link;

    public Item(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
