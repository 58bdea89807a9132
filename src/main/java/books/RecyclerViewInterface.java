/*
 * Callback through which BookAdapter reports the Book whose cell was tapped.
 */
package books;

public interface RecyclerViewInterface {
    void onItemClick(Book book);
}
