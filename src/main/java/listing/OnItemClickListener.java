/*
 * Callback through which GridAdapter reports the Item whose tile was tapped.
 */
package listing;

public interface OnItemClickListener {
    void onItemClick(Item item);
}
